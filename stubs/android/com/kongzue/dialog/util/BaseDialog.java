// Stand-in for Kongzue DialogV3's BaseDialog (library not served here): shows a real
// android.app.Dialog on the given activity (so Robolectric's ShadowDialog finds it) and keeps the
// isShow flag and doDismiss() the app uses.
package com.kongzue.dialog.util;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;

public abstract class BaseDialog {

    public boolean isShow;

    protected WeakReference<AppCompatActivity> context;
    protected Dialog dialog;
    protected boolean cancelable = true;

    protected BaseDialog(AppCompatActivity activity) {
        context = new WeakReference<>(activity);
    }

    /** Builds the platform dialog; called once, on the first show(). */
    protected abstract Dialog createDialog(AppCompatActivity activity);

    /** Called after the platform dialog is on screen. */
    protected void onShown(Dialog shown) {
    }

    protected void showDialog() {
        AppCompatActivity activity = context.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (dialog == null) {
            dialog = createDialog(activity);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    isShow = false;
                }
            });
        }
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.show();
        isShow = true;
        onShown(dialog);
    }

    protected void applyCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (dialog != null) {
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
        }
    }

    public void doDismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        isShow = false;
    }

}
