/*
 * A comment-input dialog anchored to the bottom of the screen that builds and shows itself during
 * construction. It contains an EditText and a send button. The hint reads "回复" plus the target
 * text, and the send button's colour and clickability follow the input length. Tapping send passes
 * the text to the listener and clears the field. A handler message 100 ms after showing toggles
 * the soft keyboard, and the dismiss and show overrides turn the field's focusability off and back
 * on.
 */
package com.cyvonor.qigyou.ec.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.luck.picture.lib.tools.ScreenUtils;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;

public class InputDialogUtils extends Dialog {
    private Context mContext;
    private keyboardUtils mKeyboardUtils;
    private final int BOND = 1;
    private String text;
    private AppCompatTextView tvSend;
    private EditText editText;

    /**
     * A Handler built with no Looper binds to the constructing thread, so the dialog must be
     * created on a thread with a Looper; toggleSoftInput flips the keyboard's current visibility.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == BOND){
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    };

    public InputDialogUtils(Context context) {
        super(context);
        this.mContext = context;
        this.mKeyboardUtils = new keyboardUtils(context);
        initDialog();
    }

    public InputDialogUtils(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        this.mKeyboardUtils = new keyboardUtils(context);
        initDialog();
    }

    /**
     * text is assigned before initDialog so the initial hint includes it; the other constructors
     * leave it null and get an empty hint.
     */
    public InputDialogUtils(Context context, int themeResId, String text) {
        super(context, themeResId);
        this.mContext = context;
        this.text = text;
        this.mKeyboardUtils = new keyboardUtils(context);
        initDialog();
    }

    protected InputDialogUtils(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
        this.mKeyboardUtils = new keyboardUtils(context);
        initDialog();
    }

    private OnClickListener listener;
    public void setonItemClickListener(OnClickListener listener){
        this.listener = listener;
    }

    public void setText(String text) {
        this.text = text;
        // For example text "Ann" sets the hint to "回复Ann".
        editText.setHint(String.format("回复%s",text));
    }

    private void initDialog() {
        View view = LinearLayout.inflate(mContext, R.layout.dialog_input, null);
        setContentView(view);
        tvSend = view.findViewById(R.id.tv_send);
        editText = view.findViewById(R.id.et_info);
        if(text!=null && !text.equals("")){
            editText.setHint(String.format("回复%s",text));
        }else{
            editText.setHint("");
        }
        editText.requestFocus();
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Above 200 characters only a toast is shown and the send button keeps its
                // previous colour and clickability.
                if(s.length()>200){
                    //超过字数提示
                    AtmosDelegate.showLongToast(mContext,mContext.getString(R.string.can_not_more_then_200));
                }else if(s.length()!=0){
                    tvSend.setTextColor(mContext.getResources().getColor(R.color.theme_color));
                    tvSend.setClickable(true);
                }else{
                    tvSend.setTextColor(mContext.getResources().getColor(R.color.line_color));
                    tvSend.setClickable(false);
                }
            }
        });
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.anim_dialog_slide_from_bottom);
        AppCompatTextView tv = view.findViewById(R.id.tv_send);
        tv.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The listener is called with no null check, so setonItemClickListener must be
                // called before send can be tapped.
                listener.onSendComment(editText.getText().toString());
                editText.setText("");
            }
        });
        // Runs the overridden show, so the keyboard and focus setup happen inside the constructor;
        // the width is widened to the screen only after the window is shown.
        this.show();
        setCancelable(true);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ScreenUtils.getScreenWidth(mContext);
        getWindow().setAttributes(lp);
        handler.sendEmptyMessageDelayed(BOND, 100);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A Dialog receives touches that no view in its window handled; the keyboard is hidden on
        // a press outside the window, then super still applies any cancel-on-touch-outside
        // behaviour.
        if (isShowing()) {
            if (shouldCloseOnTouch(mContext, event)) {
                mKeyboardUtils.hideSoftInput(editText);
            }
        }
        return super.onTouchEvent(event);
    }

    public boolean shouldCloseOnTouch(Context context, MotionEvent event) {
        return event.getAction() == MotionEvent.ACTION_DOWN
                && isOutOfBounds(context, event)
                && getWindow().peekDecorView() != null;

    }

    private boolean isOutOfBounds(Context context, MotionEvent event) {
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        final View decorView = getWindow().getDecorView();
        // The slop widens the bounds; for example a 1080 px wide decor with slop 16 counts only x
        // below -16 or above 1096 as outside.
        return (x < -slop) || (y < -slop)
                || (x > (decorView.getWidth() + slop))
                || (y > (decorView.getHeight() + slop));
    }

    @Override
    public void dismiss() {
        // The field is made unfocusable after the keyboard is hidden, so the following
        // requestFocus cannot bring the keyboard back while the dialog closes.
        mKeyboardUtils.hideSoftInput(editText);
        editText.setFocusable(false);
        editText.setShowSoftInputOnFocus(false);
        editText.setFocusableInTouchMode(false);
        editText.requestFocus();
        super.dismiss();
    }

    @Override
    public void show() {
        mKeyboardUtils.showSoftInput();
        // Restores the focus flags that dismiss turned off, before requestFocus, so a reshown
        // dialog can focus the field and take input again.
        editText.setFocusable(true);
        editText.setShowSoftInputOnFocus(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        super.show();
    }

    public interface OnClickListener {
        void onCancle(EditText editText);
        void onSendComment(String text);
    }
}
