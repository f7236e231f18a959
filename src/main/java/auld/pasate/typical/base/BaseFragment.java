/*
 * Base for fragments. onCreateView inflates getLayoutId, and onViewCreated binds ButterKnife to
 * that view and calls the hooks in order. onResume calls refreshUi each time the page comes back.
 * Bindings are released in onDestroyView, because the view can be rebuilt while the fragment
 * itself lives on.
 */
package auld.pasate.typical.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import core.app.common.util.CacheUtil;

/**
 * Every tab page: inflates its layout, binds its views, then runs the hooks in a fixed order
 * (initViews(View), initViews(), initListeners, initData), and refreshUi each time it resumes.
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder unbinder;

    public abstract int getLayoutId();

    public void initViews(View view) {
    }

    public void initViews() {
    }

    public void initListeners() {
    }

    public void initData() {
    }

    public void refreshUi() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        initViews(view);
        initViews();
        initListeners();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This also runs after the first onViewCreated, so the first refreshUi always follows
        // initData.
        refreshUi();
    }

    public String getToken() {
        return CacheUtil.getString("token");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            // Nulled so a second onDestroyView does not unbind again and the old views are not
            // held.
            unbinder = null;
        }
    }
}
