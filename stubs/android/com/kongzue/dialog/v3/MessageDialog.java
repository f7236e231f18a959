// Stand-in for Kongzue DialogV3's MessageDialog (library not served here): only the members this
// app calls. Shows an android.app.AlertDialog with the title, message and buttons as real texts; a
// button handler returning true keeps the dialog open, false (or no handler) dismisses it.
package com.kongzue.dialog.v3;

import android.app.AlertDialog;
import android.app.Dialog;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.TextInfo;

public class MessageDialog extends BaseDialog {

    private final CharSequence title;
    private final CharSequence message;
    private final CharSequence okButton;
    private final CharSequence cancelButton;
    private OnDialogButtonClickListener onOkButtonClickListener;

    private MessageDialog(AppCompatActivity activity, CharSequence title, CharSequence message,
                          CharSequence okButton, CharSequence cancelButton) {
        super(activity);
        this.title = title;
        this.message = message;
        this.okButton = okButton;
        this.cancelButton = cancelButton;
    }

    public static MessageDialog show(AppCompatActivity context, CharSequence title, CharSequence message,
                                     CharSequence okButton) {
        return show(context, title, message, okButton, null);
    }

    public static MessageDialog show(AppCompatActivity context, CharSequence title, CharSequence message,
                                     CharSequence okButton, CharSequence cancelButton) {
        MessageDialog messageDialog = new MessageDialog(context, title, message, okButton, cancelButton);
        messageDialog.showDialog();
        return messageDialog;
    }

    @Override
    protected Dialog createDialog(AppCompatActivity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(okButton, null);
        if (cancelButton != null) {
            builder.setNegativeButton(cancelButton, null);
        }
        return builder.create();
    }

    @Override
    protected void onShown(Dialog shown) {
        AlertDialog alertDialog = (AlertDialog) shown;
        Button ok = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        if (ok != null) {
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onOkButtonClickListener == null || !onOkButtonClickListener.onClick(MessageDialog.this, v)) {
                        doDismiss();
                    }
                }
            });
        }
        Button cancel = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        if (cancel != null) {
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doDismiss();
                }
            });
        }
    }

    public MessageDialog setOnOkButtonClickListener(OnDialogButtonClickListener listener) {
        onOkButtonClickListener = listener;
        return this;
    }

    public MessageDialog setCancelable(boolean cancelable) {
        applyCancelable(cancelable);
        return this;
    }

    /** Applies the values a TextInfo sets to the message on screen (the app sets it after show());
     *  values left unset keep the view's own. */
    public MessageDialog setMessageTextInfo(TextInfo textInfo) {
        // Before show() there is no dialog yet, so this returns without doing anything and the
        // TextInfo is not kept. The library's MessageDialog instead stores the TextInfo and
        // applies it to the message whenever its view is refreshed.
        TextView textView = dialog == null ? null : dialog.findViewById(android.R.id.message);
        if (textView == null) {
            return this;
        }
        if (textInfo.getFontSize() > 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textInfo.getFontSize());
        }
        if (textInfo.getFontColor() != 1) {
            textView.setTextColor(textInfo.getFontColor());
        }
        if (textInfo.getGravity() != -1) {
            textView.setGravity(textInfo.getGravity());
        }
        return this;
    }
}
