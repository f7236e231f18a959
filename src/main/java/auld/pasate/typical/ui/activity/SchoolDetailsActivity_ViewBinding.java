/*
 * Binds the school-details screen's views into fields of a SchoolDetailsActivity and wires twelve
 * of them to its click handler; these views include the header, toolbar, charts, lists and an
 * expandable description. The constructor resolves each id inside the source view and assigns the
 * typed result straight into the activity. For a clickable view, the same lookup also gets a
 * debounced listener that forwards the view to onViewClicked, and the view is remembered here.
 * unbind is valid once and only after construction: it nulls every activity field it filled, then
 * detaches and forgets the twelve listeners.
 */
package auld.pasate.typical.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Implements ButterKnife's Unbinder so the activity can release all bindings through one call to
 * unbind.
 */
public class SchoolDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to reject a repeat call.
   */
  public SchoolDetailsActivity target;

  /**
   * The twelve view* fields hold the clickable views, each of which also has an activity field;
   * they are kept so unbind can clear their listeners without another lookup.
   */
  public View viewLayoutPrediction;

  public View viewTvWebsite;

  public View viewTvTel;

  public View viewTvExpand;

  public View viewSuperScience;

  public View viewSuperArts;

  public View viewIvBack;

  public View viewIvShare;

  public View viewIvHome;

  public View viewSuperVip;

  public View viewIvCollect;

  public View viewTvPlanExpand;

  /**
   * Must run on the main thread. Every call here is a required lookup, so a layout lacking any id,
   * or holding a view of an unrelated class, stops binding with an IllegalStateException that
   * quotes the description string.
   */
  @UiThread
  public SchoolDetailsActivity_ViewBinding(final SchoolDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The description strings only feed ButterKnife's error messages; they name the activity field
    // and, for a clickable view, the handler method too.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
    // When a view is both a field and a click target, one findRequiredView result is type-checked
    // by castView for the field and then reused for the listener and the view* field.
    view = Utils.findRequiredView(source, R.id.layout_prediction, "field 'layoutPrediction' and method 'onViewClicked'");
    target.layoutPrediction = Utils.castView(view, R.id.layout_prediction, "field 'layoutPrediction'", LinearLayout.class);
    viewLayoutPrediction = view;
    // Every listener below calls the same onViewClicked with the tapped view, so the activity
    // branches on the view's id. The debouncing base class ignores a further click that arrives
    // before the reset posted by the previous click has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.centerAppbarLayout = Utils.findRequiredViewAsType(source, R.id.center_appbar_layout, "field 'centerAppbarLayout'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_website, "field 'tvWebsite' and method 'onViewClicked'");
    target.tvWebsite = Utils.castView(view, R.id.tv_website, "field 'tvWebsite'", TextView.class);
    viewTvWebsite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tel, "field 'tvTel' and method 'onViewClicked'");
    target.tvTel = Utils.castView(view, R.id.tv_tel, "field 'tvTel'", TextView.class);
    viewTvTel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_expand, "field 'tvExpand' and method 'onViewClicked'");
    target.tvExpand = Utils.castView(view, R.id.tv_expand, "field 'tvExpand'", TextView.class);
    viewTvExpand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A plain field gets a single typed lookup and no listener; findRequiredViewAsType checks the
    // class in the same call.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.layoutVipMore = Utils.findRequiredViewAsType(source, R.id.layout_vip_more, "field 'layoutVipMore'", LinearLayout.class);
    target.mRecommendRecyclerView = Utils.findRequiredViewAsType(source, R.id.recommendRecyclerView, "field 'mRecommendRecyclerView'", RecyclerView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.layoutRecommend = Utils.findRequiredViewAsType(source, R.id.layout_recommend, "field 'layoutRecommend'", LinearLayout.class);
    // The chart classes come from the MPAndroidChart library, so these ids must inflate those
    // chart types, or subclasses of them, for the cast to pass.
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", LineChart.class);
    target.mBarChart = Utils.findRequiredViewAsType(source, R.id.barChart, "field 'mBarChart'", BarChart.class);
    target.layoutChart = Utils.findRequiredViewAsType(source, R.id.layout_chart, "field 'layoutChart'", LinearLayout.class);
    target.layoutDesc = Utils.findRequiredViewAsType(source, R.id.layout_desc, "field 'layoutDesc'", LinearLayout.class);
    target.layoutTouch = Utils.findRequiredViewAsType(source, R.id.layout_touch, "field 'layoutTouch'", LinearLayout.class);
    // The science and arts buttons are separate click targets that reach the same handler.
    view = Utils.findRequiredView(source, R.id.super_science, "field 'superScience' and method 'onViewClicked'");
    target.superScience = Utils.castView(view, R.id.super_science, "field 'superScience'", SuperButton.class);
    viewSuperScience = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.super_arts, "field 'superArts' and method 'onViewClicked'");
    target.superArts = Utils.castView(view, R.id.super_arts, "field 'superArts'", SuperButton.class);
    viewSuperArts = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvChartTitle = Utils.findRequiredViewAsType(source, R.id.tv_chartTitle, "field 'tvChartTitle'", TextView.class);
    target.tvBarChartTitle = Utils.findRequiredViewAsType(source, R.id.tv_barChartTitle, "field 'tvBarChartTitle'", TextView.class);
    target.ivLineEmpty = Utils.findRequiredViewAsType(source, R.id.iv_line_empty, "field 'ivLineEmpty'", ImageView.class);
    target.ivBarLineEmpty = Utils.findRequiredViewAsType(source, R.id.iv_barLine_empty, "field 'ivBarLineEmpty'", ImageView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    // Back, share and home are assigned to activity fields as well as wired to the handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home, "field 'ivHome' and method 'onViewClicked'");
    target.ivHome = Utils.castView(view, R.id.iv_home, "field 'ivHome'", ImageView.class);
    viewIvHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWebTitle = Utils.findRequiredViewAsType(source, R.id.tv_webTitle, "field 'tvWebTitle'", TextView.class);
    // The VIP button and collect icon each get their own listener instance; the listeners share
    // nothing except the captured activity.
    view = Utils.findRequiredView(source, R.id.super_vip, "field 'superVip' and method 'onViewClicked'");
    target.superVip = Utils.castView(view, R.id.super_vip, "field 'superVip'", SuperButton.class);
    viewSuperVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onViewClicked'");
    target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    viewIvCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // castView and findRequiredViewAsType accept a subclass of the requested type, so this id must
    // resolve to an ImageView or one of its subclasses.
    target.tvLineInvisible = Utils.findRequiredViewAsType(source, R.id.tv_line_invisible, "field 'tvLineInvisible'", ImageView.class);
    target.tvPlanTitle = Utils.findRequiredViewAsType(source, R.id.tv_plan_title, "field 'tvPlanTitle'", TextView.class);
    target.mPlanRecyclerView = Utils.findRequiredViewAsType(source, R.id.mPlanRecyclerView, "field 'mPlanRecyclerView'", RecyclerView.class);
    // tvPlanExpand is the last click target bound; its view field is also the last one cleared in
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_plan_expand, "field 'tvPlanExpand' and method 'onViewClicked'");
    target.tvPlanExpand = Utils.castView(view, R.id.tv_plan_expand, "field 'tvPlanExpand'", TextView.class);
    viewTvPlanExpand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutPlan = Utils.findRequiredViewAsType(source, R.id.layout_plan, "field 'layoutPlan'", LinearLayout.class);
    // The description view is the app's own ExpandTextView, and the cast succeeds only when the
    // layout inflates that class or a subclass.
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", ExpandTextView.class);
    // The indicator is the final binding and gets no listener. If this lookup throws, the activity
    // keeps the fields already assigned above.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolDetailsActivity target = this.target;
    // A second call throws here, before touching the view* fields that the first call already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first means any later call fails fast with the same exception, even one
    // made after a partial failure below.
    this.target = null;

    // Nulling each activity field stops the activity from holding the bound views through these
    // fields.
    target.mTitle = null;
    target.ivLogo = null;
    target.tvSchoolName = null;
    target.layoutPrediction = null;
    target.centerAppbarLayout = null;
    target.tvWebsite = null;
    target.tvTel = null;
    target.tvExpand = null;
    target.mRecyclerView = null;
    target.layoutVipMore = null;
    target.mRecommendRecyclerView = null;
    target.mNestedScrollView = null;
    target.layoutRecommend = null;
    target.mChart = null;
    target.mBarChart = null;
    target.layoutChart = null;
    target.layoutDesc = null;
    target.layoutTouch = null;
    target.superScience = null;
    target.superArts = null;
    target.tvChartTitle = null;
    target.tvBarChartTitle = null;
    target.ivLineEmpty = null;
    target.ivBarLineEmpty = null;
    target.tvLabel = null;
    target.toolbarLayout = null;
    target.mToolbar = null;
    target.ivBack = null;
    target.ivShare = null;
    target.ivHome = null;
    target.tvWebTitle = null;
    target.superVip = null;
    target.ivCollect = null;
    target.tvLineInvisible = null;
    target.tvPlanTitle = null;
    target.mPlanRecyclerView = null;
    target.tvPlanExpand = null;
    target.layoutPlan = null;
    target.tvDescription = null;
    target.magicIndicator = null;

    // Listeners are removed because each anonymous listener captures the activity. Otherwise a
    // view that outlived the binding would keep the activity reachable and still route taps to it.
    viewLayoutPrediction.setOnClickListener(null);
    viewLayoutPrediction = null;
    viewTvWebsite.setOnClickListener(null);
    viewTvWebsite = null;
    viewTvTel.setOnClickListener(null);
    viewTvTel = null;
    viewTvExpand.setOnClickListener(null);
    viewTvExpand = null;
    viewSuperScience.setOnClickListener(null);
    viewSuperScience = null;
    viewSuperArts.setOnClickListener(null);
    viewSuperArts = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewIvHome.setOnClickListener(null);
    viewIvHome = null;
    viewSuperVip.setOnClickListener(null);
    viewSuperVip = null;
    viewIvCollect.setOnClickListener(null);
    viewIvCollect = null;
    // After this the binding holds no views and no activity, so it can be dropped.
    viewTvPlanExpand.setOnClickListener(null);
    viewTvPlanExpand = null;
  }
}
