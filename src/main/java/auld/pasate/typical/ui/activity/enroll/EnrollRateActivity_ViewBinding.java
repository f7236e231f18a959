/*
 * Binds EnrollRateActivity's views from a root view and routes taps on the back, share, home and
 * search buttons to its onViewClicked. The constructor fills the four view fields on the target
 * and keeps each clickable view, so unbind can later detach its listener. unbind works only once:
 * it clears target first and throws if target is already cleared.
 */
package auld.pasate.typical.ui.activity.enroll;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import auld.SyneLang.within.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EnrollRateActivity_ViewBinding implements Unbinder {
    public EnrollRateActivity target;

    public View viewBack;
    public View viewShare;
    public View viewHome;
    public View viewSearch;

    @UiThread
    public EnrollRateActivity_ViewBinding(final EnrollRateActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is not in the layout or the view has a different
        // class; the quoted text names the field in that error.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewBack = view;
        // ButterKnife's DebouncingOnClickListener ignores taps that arrive before the main thread
        // re-enables it, so a quick double tap reaches onViewClicked once. The anonymous listener
        // captures target, which is why unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_home, "method 'onViewClicked'");
        viewHome = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.super_bt, "method 'onViewClicked'");
        viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EnrollRateActivity target = this.target;
        // Makes a second unbind fail at once, before it can touch view fields that were already
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's view fields are null from here on, so code that reads them after
        // unbinding would get null.
        target.mTitle = null;
        target.etInput = null;
        target.mRecyclerView = null;
        target.tvGrade = null;

        // Each listener is removed before its view reference is dropped, so the views no longer
        // hold the activity through the captured target.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
        viewHome.setOnClickListener(null);
        viewHome = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
    }
}
