/*
 * Shows a modal dialog with an optional title, content, an icon frame chosen by type or a custom
 * view, and up to three buttons. Each chained setter stores its value in a field and updates its
 * view only when that view exists. Values set before show() are therefore kept, and onCreate
 * replays them all through the same setters once the layout is inflated, ending with
 * changeAlertType. When the layout exists, closing always goes through the modal-out animation:
 * cancel() and dismissWithAnimation() start it, and its end listener does the real cancel or
 * dismiss chosen by mCloseFromCancel.
 */
package com.cyvonor.qigyou.ui.widget.sweetalert;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvonor.qigyou.R;

/**
 * 提示对话框：标题、内容、确认/取消/第三个按钮，可放入自定义布局。
 */
public class SweetAlertDialog extends Dialog implements View.OnClickListener {
    /**
     * Alert types for the constructor or changeAlertType. In changeAlertType only ERROR, SUCCESS,
     * WARNING and PROGRESS have a frame of their own; NORMAL, CUSTOM_IMAGE and CUSTOM_VIEW show
     * none of the four frames.
     */
    public static final int NORMAL_TYPE = 0;
    public static final int ERROR_TYPE = 1;
    public static final int SUCCESS_TYPE = 2;
    public static final int WARNING_TYPE = 3;
    public static final int CUSTOM_IMAGE_TYPE = 4;
    public static final int PROGRESS_TYPE = 5;
    public static final int CUSTOM_VIEW_TYPE = 6;

    /**
     * The window's content view, which gets the in and out animations. It stays null until
     * onCreate, and the close path checks that to skip the animation.
     */
    private View mDialogView;
    private final Animation mModalInAnim;
    private final Animation mModalOutAnim;
    private TextView mTitleTextView;
    private TextView mContentTextView;
    private Button mConfirmButton;
    private Button mCancelButton;
    private Button mThirdButton;
    private FrameLayout mErrorFrame;
    private FrameLayout mSuccessFrame;
    private FrameLayout mProgressFrame;
    private FrameLayout mWarningFrame;
    /**
     * Read only in onCreate, so setCustomLayout has effect only when called before the dialog is
     * first created.
     */
    private View mCustomView;
    private int mAlertType;
    private String mTitleText;
    private String mContentText;
    private String mConfirmText;
    private String mCancelText;
    private String mThirdText;
    private boolean mShowCancel;
    private boolean mShowThird;
    /**
     * Set by every close request and read when the out animation ends, to choose between
     * super.cancel() and super.dismiss().
     */
    private boolean mCloseFromCancel;
    private OnSweetClickListener mConfirmClickListener;
    private OnSweetClickListener mCancelClickListener;
    private OnSweetClickListener mThirdClickListener;

    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog sweetAlertDialog);
    }

    public SweetAlertDialog(Context context) {
        this(context, NORMAL_TYPE);
    }

    public SweetAlertDialog(Context context, int alertType) {
        super(context, R.style.alert_dialog);
        // The back key can close the dialog, through the overridden cancel and so with animation;
        // a touch outside cannot.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        mAlertType = alertType;
        mModalInAnim = AnimationUtils.loadAnimation(getContext(), R.anim.modal_in);
        mModalOutAnim = AnimationUtils.loadAnimation(getContext(), R.anim.modal_out);
        mModalOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The view is hidden first; onStart makes it visible again if the dialog is shown
                // once more.
                mDialogView.setVisibility(View.GONE);
                // The real close is posted to the view's queue instead of running inside the
                // animation callback. The super methods are called directly because this class's
                // cancel() would start the out animation again.
                mDialogView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mCloseFromCancel) {
                            SweetAlertDialog.super.cancel();
                        } else {
                            SweetAlertDialog.super.dismiss();
                        }
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alert_dialog);
        // The decor view's android.R.id.content holds the inflated layout, and this is the view
        // that is animated.
        mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);
        mTitleTextView = findViewById(R.id.title_text);
        mContentTextView = findViewById(R.id.content_text);
        mErrorFrame = findViewById(R.id.error_frame);
        mSuccessFrame = findViewById(R.id.success_frame);
        mProgressFrame = findViewById(R.id.progress_dialog);
        mWarningFrame = findViewById(R.id.warning_frame);
        mConfirmButton = findViewById(R.id.confirm_button);
        mCancelButton = findViewById(R.id.cancel_button);
        mThirdButton = findViewById(R.id.third_button);
        mConfirmButton.setOnClickListener(this);
        mCancelButton.setOnClickListener(this);
        mThirdButton.setOnClickListener(this);
        // A view can have only one parent, so the custom view is first removed from any earlier
        // parent and then inserted as the first child of the R.id.loading layout.
        if (mCustomView != null) {
            LinearLayout root = findViewById(R.id.loading);
            if (mCustomView.getParent() != null) {
                ((ViewGroup) mCustomView.getParent()).removeView(mCustomView);
            }
            root.addView(mCustomView, 0);
        }
        // Replays the stored values. setCancelText runs before showCancelButton, and a non-null
        // cancel text sets mShowCancel to true, so the cancel button ends up visible even after an
        // earlier showCancelButton(false).
        setTitleText(mTitleText);
        setContentText(mContentText);
        setCancelText(mCancelText);
        setConfirmText(mConfirmText);
        setThirdText(mThirdText);
        showCancelButton(mShowCancel);
        showThirdButton(mShowThird);
        changeAlertType(mAlertType);
    }

    /**
     * Before onCreate this only stores the type. After it, one frame is visible for ERROR,
     * SUCCESS, WARNING or PROGRESS, and no frame for other types. For example, PROGRESS_TYPE shows
     * the progress frame and hides the confirm button, while every other type shows the confirm
     * button.
     */
    public void changeAlertType(int alertType) {
        mAlertType = alertType;
        if (mDialogView != null) {
            mErrorFrame.setVisibility(alertType == ERROR_TYPE ? View.VISIBLE : View.GONE);
            mSuccessFrame.setVisibility(alertType == SUCCESS_TYPE ? View.VISIBLE : View.GONE);
            mWarningFrame.setVisibility(alertType == WARNING_TYPE ? View.VISIBLE : View.GONE);
            mProgressFrame.setVisibility(alertType == PROGRESS_TYPE ? View.VISIBLE : View.GONE);
            mConfirmButton.setVisibility(alertType == PROGRESS_TYPE ? View.GONE : View.VISIBLE);
        }
    }

    public SweetAlertDialog setCustomLayout(View view) {
        mCustomView = view;
        return this;
    }

    /**
     * A null title hides the title view; a non-null one sets the text and shows the view.
     */
    public SweetAlertDialog setTitleText(String text) {
        mTitleText = text;
        if (mTitleTextView != null && mTitleText != null) {
            mTitleTextView.setText(mTitleText);
        }
        if (mTitleTextView != null) {
            mTitleTextView.setVisibility(mTitleText == null ? View.GONE : View.VISIBLE);
        }
        return this;
    }

    /**
     * Only non-null text shows the content view. Null is stored but leaves the view's text and
     * visibility as they were.
     */
    public SweetAlertDialog setContentText(String text) {
        mContentText = text;
        if (mContentTextView != null && mContentText != null) {
            mContentTextView.setVisibility(View.VISIBLE);
            mContentTextView.setText(mContentText);
        }
        return this;
    }

    public SweetAlertDialog showCancelButton(boolean isShow) {
        mShowCancel = isShow;
        if (mCancelButton != null) {
            mCancelButton.setVisibility(mShowCancel ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    public SweetAlertDialog showThirdButton(boolean isShow) {
        mShowThird = isShow;
        if (mThirdButton != null) {
            mThirdButton.setVisibility(mShowThird ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    /**
     * Non-null text also turns the cancel button on; null only stores the value.
     */
    public SweetAlertDialog setCancelText(String text) {
        mCancelText = text;
        if (mCancelButton != null && mCancelText != null) {
            showCancelButton(true);
            mCancelButton.setText(mCancelText);
        }
        return this;
    }

    /**
     * Null leaves the button's current text in place.
     */
    public SweetAlertDialog setConfirmText(String text) {
        mConfirmText = text;
        if (mConfirmButton != null && mConfirmText != null) {
            mConfirmButton.setText(mConfirmText);
        }
        return this;
    }

    public SweetAlertDialog setThirdText(String text) {
        mThirdText = text;
        if (mThirdButton != null && mThirdText != null) {
            mThirdButton.setText(mThirdText);
        }
        return this;
    }

    /**
     * A listener set here or in the two setters below replaces the default close on click, so the
     * listener must close the dialog itself if it should close.
     */
    public SweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        mCancelClickListener = listener;
        return this;
    }

    public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        mConfirmClickListener = listener;
        return this;
    }

    public SweetAlertDialog setThirdClickListener(OnSweetClickListener listener) {
        mThirdClickListener = listener;
        return this;
    }

    @Override
    protected void onStart() {
        // The view is made visible again because a previous out animation left it GONE; the in
        // animation then plays on every start.
        mDialogView.setVisibility(View.VISIBLE);
        mDialogView.startAnimation(mModalInAnim);
    }

    @Override
    public void cancel() {
        dismissWithAnimation(true);
    }

    /**
     * 带动画关闭
     */
    public void dismissWithAnimation() {
        dismissWithAnimation(false);
    }

    private void dismissWithAnimation(boolean fromCancel) {
        mCloseFromCancel = fromCancel;
        // The dialog was never created, so it closes at once without animation.
        if (mDialogView == null) {
            if (fromCancel) {
                super.cancel();
            } else {
                super.dismiss();
            }
            return;
        }
        mDialogView.startAnimation(mModalOutAnim);
    }

    /**
     * Chooses the button by view id. A button without a listener closes the dialog with animation
     * as a plain dismiss; a button with a listener leaves closing to that listener.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancel_button) {
            if (mCancelClickListener != null) {
                mCancelClickListener.onClick(SweetAlertDialog.this);
            } else {
                dismissWithAnimation();
            }
        } else if (v.getId() == R.id.confirm_button) {
            if (mConfirmClickListener != null) {
                mConfirmClickListener.onClick(SweetAlertDialog.this);
            } else {
                dismissWithAnimation();
            }
        } else if (v.getId() == R.id.third_button) {
            if (mThirdClickListener != null) {
                mThirdClickListener.onClick(SweetAlertDialog.this);
            } else {
                dismissWithAnimation();
            }
        }
    }
}
