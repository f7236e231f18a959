/*
 * Shows a full-screen consent dialog that can't be cancelled. Its text links to two agreement
 * pages, and its two buttons report refusal or agreement to the hosting activity. onAttach takes
 * the host as the callback, onCreateView sizes the window and binds the views through ButterKnife,
 * and onActivityCreated then turns the two 《…》 titles in the bound text into clickable spans. Each
 * span opens HtmlActivity with a link extra and a title extra, and each button calls the host and
 * then dismisses the dialog.
 */
package auld.pasate.typical.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import auld.SyneLang.within.R;
import auld.pasate.typical.ui.activity.HtmlActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import core.app.base.callback.ActivityContract;

public class AgreeDialogFragment extends DialogFragment {
    @BindView(R.id.tv_str)
    public TextView tvStr;
    @BindView(R.id.no)
    public TextView no;
    @BindView(R.id.yes)
    public TextView yes;
    public ActivityContract listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement ActivityContract, otherwise this cast throws
        // ClassCastException when the dialog attaches.
        this.listener = (ActivityContract) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE,R.style.Base_AlertDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_agree_dialog, container, false);
        Window window = getDialog().getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            // Clearing the decor padding and setting both dimensions to MATCH_PARENT lets the
            // layout cover the whole screen.
            decorView.setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            // With back press and outside taps disabled, the dialog can be left only through the
            // no or yes button.
            getDialog().setCancelable(false);
            getDialog().setCanceledOnTouchOutside(false);
        }
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has bound tvStr, so the spans are built on the inflated text.
        setupAgreementText();
    }

    public final void setupAgreementText() {
        String text = tvStr.getText().toString();
        SpannableStringBuilder span = new SpannableStringBuilder(tvStr.getText().toString());

        // The first 《…》 pair becomes the service link and the last pair the privacy link, and the
        // end indices add one so the closing bracket falls inside the span. For "Read 《A》 and 《B》"
        // the spans cover 5 to 8 and 13 to 16. The text needs both pairs: with only one pair both
        // spans cover the same range, and with none the start is -1 and setSpan rejects the range.
        int fuwuStart = text.indexOf("《");
        int fuwuEnd = text.indexOf("》") + 1;
        int policyStart = text.lastIndexOf("《");
        int policyEnd = text.lastIndexOf("》") + 1;

        // Without LinkMovementMethod the TextView doesn't route taps to ClickableSpan.onClick.
        tvStr.setMovementMethod(LinkMovementMethod.getInstance());
        span.setSpan(new PrivacyPolicySpan(), policyStart, policyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(getActivity(), HtmlActivity.class);
                intent.putExtra("link", "http://agreements.example/service.html");
                intent.putExtra("title", "注册服务协议");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Overriding updateDrawState without calling super draws the link in this color
                // and with no underline.
                ds.setColor(getResources().getColor(R.color.color_83fd));
            }
        }, fuwuStart, fuwuEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvStr.setText(span);
    }

    /**
     * Each button calls the host callback before dismiss, so the host hears the choice while the
     * dialog is still attached.
     */
    @OnClick({R.id.no, R.id.yes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.no:
                listener.onRefuse();
                dismiss();
                break;
            case R.id.yes:
                listener.onAgree();
                dismiss();
                break;
        }
    }

    /**
     * Span for the privacy link. It is an inner class so it can reach the enclosing fragment's
     * getActivity, startActivity and getResources.
     */
    public class PrivacyPolicySpan extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(getActivity(), HtmlActivity.class);
            intent.putExtra("link", "http://agreements.example/privacy.html");
            intent.putExtra("title", "隐私服务协议");
            startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.color_83fd));
        }
    }
}
