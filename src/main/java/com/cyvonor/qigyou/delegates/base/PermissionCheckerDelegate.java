/*
 * A base fragment delegate for runtime permission checks. It can check one permission or require
 * that all of several are granted, both against the host context. It also shows a rationale dialog
 * that cannot be dismissed and lets the user continue or abort a pending PermissionsDispatcher
 * request.
 */
package com.cyvonor.qigyou.delegates.base;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import permissions.dispatcher.PermissionRequest;

public abstract class PermissionCheckerDelegate extends BaseDelegate {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 6.0以下直接进入app,6.0以上进行权限检查
     */
    public boolean checkedPermission(String requestCode) {
        // Runtime permissions start at API 23, and earlier versions grant them at install, so
        // those versions always get true. The argument is passed to checkSelfPermission as the
        // permission name.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            return getContext().checkSelfPermission(requestCode)== PackageManager.PERMISSION_GRANTED;
        }
        return true;
    }

    /**
     * 动态检查
     */
    public boolean checkPermissionAllGranted(String[] permissions) {
        // Returns false at the first denied permission. An empty array returns true.
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(getContext(), p)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 用户权限申请 回调
     */
    public void showRationalDialog(@StringRes int messageResId, final PermissionRequest request) {
        // The dialog is not cancelable, so back presses and outside touches do nothing. The
        // request only ends through one of the two buttons, which proceed or cancel it.
        new AlertDialog.Builder(getContext())
                .setPositiveButton("同意授权", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.proceed();
                    }
                })
                .setNegativeButton("拒绝授权", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.cancel();
                    }
                })
                .setCancelable(false)
                .setMessage(getString(messageResId))
                .show();

    }
}
