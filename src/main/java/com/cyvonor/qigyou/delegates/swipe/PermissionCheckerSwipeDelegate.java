/*
 * Shows a fixed-text dialog for a pending PermissionsDispatcher request. The positive button
 * proceeds and the negative button cancels. Because the dialog cannot be dismissed any other way,
 * one of these two actions ends the request.
 */
package com.cyvonor.qigyou.delegates.swipe;

import android.app.AlertDialog;
import android.content.DialogInterface;

import permissions.dispatcher.PermissionRequest;

public abstract class PermissionCheckerSwipeDelegate extends BaseSwipeDelegate{

    /**
     * The message is fixed text here, unlike the base delegate's version, which takes a string
     * resource.
     */
    public void showRationalDialog(final PermissionRequest request) {
        new AlertDialog.Builder(getContext())
                .setPositiveButton("同意使用", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.proceed();
                    }
                })
                .setNegativeButton("拒绝使用", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.cancel();
                    }
                })
                .setCancelable(false)
                .setMessage("权限管理")
                .show();

    }
}
