/*
 * Binds MajorDetailsActivity to its inflated layout. The constructor looks up 34 views by id into
 * the activity's fields, including labels, charts, recycler views and the collapsing toolbar. It
 * routes clicks on six of them (expand, super VIP, collect, back, share and home) to the single
 * onViewClicked method. Those six views are also kept in this class's own fields, so that unbind
 * can detach their listeners after it nulls every activity field. The constructor runs on the UI
 * thread once the layout exists, and unbind may run only once.
 */
package auld.pasate.typical.ui.activity.major;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import auld.SyneLang.within.R;
import auld.pasate.typical.widget.ExpandTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MajorDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Stays non-null from construction until unbind, which uses null to mark the bindings as
     * already cleared.
     */
    public MajorDetailsActivity activity;
    /**
     * These click targets are held only for unbind. Each is the same View object that is stored in
     * the matching activity field.
     */
    public View expandView;
    public View superVipView;
    public View collectView;
    public View backView;
    public View shareView;
    public View homeView;

    @UiThread
    public MajorDetailsActivity_ViewBinding(MajorDetailsActivity activity, View source) {
        this.activity = activity;
        // Every lookup is required: a missing id or a view of a different class throws
        // IllegalStateException naming the field, so the layout and these fields must change
        // together.
        activity.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
        activity.tvSpecialtyName = Utils.findRequiredViewAsType(source, R.id.tv_specialtyName, "field 'tvSpecialtyName'", TextView.class);
        activity.tvEducationType = Utils.findRequiredViewAsType(source, R.id.tv_educationType, "field 'tvEducationType'", TextView.class);
        activity.tvEducationYear = Utils.findRequiredViewAsType(source, R.id.tv_educationYear, "field 'tvEducationYear'", TextView.class);
        activity.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        activity.tvLevelName2 = Utils.findRequiredViewAsType(source, R.id.tv_level_name2, "field 'tvLevelName2'", TextView.class);
        activity.tvLevelName1 = Utils.findRequiredViewAsType(source, R.id.tv_level_name1, "field 'tvLevelName1'", TextView.class);
        activity.tvDegree = Utils.findRequiredViewAsType(source, R.id.tv_degree, "field 'tvDegree'", TextView.class);
        activity.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", ExpandTextView.class);
        activity.layoutDesc = Utils.findRequiredViewAsType(source, R.id.layout_desc, "field 'layoutDesc'", LinearLayout.class);
        activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        View view;
        // A view that is both a field and a click target is found once as a plain View. castView
        // then checks its class for the field, and the untyped reference receives the listener.
        view = Utils.findRequiredView(source, R.id.tv_expand, "field 'tvExpand' and method 'onViewClicked'");
        activity.tvExpand = Utils.castView(view, R.id.tv_expand, "field 'tvExpand'", TextView.class);
        expandView = view;
        // All six click targets share onViewClicked, which must tell them apart by view id. The
        // debouncing listener drops a repeat click that arrives before the previous one has been
        // processed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        activity.mRecommendRecyclerView = Utils.findRequiredViewAsType(source, R.id.recommendRecyclerView, "field 'mRecommendRecyclerView'", RecyclerView.class);
        activity.layoutRecommend = Utils.findRequiredViewAsType(source, R.id.layout_recommend, "field 'layoutRecommend'", LinearLayout.class);
        activity.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
        // superVip is cast to SuperButton, so the element at super_vip must be a SuperButton or a
        // subclass of it.
        view = Utils.findRequiredView(source, R.id.super_vip, "field 'superVip' and method 'onViewClicked'");
        activity.superVip = Utils.castView(view, R.id.super_vip, "field 'superVip'", SuperButton.class);
        superVipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        activity.layoutCityChart = Utils.findRequiredViewAsType(source, R.id.layout_city_chart, "field 'layoutCityChart'", LinearLayout.class);
        activity.layoutVip = Utils.findRequiredViewAsType(source, R.id.layout_vip, "field 'layoutVip'", LinearLayout.class);
        activity.ivCityEmpty = Utils.findRequiredViewAsType(source, R.id.iv_city_empty, "field 'ivCityEmpty'", ImageView.class);
        activity.ivJobEmpty = Utils.findRequiredViewAsType(source, R.id.iv_job_empty, "field 'ivJobEmpty'", ImageView.class);
        activity.layout_position = Utils.findRequiredViewAsType(source, R.id.layout_position, "field 'layout_position'", LinearLayout.class);
        // ivPositionEmpty is bound as a RelativeLayout, whereas ivCityEmpty and ivJobEmpty are
        // ImageViews; the element at iv_position_empty must be a RelativeLayout or a subclass.
        activity.ivPositionEmpty = Utils.findRequiredViewAsType(source, R.id.iv_position_empty, "field 'ivPositionEmpty'", RelativeLayout.class);
        // cityChart is typed as BarChart and jobChart as HorizontalBarChart; each layout element
        // must be of that class or a subclass of it.
        activity.cityChart = Utils.findRequiredViewAsType(source, R.id.cityChart, "field 'cityChart'", BarChart.class);
        activity.mPositionRecyclerView = Utils.findRequiredViewAsType(source, R.id.positionRecyclerView, "field 'mPositionRecyclerView'", RecyclerView.class);
        activity.jobChart = Utils.findRequiredViewAsType(source, R.id.jobChart, "field 'jobChart'", HorizontalBarChart.class);
        activity.layoutJobChart = Utils.findRequiredViewAsType(source, R.id.layout_job_chart, "field 'layoutJobChart'", LinearLayout.class);
        activity.similarRecyclerView = Utils.findRequiredViewAsType(source, R.id.similarRecyclerView, "field 'similarRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onViewClicked'");
        activity.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
        collectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        // Here back, share and home are stored in activity fields as ImageViews and also wired for
        // clicks, whereas the classify screen binds them only for clicks.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        activity.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
        activity.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_home, "field 'ivHome' and method 'onViewClicked'");
        activity.ivHome = Utils.castView(view, R.id.iv_home, "field 'ivHome'", ImageView.class);
        homeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        // The toolbar, collapsing layout and app bar are bound for layout control only and get no
        // click handling here.
        activity.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        activity.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
        activity.centerAppbarLayout = Utils.findRequiredViewAsType(source, R.id.center_appbar_layout, "field 'centerAppbarLayout'", AppBarLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the null check and the clearing of activity happen before any field
        // is touched, so a second call throws without changing anything.
        MajorDetailsActivity target = activity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        // Every field assigned in the constructor is nulled here, so after unbind the activity
        // holds no reference to these views.
        target.mTitle = null;
        target.tvSpecialtyName = null;
        target.tvEducationType = null;
        target.tvEducationYear = null;
        target.magicIndicator = null;
        target.tvLevelName2 = null;
        target.tvLevelName1 = null;
        target.tvDegree = null;
        target.tvDescription = null;
        target.layoutDesc = null;
        target.mRecyclerView = null;
        target.tvExpand = null;
        target.mRecommendRecyclerView = null;
        target.layoutRecommend = null;
        target.mNestedScrollView = null;
        target.superVip = null;
        target.layoutCityChart = null;
        target.layoutVip = null;
        target.ivCityEmpty = null;
        target.ivJobEmpty = null;
        target.layout_position = null;
        target.ivPositionEmpty = null;
        target.cityChart = null;
        target.mPositionRecyclerView = null;
        target.jobChart = null;
        target.layoutJobChart = null;
        target.similarRecyclerView = null;
        target.ivCollect = null;
        target.ivBack = null;
        target.ivShare = null;
        target.ivHome = null;
        target.mToolbar = null;
        target.toolbarLayout = null;
        target.centerAppbarLayout = null;

        // Listeners are removed after the fields are cleared. Each anonymous listener captures the
        // constructor's activity parameter, so this step releases the activity from the views.
        expandView.setOnClickListener(null);
        expandView = null;
        superVipView.setOnClickListener(null);
        superVipView = null;
        collectView.setOnClickListener(null);
        collectView = null;
        backView.setOnClickListener(null);
        backView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        homeView.setOnClickListener(null);
        homeView = null;
    }
}
