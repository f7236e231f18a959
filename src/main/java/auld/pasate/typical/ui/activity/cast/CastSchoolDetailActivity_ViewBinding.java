/*
 * Connects a CastSchoolDetailActivity to the views in its layout, sends their clicks back to it,
 * and later undoes both. The constructor looks up each required view in the given root and stores
 * it in the activity's fields. For six clickable views it installs a listener that forwards to the
 * activity's single onViewClicked handler, which tells the views apart by id. It keeps its own
 * reference to every clicked view so that unbind can remove those listeners, including the four
 * views the activity has no field for. unbind may run only once.
 */
package auld.pasate.typical.ui.activity.cast;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import auld.SyneLang.within.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;

public class CastSchoolDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings are already released, which is how a second
   * unbind call is detected.
   */
  public CastSchoolDetailActivity target;

  /**
   * The view fields below exist only so unbind can detach the listeners set on them. viewBack,
   * viewShare, viewHome and viewSuperVip have no matching field on the activity.
   */
  public View viewSuperScience;

  public View viewSuperArts;

  public View viewBack;

  public View viewShare;

  public View viewHome;

  public View viewSuperVip;

  /**
   * Must run on the main thread, since it touches views and sets listeners. Each lookup throws if
   * the layout lacks the id or the view has the wrong type, so the failure happens here rather
   * than later through a null field.
   */
  @UiThread
  public CastSchoolDetailActivity_ViewBinding(final CastSchoolDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.layoutToolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'layoutToolbar'", LinearLayout.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
    // super_science is both a field and a click source, so it is found once as a plain View and
    // then cast for the field, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.super_science, "field 'superScience' and method 'onViewClicked'");
    target.superScience = Utils.castView(view, R.id.super_science, "field 'superScience'", SuperButton.class);
    viewSuperScience = view;
    // The debouncing listener ignores repeat clicks that arrive before the main thread has moved
    // on, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.super_arts, "field 'superArts' and method 'onViewClicked'");
    target.superArts = Utils.castView(view, R.id.super_arts, "field 'superArts'", SuperButton.class);
    viewSuperArts = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvChartName = Utils.findRequiredViewAsType(source, R.id.tv_chartName, "field 'tvChartName'", TextView.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", LineChart.class);
    target.ivLineNoImg = Utils.findRequiredViewAsType(source, R.id.iv_lineNoImg, "field 'ivLineNoImg'", ImageView.class);
    target.tvBarChartName = Utils.findRequiredViewAsType(source, R.id.tv_barChartName, "field 'tvBarChartName'", TextView.class);
    target.mBarChart = Utils.findRequiredViewAsType(source, R.id.barChart, "field 'mBarChart'", BarChart.class);
    target.ivBarNoImg = Utils.findRequiredViewAsType(source, R.id.iv_barNoImg, "field 'ivBarNoImg'", ImageView.class);
    target.layoutVipMore = Utils.findRequiredViewAsType(source, R.id.layout_vip_more, "field 'layoutVipMore'", LinearLayout.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    // From here on the views are bound for clicks only; the description string is what the
    // lookup's error message would name.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home, "method 'onViewClicked'");
    viewHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.super_vip, "method 'onViewClicked'");
    viewSuperVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException if called a second time. It nulls the activity's view fields so
   * the activity no longer holds the layout, then removes each click listener, because those
   * listeners hold the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    CastSchoolDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.layoutToolbar = null;
    target.ivLogo = null;
    target.tvSchoolName = null;
    target.superScience = null;
    target.superArts = null;
    target.tvChartName = null;
    target.mChart = null;
    target.ivLineNoImg = null;
    target.tvBarChartName = null;
    target.mBarChart = null;
    target.ivBarNoImg = null;
    target.layoutVipMore = null;
    target.tvLabel = null;

    viewSuperScience.setOnClickListener(null);
    viewSuperScience = null;
    viewSuperArts.setOnClickListener(null);
    viewSuperArts = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewHome.setOnClickListener(null);
    viewHome = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewSuperVip.setOnClickListener(null);
    viewSuperVip = null;
  }
}
