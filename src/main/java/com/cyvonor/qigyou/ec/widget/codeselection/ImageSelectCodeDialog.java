/*
 * Non-cancelable dialog that shows a picture captcha, counts the user's taps on it through
 * PictureTagLayout, and hands the tap coordinates to the listener once the number of taps equals
 * the number of hint words. The constructor fills in the first picture, shows the dialog and only
 * then takes the default EventBus, which onChange needs. initView can be called again with a new
 * body to reset the taps, the image and the hint.
 */
package com.cyvonor.qigyou.ec.widget.codeselection;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatTextView;

import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.register.entity.PicEntity;
import com.cyvonor.qigyou.ec.main.register.entity.XyEntity;
import com.cyvonor.qigyou.ec.main.register.event.PicRefreshEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 图形(文字点选)验证码弹窗：按提示依次点击图中的文字，点够个数后把各点坐标交给 onConfirm；
 * 换一张时发出 PicRefreshEvent，由页面重新获取验证图后 initView 刷新本弹窗。
 * 新建即显示。
 */
public class ImageSelectCodeDialog extends AppCompatDialog {

    RelativeLayout vMain;
    PictureTagLayout imgSelect;
    AppCompatTextView tvHint;
    TextView tvChangePic;

    private ImageCodeDialogListener mListener;
    private EventBus mEventBus;

    public interface ImageCodeDialogListener {
        void onConfirm(List<XyEntity> mList);
    }

    public ImageSelectCodeDialog(Context context, PicEntity.BodyBean body) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_image_select_code);
        setCancelable(false);
        new ImageSelectCodeDialog_ViewBinding(this);
        imgSelect.setOnTagChangeListener(new PictureTagLayout.OnTagChangeListener() {
            @Override
            public void onTagChange(List<XyEntity> tagList) {
                // 点够提示的字数后提交
                if (tagList.size() >= getWordCount() && mListener != null) {
                    // Passes a copy, so the listener keeps the taps even after clearTags empties
                    // the layout's list.
                    mListener.onConfirm(new ArrayList<>(tagList));
                }
            }
        });
        initView(body);
        show();
        setEventBus();
    }

    private PicEntity.BodyBean mBody;

    private int getWordCount() {
        // Number of words to tap. It is zero when there is no body or no word list, and it also
        // becomes the tag limit, so in that case no tap is accepted.
        return mBody == null || mBody.getWordList() == null ? 0 : mBody.getWordList().size();
    }

    /**
     * 填入新的验证图，清除已点的标记
     */
    public void initView(PicEntity.BodyBean body) {
        mBody = body;
        imgSelect.clearTags();
        imgSelect.setMaxTagCount(getWordCount());
        imgSelect.setImage(body == null ? null : body.getImageUrl());
        // body.getWordList() is reached only when the count is non-zero, which implies body is not
        // null.
        tvHint.setText("请依次点击：" + (getWordCount() == 0 ? "" : TextUtils.join(" ", body.getWordList())));
    }

    public void setEventBus() {
        mEventBus = EventBus.getDefault();
    }

    public void setImageCodeDialogListener(ImageCodeDialogListener listener) {
        mListener = listener;
    }

    public void disMissDialog() {
        if (isShowing()) {
            dismiss();
        }
    }

    //换一张
    void onChange() {
        // Relies on setEventBus having run at the end of the constructor.
        mEventBus.post(new PicRefreshEvent(new Bundle()));
    }

    void onClose() {
        disMissDialog();
    }
}
