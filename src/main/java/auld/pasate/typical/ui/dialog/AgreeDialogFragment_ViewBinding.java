/*
 * Connects AgreeDialogFragment's annotated fields and click handler to the inflated layout. The
 * constructor looks up the text view and both buttons, stores them in the fragment's fields, and
 * sends clicks on both buttons to onViewClicked. unbind reverses this by clearing the fragment's
 * fields and the click listeners, and it can run only once.
 */
package auld.pasate.typical.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import auld.SyneLang.within.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AgreeDialogFragment_ViewBinding implements Unbinder {
    public AgreeDialogFragment target;

    public View noView;
    public View yesView;

    @UiThread
    public AgreeDialogFragment_ViewBinding(final AgreeDialogFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, and the string names the field in that error.
        target.tvStr = Utils.findRequiredViewAsType(source, R.id.tv_str, "field 'tvStr'", TextView.class);
        View noClickView = Utils.findRequiredView(source, R.id.no, "field 'no' and method 'onViewClicked'");
        target.no = Utils.castView(noClickView, R.id.no, "field 'no'", TextView.class);
        noView = noClickView;
        // DebouncingOnClickListener drops further taps that arrive before the main thread
        // re-enables clicks, so a quick double tap reaches onViewClicked once.
        noClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View yesClickView = Utils.findRequiredView(source, R.id.yes, "field 'yes' and method 'onViewClicked'");
        target.yes = Utils.castView(yesClickView, R.id.yes, "field 'yes'", TextView.class);
        yesView = yesClickView;
        yesClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AgreeDialogFragment target = this.target;
        // A second call finds target already null and throws, so a double unbind fails loudly
        // instead of touching cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStr = null;
        target.no = null;
        target.yes = null;

        noView.setOnClickListener(null);
        noView = null;
        yesView.setOnClickListener(null);
        yesView = null;
    }
}
