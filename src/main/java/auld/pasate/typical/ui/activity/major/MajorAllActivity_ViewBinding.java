/*
 * Fills MajorAllActivity's five view fields from a root view and routes taps on back, share and
 * home to its onViewClicked. It keeps those three views so unbind can remove their listeners.
 * unbind works only once: it clears target first and throws IllegalStateException on a second
 * call.
 */
package auld.pasate.typical.ui.activity.major;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import auld.SyneLang.within.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MajorAllActivity_ViewBinding implements Unbinder {
    public MajorAllActivity target;

    public View viewBack;
    public View viewShare;
    public View viewHome;

    @UiThread
    public MajorAllActivity_ViewBinding(final MajorAllActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the layout or the view is not of the given
        // class, and the error names the field.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.majorRecyclerView = Utils.findRequiredViewAsType(source, R.id.majorRecyclerView, "field 'majorRecyclerView'", RecyclerView.class);
        target.mClassifyRecyclerView = Utils.findRequiredViewAsType(source, R.id.classifyRecyclerView, "field 'mClassifyRecyclerView'", RecyclerView.class);
        target.tvClassifyTitle = Utils.findRequiredViewAsType(source, R.id.tv_classifyTitle, "field 'tvClassifyTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewBack = view;
        // The debounced listener ignores taps until the main thread re-enables it, so a quick
        // double tap on back does not run finish twice. It captures target, which is why unbind
        // detaches it.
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
    }

    @Override
    @CallSuper
    public void unbind() {
        MajorAllActivity target = this.target;
        // A second unbind fails here, before it can reach views that were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field this binding filled; after this, activity code that reads them gets
        // null.
        target.mTitle = null;
        target.magicIndicator = null;
        target.majorRecyclerView = null;
        target.mClassifyRecyclerView = null;
        target.tvClassifyTitle = null;

        // Listeners are removed before the references are dropped, so the views stop holding the
        // activity through the captured target.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
        viewHome.setOnClickListener(null);
        viewHome = null;
    }
}
