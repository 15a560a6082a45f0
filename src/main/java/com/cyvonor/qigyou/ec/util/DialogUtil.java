/*
 * Builds dialogs in code with no layout files: loading spinners, SweetAlertDialog prompts, and a
 * QR-code dialog. Each loading variant starts from createLoadingDialogUnShow and differs in
 * content and in whether it shows itself; closeDialog dismisses any of them only while showing.
 * Prompt dialogs and the QR dialog show themselves and return the instance so callers can dismiss
 * or update it.
 */
package com.cyvonor.qigyou.ec.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyvonor.qigyou.ui.widget.sweetalert.SweetAlertDialog;
import com.cyvonor.qigyou.util.zxing.ZXingUtil;

/**
 * 对话框工具：加载框、提示框、二维码框
 */
public class DialogUtil {

    /**
     * 创建并显示加载框
     */
    public static Dialog createLoadingDialog(Context context) {
        // The caller keeps the returned dialog to pass to closeDialog later.
        Dialog dialog = createLoadingDialogUnShow(context);
        dialog.show();
        return dialog;
    }

    /**
     * 创建加载框，不显示
     */
    public static Dialog createLoadingDialogUnShow(Context context) {
        Dialog dialog = new Dialog(context);
        ProgressBar progressBar = new ProgressBar(context);
        dialog.setContentView(progressBar);
        // Back key and outside touches can't close it, so it stays up until code dismisses it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null) {
            // A transparent window background leaves only the spinner visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    /**
     * 创建带提示文字的加载框，不显示
     */
    public static Dialog createLoadingDialog(Context context, String msg, boolean cancelable) {
        // Starts from the unshown base dialog to keep its transparent background, then swaps the
        // content for a spinner above the message.
        Dialog dialog = createLoadingDialogUnShow(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.addView(new ProgressBar(context));
        TextView tvMsg = new TextView(context);
        tvMsg.setText(msg);
        layout.addView(tvMsg);
        dialog.setContentView(layout);
        // Replaces the base dialog's non-cancelable setting with the argument; this overload
        // doesn't show the dialog, so callers must call show().
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        return dialog;
    }

    /**
     * 关闭对话框
     */
    public static void closeDialog(Dialog dialog) {
        // Null-safe and skips dialogs that aren't showing, so calling it more than once does
        // nothing further.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 单按钮提示框
     */
    public static SweetAlertDialog showPromptDialog(Context context, String title, String content, String confirmText,
                                                    SweetAlertDialog.OnSweetClickListener confirmListener) {
        SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE);
        dialog.setTitleText(title);
        dialog.setContentText(content);
        dialog.setConfirmText(confirmText);
        dialog.setConfirmClickListener(confirmListener);
        // Only the confirm button appears, and setCancelable(false) stops the back key from
        // closing it.
        dialog.showCancelButton(false);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /**
     * 双按钮提示框：先传取消回调，再传确认回调
     */
    public static SweetAlertDialog showPromptDialog(Context context, String title, String content, String confirmText,
                                                    String cancelText,
                                                    SweetAlertDialog.OnSweetClickListener cancelListener,
                                                    SweetAlertDialog.OnSweetClickListener confirmListener) {
        SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE);
        dialog.setTitleText(title);
        dialog.setContentText(content);
        dialog.setConfirmText(confirmText);
        dialog.setCancelText(cancelText);
        // The cancel button is shown explicitly; the back key still can't close the dialog.
        dialog.showCancelButton(true);
        dialog.setCancelClickListener(cancelListener);
        dialog.setConfirmClickListener(confirmListener);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /**
     * 券码二维码框：名称、券码和由二维码内容生成的图片
     */
    public static Dialog showQRCodeDialog(String name, String code, String qrCode, Context context) {
        final Dialog dialog = new Dialog(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setBackgroundColor(Color.WHITE);
        // 20 dp of padding on every side, converted to pixels for setPadding.
        int padding = DensityUtils.dip2px(context, 20);
        layout.setPadding(padding, padding, padding, padding);
        TextView tvName = new TextView(context);
        tvName.setText(name);
        tvName.setTextColor(Color.BLACK);
        tvName.setTextSize(16);
        layout.addView(tvName);
        ImageView ivQrCode = new ImageView(context);
        // The image is fixed to a 200 dp square regardless of the bitmap's own size.
        int size = DensityUtils.dip2px(context, 200);
        // qrCode is the encoded content, while code is only the visible text below the image, so
        // the two may differ.
        ivQrCode.setImageBitmap(ZXingUtil.generateQRCode(qrCode));
        layout.addView(ivQrCode, new LinearLayout.LayoutParams(size, size));
        TextView tvCode = new TextView(context);
        tvCode.setText(code);
        tvCode.setTextColor(Color.BLACK);
        layout.addView(tvCode);
        dialog.setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Unlike the loading dialogs, this one closes on outside touch, and on the back key since
        // a Dialog is cancelable by default.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return dialog;
    }
}
