/*
 * Connects ArticleActivity's four view fields and its onViewClicked handler to the inflated
 * layout. The constructor resolves the title, date and WebView fields by id and type. It then
 * attaches a debouncing click listener to the back, share, home and test views, and each listener
 * forwards to target.onViewClicked. Those four views are kept in this class's fields so that
 * unbind, called once, can detach the listeners and null the activity's fields.
 */
package auld.pasate.typical.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import auld.SyneLang.within.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ArticleActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null target means the bindings are already released.
     */
    public ArticleActivity target;

    /**
     * None of these four has a field on the activity; they are stored only so unbind can remove
     * their listeners.
     */
    public View ivBackView;
    public View ivShareView;
    public View ivHomeView;
    public View superTestView;

    @UiThread
    public ArticleActivity_ViewBinding(final ArticleActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvCreatedAt = Utils.findRequiredViewAsType(source, R.id.tv_created_at, "field 'tvCreatedAt'", TextView.class);
        // Bound as a WebView. The lookup throws IllegalStateException if the id is missing from
        // the layout or names a different view type.
        target.tvContext = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'tvContext'", WebView.class);
        View view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        // The debounced listener ignores a second tap that arrives right after the first, so one
        // gesture cannot, for example, start two share flows.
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
        view = Utils.findRequiredView(source, R.id.iv_home, "method 'onViewClicked'");
        ivHomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.super_test, "method 'onViewClicked'");
        superTestView = view;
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
        ArticleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so a repeated unbind throws at the check above.
        this.target = null;

        target.mTitle = null;
        target.tvTitle = null;
        target.tvCreatedAt = null;
        // Dropping the WebView reference lets it be released along with the activity once the
        // bindings are gone.
        target.tvContext = null;

        // Each listener captures target, so removing them keeps the views from holding the
        // activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivShareView.setOnClickListener(null);
        ivShareView = null;
        ivHomeView.setOnClickListener(null);
        ivHomeView = null;
        superTestView.setOnClickListener(null);
        superTestView = null;
    }
}
