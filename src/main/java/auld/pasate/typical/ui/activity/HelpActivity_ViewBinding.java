/*
 * Binds HelpActivity's views and clicks, then undoes that. The constructor looks up four required
 * views into the activity's fields and wires three buttons to its single onViewClicked. unbind
 * clears those fields and listeners so the views can be released, and it may run only once.
 */
package auld.pasate.typical.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import auld.SyneLang.within.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

public class HelpActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that is how a second unbind is detected.
     */
    public HelpActivity target;

    /**
     * Kept so unbind can detach each listener.
     */
    public View ivBackView;
    public View ivHomeView;
    public View ivShareView;

    @UiThread
    public HelpActivity_ViewBinding(final HelpActivity target, View source) {
        this.target = target;

        // A required lookup fails at once, quoting the field name, if the layout lacks the id or
        // the view is of another type.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
        target.mTitleRecyclerView = Utils.findRequiredViewAsType(source, R.id.titleRecyclerView, "field 'mTitleRecyclerView'", RecyclerView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.centerAppbarLayout = Utils.findRequiredViewAsType(source, R.id.center_appbar_layout, "field 'centerAppbarLayout'", AppBarLayout.class);
        View view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        // Debouncing drops a repeat click that comes straight after the first, so a double tap
        // doesn't act twice. All three buttons share onViewClicked, which must tell them apart by
        // the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_home, "method 'onViewClicked'");
        ivHomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
        ivShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HelpActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mTitleRecyclerView = null;
        target.mRecyclerView = null;
        target.centerAppbarLayout = null;

        // Listeners are removed because they capture target; leaving them would keep the activity
        // reachable from its views.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivHomeView.setOnClickListener(null);
        ivHomeView = null;
        ivShareView.setOnClickListener(null);
        ivShareView = null;
    }
}
