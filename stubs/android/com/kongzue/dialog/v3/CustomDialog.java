// Stand-in for Kongzue DialogV3's CustomDialog (library not served here): only the members this
// app calls. build() inflates the layout into an android.app.Dialog and hands it to OnBindView;
// show() puts it on screen.
package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.util.BaseDialog;

public class CustomDialog extends BaseDialog {

    public interface OnBindView {
        void onBind(CustomDialog dialog, View v);
    }

    private final int layoutResId;
    private final OnBindView onBindView;
    private boolean fullScreen;
    private View customView;

    private CustomDialog(AppCompatActivity activity, int layoutResId, OnBindView onBindView) {
        super(activity);
        this.layoutResId = layoutResId;
        this.onBindView = onBindView;
    }

    public static CustomDialog build(AppCompatActivity context, int layoutResId, OnBindView onBindView) {
        return new CustomDialog(context, layoutResId, onBindView);
    }

    @Override
    protected Dialog createDialog(AppCompatActivity activity) {
        Dialog custom = new Dialog(activity);
        custom.requestWindowFeature(Window.FEATURE_NO_TITLE);
        customView = LayoutInflater.from(custom.getContext()).inflate(layoutResId, null);
        custom.setContentView(customView);
        Window window = custom.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        if (onBindView != null) {
            onBindView.onBind(this, customView);
        }
        return custom;
    }

    @Override
    protected void onShown(Dialog shown) {
        Window window = shown.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    fullScreen ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public CustomDialog show() {
        showDialog();
        return this;
    }

    public CustomDialog setCancelable(boolean cancelable) {
        applyCancelable(cancelable);
        return this;
    }

    public CustomDialog setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        return this;
    }

}
