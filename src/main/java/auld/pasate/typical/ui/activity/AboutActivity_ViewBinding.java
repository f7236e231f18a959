/*
 * Connects AboutActivity's annotated fields and its onViewClicked handler to views in the inflated
 * layout. The constructor looks up each id in source, casts the view to the field's type, and
 * gives the five clickable views a listener that forwards to target.onViewClicked. It keeps those
 * clickable views in its own fields so unbind can detach the listeners and clear the activity's
 * fields. Construct it once for each layout and call unbind at most once.
 */
package auld.pasate.typical.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import auld.SyneLang.within.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;

public class AboutActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null target is how a second unbind call is detected.
     */
    public AboutActivity target;

    /**
     * These fields are kept only so unbind can remove the listeners; the back, agree and private
     * views have no matching field on the activity.
     */
    public View tvQuitView;
    public View superWriteOffView;
    public View ivBackView;
    public View superAgreeView;
    public View superPrivateView;

    @UiThread
    public AboutActivity_ViewBinding(final AboutActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is
        // missing from the layout, so a layout change fails at bind time rather than at first use.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        // tv_quit serves as both a field and a click source, so the view is found once, then cast
        // into the field and also stored for listener cleanup.
        View view = Utils.findRequiredView(source, R.id.tv_quit, "field 'tvQuit' and method 'onViewClicked'");
        target.tvQuit = Utils.castView(view, R.id.tv_quit, "field 'tvQuit'", TextView.class);
        tvQuitView = view;
        // DebouncingOnClickListener drops a click that arrives right after another, so a rapid
        // double tap cannot run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPublicNu = Utils.findRequiredViewAsType(source, R.id.tv_public_nu, "field 'tvPublicNu'", TextView.class);
        target.tvWechatUn = Utils.findRequiredViewAsType(source, R.id.tv_wechat_un, "field 'tvWechatUn'", TextView.class);
        view = Utils.findRequiredView(source, R.id.super_writeOff, "field 'superWriteOff' and method 'onViewClicked'");
        target.superWriteOff = Utils.castView(view, R.id.super_writeOff, "field 'superWriteOff'", SuperTextView.class);
        superWriteOffView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // iv_back, super_agree and super_private are only click sources, so they are found without
        // a type cast.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.super_agree, "method 'onViewClicked'");
        superAgreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.super_private, "method 'onViewClicked'");
        superPrivateView = view;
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
        // Copies target into a local before clearing the field, so the activity's fields can still
        // be reset below.
        AboutActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call fail the check above instead of
        // touching views that are already released.
        this.target = null;

        target.mTitle = null;
        target.tvVersion = null;
        target.tvQuit = null;
        target.tvPublicNu = null;
        target.tvWechatUn = null;
        target.superWriteOff = null;

        // Removing the listeners drops the anonymous classes that capture the activity, so the
        // views no longer keep it reachable.
        tvQuitView.setOnClickListener(null);
        tvQuitView = null;
        superWriteOffView.setOnClickListener(null);
        superWriteOffView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        superAgreeView.setOnClickListener(null);
        superAgreeView = null;
        superPrivateView.setOnClickListener(null);
        superPrivateView = null;
    }
}
