/*
 * Binds CenterFragment's views and click handling for ButterKnife. The constructor looks up each
 * required view in the inflated layout, stores six widget fields on the fragment, and attaches a
 * debouncing click listener to nine views. Each listener forwards to onViewClicked, which then
 * switches on the view id. Clickable views are also kept here so that unbind can detach their
 * listeners and drop every reference, after which the binding cannot be used again.
 */
package auld.pasate.typical.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import auld.SyneLang.within.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

public class CenterFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind sets it to null, which is how a second unbind is detected.
     */
    public CenterFragment target;

    /**
     * Views that got a click listener, kept so unbind can remove it. The super_* views are not
     * fields on the fragment, so these fields are their only stored reference.
     */
    public View viewTvPhone;
    public View viewSuperCollect;
    public View viewIvVipStatus;
    public View viewSuperShare;
    public View viewSuperGrade;
    public View viewSuperUniversity;
    public View viewSuperNature;
    public View viewSuperHelp;
    public View viewSuperAbout;

    @UiThread
    public CenterFragment_ViewBinding(final CenterFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description if the id is missing from the layout, and
        // castView throws if the view is not a TextView. This one view is both a fragment field
        // and a click source.
        view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
        target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        viewTvPhone = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has processed the
        // first, so a fast double tap starts one screen. Every listener passes the tapped view to
        // the same onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These views are only fields with no listener, so findRequiredViewAsType does the lookup
        // and the type check in one step.
        target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
        target.tvVipStatus = Utils.findRequiredViewAsType(source, R.id.tv_vip_status, "field 'tvVipStatus'", TextView.class);
        target.bannerFresco = Utils.findRequiredViewAsType(source, R.id.banner_fresco, "field 'bannerFresco'", BGABanner.class);
        view = Utils.findRequiredView(source, R.id.iv_vip_status, "field 'ivVipStatus' and method 'onViewClicked'");
        target.ivVipStatus = Utils.castView(view, R.id.iv_vip_status, "field 'ivVipStatus'", ImageView.class);
        viewIvVipStatus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.layoutInfo = Utils.findRequiredViewAsType(source, R.id.layout_info, "field 'layoutInfo'", RelativeLayout.class);
        // From here on, the views are only click sources; no fragment field receives them.
        view = Utils.findRequiredView(source, R.id.super_share, "method 'onViewClicked'");
        viewSuperShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.super_grade, "method 'onViewClicked'");
        viewSuperGrade = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.super_university, "method 'onViewClicked'");
        viewSuperUniversity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.super_nature, "method 'onViewClicked'");
        viewSuperNature = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.super_help, "method 'onViewClicked'");
        viewSuperHelp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.super_about, "method 'onViewClicked'");
        viewSuperAbout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.super_collect, "method 'onViewClicked'");
        viewSuperCollect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        CenterFragment target = this.target;
        // A second unbind fails fast because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the fragment's view fields so it no longer holds views of a destroyed layout.
        target.tvPhone = null;
        target.ivVip = null;
        target.tvVipStatus = null;
        target.bannerFresco = null;
        target.ivVipStatus = null;
        target.layoutInfo = null;

        // Removing each listener releases the anonymous listener and, through it, the fragment it
        // captured.
        viewTvPhone.setOnClickListener(null);
        viewTvPhone = null;
        viewIvVipStatus.setOnClickListener(null);
        viewIvVipStatus = null;
        viewSuperShare.setOnClickListener(null);
        viewSuperShare = null;
        viewSuperGrade.setOnClickListener(null);
        viewSuperGrade = null;
        viewSuperUniversity.setOnClickListener(null);
        viewSuperUniversity = null;
        viewSuperNature.setOnClickListener(null);
        viewSuperNature = null;
        viewSuperHelp.setOnClickListener(null);
        viewSuperHelp = null;
        viewSuperAbout.setOnClickListener(null);
        viewSuperAbout = null;
        viewSuperCollect.setOnClickListener(null);
        viewSuperCollect = null;
    }
}
