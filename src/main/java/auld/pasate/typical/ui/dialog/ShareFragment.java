/*
 * Shows a bottom sheet with two share targets and a close button, and each choice calls
 * ShareHelper and then dismisses the sheet. onCreateView sizes the window to full width with
 * wrapped height and binds the click handler through ButterKnife. Back press or an outside tap
 * also closes the sheet.
 */
package auld.pasate.typical.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import auld.SyneLang.within.R;

import butterknife.ButterKnife;
import butterknife.OnClick;

import core.app.common.util.ShareHelper;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ShareFragment extends BottomSheetDialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE,R.style.Base_AlertDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_share, container, false);
        Window window = getDialog().getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            decorView.setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            getDialog().setCancelable(true);
            getDialog().setCanceledOnTouchOutside(true);
        }
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Each share option calls its ShareHelper method with a fixed boolean, false for tv_wechat and
     * true for tv_friend, and closes the sheet once the call returns.
     */
    @OnClick({R.id.tv_wechat, R.id.tv_friend, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_wechat:
                ShareHelper.shareToWechat(false);

                dismiss();
                break;
            case R.id.tv_friend:
                ShareHelper.shareToFriends(true);

                dismiss();
                break;
            // The close button only dismisses the sheet and makes no share call.
            case R.id.iv_close:
                dismiss();
                break;
        }
    }
}
