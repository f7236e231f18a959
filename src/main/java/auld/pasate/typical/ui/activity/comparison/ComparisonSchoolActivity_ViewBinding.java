/*
 * Connects the activity's annotated fields and click method to views inside a given root view, and
 * later undoes that. The constructor looks up each required view by id and stores it in the
 * activity field. For the five clickable views it sets a debounced listener that forwards to
 * onViewClicked, and it keeps those views so unbind can detach the listeners. unbind may run once,
 * after which the activity's bound fields are null.
 */
package auld.pasate.typical.ui.activity.comparison;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import auld.SyneLang.within.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;

public class ComparisonSchoolActivity_ViewBinding implements Unbinder {

    /**
     * The bound activity; set to null by unbind, which is how a second unbind is detected.
     */
    public ComparisonSchoolActivity target;
    /**
     * Each clickable view is kept here even when the activity has no field for it, so unbind can
     * remove its listener.
     */
    public View viewTvAdd, viewSuperComparison, viewIvBack, viewIvShare, viewIvHome;

    /**
     * The lookups throw if an id is missing from view or the view has the wrong type; the
     * description strings name the field or method for that error.
     */
    @UiThread
    public ComparisonSchoolActivity_ViewBinding(final ComparisonSchoolActivity activity, View view) {
        this.target = activity;
        activity.mTitle = Utils.findRequiredViewAsType(view, R.id.mTitle, "field 'mTitle'", TextView.class);
        activity.etInput = Utils.findRequiredViewAsType(view, R.id.et_input, "field 'etInput'", EditText.class);
        activity.mComRecyclerView = Utils.findRequiredViewAsType(view, R.id.mComRecyclerView, "field 'mComRecyclerView'", RecyclerView.class);
        View tvAdd = Utils.findRequiredView(view, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
        activity.tvAdd = Utils.castView(tvAdd, R.id.tv_add, "field 'tvAdd'", TextView.class);
        this.viewTvAdd = tvAdd;
        // The debouncing listener drops clicks that arrive before it is enabled again after a
        // previous click, so a fast double tap gives a single onViewClicked call.
        tvAdd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        activity.mRecommendRecyclerView = Utils.findRequiredViewAsType(view, R.id.mRecommendRecyclerView, "field 'mRecommendRecyclerView'", RecyclerView.class);
        activity.layoutComparison = Utils.findRequiredViewAsType(view, R.id.layout_comparison, "field 'layoutComparison'", LinearLayout.class);
        activity.mSearchRecyclerView = Utils.findRequiredViewAsType(view, R.id.searchRecyclerView, "field 'mSearchRecyclerView'", RecyclerView.class);
        View superComparison = Utils.findRequiredView(view, R.id.super_comparison, "field 'superComparison' and method 'onViewClicked'");
        activity.superComparison = Utils.castView(superComparison, R.id.super_comparison, "field 'superComparison'", SuperButton.class);
        this.viewSuperComparison = superComparison;
        superComparison.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });

        // The back, share and home views have no field in the activity; they are looked up only to
        // carry the click listener.
        View ivBack = Utils.findRequiredView(view, R.id.iv_back, "method 'onViewClicked'");
        this.viewIvBack = ivBack;
        ivBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });

        View ivShare = Utils.findRequiredView(view, R.id.iv_share, "method 'onViewClicked'");
        this.viewIvShare = ivShare;
        ivShare.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });

        View ivHome = Utils.findRequiredView(view, R.id.iv_home, "method 'onViewClicked'");
        this.viewIvHome = ivHome;
        ivHome.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind () {
        ComparisonSchoolActivity activity = target;
        // target is cleared on the first call, so a second call finds null and throws.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // After this, activity code that reads these fields gets null rather than the old views.
        activity.mTitle = null;
        activity.etInput = null;
        activity.mComRecyclerView = null;
        activity.tvAdd = null;
        activity.mRecommendRecyclerView = null;
        activity.layoutComparison = null;
        activity.mSearchRecyclerView = null;
        activity.superComparison = null;

        // The listeners are removed before the references are dropped, so these views no longer
        // hold callbacks into the activity.
        this.viewTvAdd.setOnClickListener(null);
        this.viewTvAdd = null;
        this.viewSuperComparison.setOnClickListener(null);
        this.viewSuperComparison = null;
        this.viewIvBack.setOnClickListener(null);
        this.viewIvBack = null;
        this.viewIvShare.setOnClickListener(null);
        this.viewIvShare = null;
        this.viewIvHome.setOnClickListener(null);
        this.viewIvHome = null;

    }
}
