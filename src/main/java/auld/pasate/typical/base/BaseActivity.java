/*
 * Base for screens. onCreate inflates getLayoutId, binds the ButterKnife fields, then calls the
 * six empty hooks in order, so each hook can use the bound views and whatever earlier hooks set
 * up. It also owns a single loading dialog and reads the cached token.
 */
package auld.pasate.typical.base;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import core.app.common.util.CacheUtil;

/**
 * Every screen: sets its layout, binds its views, then runs the hooks in a fixed order
 * (initIntentData, initTitle, initViews, initListeners, initData, afterInit).
 */
public abstract class BaseActivity extends AppCompatActivity {

    private Dialog loading;

    public abstract int getLayoutId();

    public void initIntentData() {
    }

    public void initTitle() {
    }

    public void initViews() {
    }

    public void initListeners() {
    }

    public void initData() {
    }

    public void afterInit() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding has to come after setContentView, or the annotated views would not be found.
        ButterKnife.bind(this);
        initIntentData();
        initTitle();
        initViews();
        initListeners();
        initData();
        afterInit();
    }

    public String getToken() {
        // Reads the "token" entry through CacheUtil; what comes back when nothing is stored
        // depends on CacheUtil.
        return CacheUtil.getString("token");
    }

    public void showLoading() {
        // The dialog is built once and reused; later calls only show it again.
        if (loading == null) {
            loading = new Dialog(this);
            loading.setContentView(new ProgressBar(this));
            loading.setCancelable(false);
        }
        // Never shown while the activity is finishing, since the dialog would outlive its window.
        // The isShowing check stops repeated calls from stacking.
        if (!isFinishing() && !loading.isShowing()) {
            loading.show();
        }
    }

    public void hideLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    public boolean isLoading() {
        return loading != null && loading.isShowing();
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public int getResColor(int id) {
        return ContextCompat.getColor(this, id);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super so the dialog does not outlive the activity's window.
        hideLoading();
        super.onDestroy();
    }
}
