/*
 * Connects a VipActivity to the views of its layout. The constructor looks up each required view
 * by id in source, casts it to the type of the matching activity field and stores it there. For
 * six clickable views it also installs a listener that forwards to target.onViewClicked. unbind
 * reverses this once, clearing every field and detaching every listener so the activity no longer
 * holds the views; the constructor runs on the UI thread after the layout is inflated.
 */
package auld.pasate.typical.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import auld.SyneLang.within.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

public class VipActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  public VipActivity target;

  /**
   * Kept only so unbind can detach the click listener; the five View fields after it serve the
   * same purpose.
   */
  public View layoutShareView;

  public View layoutEquityView;

  public View ivBackView;

  public View ivShareView;

  public View ivHomeView;

  public View layoutPayView;

  @UiThread
  public VipActivity_ViewBinding(final VipActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if no view with this id exists in source or if it is not a
    // TextView, so a layout change that drops or retypes a view fails here at bind time rather
    // than later as a null field.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    // Clickable views are found first as plain View and then cast, so one reference can be stored
    // on the activity and also kept in a field here for unbinding.
    view = Utils.findRequiredView(source, R.id.layout_share, "field 'layoutShare' and method 'onViewClicked'");
    target.layoutShare = Utils.castView(view, R.id.layout_share, "field 'layoutShare'", RelativeLayout.class);
    layoutShareView = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until the main thread
    // posts its re-enable, so a double tap calls onViewClicked once; the activity tells the six
    // sources apart by the id of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_originalPrice, "field 'tvOriginalPrice'", TextView.class);
    target.tvSharePrice = Utils.findRequiredViewAsType(source, R.id.tv_share_price, "field 'tvSharePrice'", TextView.class);
    target.layoutVip = Utils.findRequiredViewAsType(source, R.id.layout_vip, "field 'layoutVip'", LinearLayout.class);
    target.tvPeriodTime = Utils.findRequiredViewAsType(source, R.id.tv_periodTime, "field 'tvPeriodTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_equity, "field 'layoutEquity' and method 'onViewClicked'");
    target.layoutEquity = Utils.castView(view, R.id.layout_equity, "field 'layoutEquity'", LinearLayout.class);
    layoutEquityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.forecastCityPicker = Utils.findRequiredViewAsType(source, R.id.forecast_city_picker, "field 'forecastCityPicker'", DiscreteScrollView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.NestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home, "field 'ivHome' and method 'onViewClicked'");
    target.ivHome = Utils.castView(view, R.id.iv_home, "field 'ivHome'", ImageView.class);
    ivHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // statusView is stored as a plain View, so no type check applies to it.
    target.statusView = Utils.findRequiredView(source, R.id.status_view, "field 'statusView'");
    view = Utils.findRequiredView(source, R.id.layout_pay, "field 'layoutPay' and method 'onViewClicked'");
    target.layoutPay = Utils.castView(view, R.id.layout_pay, "field 'layoutPay'", LinearLayout.class);
    layoutPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutView = Utils.findRequiredViewAsType(source, R.id.layout_view, "field 'layoutView'", LinearLayout.class);
    target.layoutV1Vip = Utils.findRequiredViewAsType(source, R.id.layout_v1_vip, "field 'layoutV1Vip'", LinearLayout.class);
    target.layoutV2Vip = Utils.findRequiredViewAsType(source, R.id.layout_v2_vip, "field 'layoutV2Vip'", LinearLayout.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvVipPeriod = Utils.findRequiredViewAsType(source, R.id.tv_vip_period, "field 'tvVipPeriod'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading into a local and nulling this.target before clearing the fields makes a second
    // unbind call hit the null check and throw instead of clearing twice.
    VipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled so the activity stops referencing the inflated
    // views after unbinding.
    target.mTitle = null;
    target.layoutTitle = null;
    target.layoutShare = null;
    target.tvPrice = null;
    target.tvOriginalPrice = null;
    target.tvSharePrice = null;
    target.layoutVip = null;
    target.tvPeriodTime = null;
    target.layoutEquity = null;
    target.forecastCityPicker = null;
    target.mNestedScrollView = null;
    target.mToolbar = null;
    target.ivBack = null;
    target.ivShare = null;
    target.ivHome = null;
    target.statusView = null;
    target.layoutPay = null;
    target.layoutView = null;
    target.layoutV1Vip = null;
    target.layoutV2Vip = null;
    target.tvLevel = null;
    target.tvVipPeriod = null;

    // Listeners are removed before the references are dropped, since each anonymous listener holds
    // the activity and would otherwise keep it reachable from the views.
    layoutShareView.setOnClickListener(null);
    layoutShareView = null;
    layoutEquityView.setOnClickListener(null);
    layoutEquityView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivHomeView.setOnClickListener(null);
    ivHomeView = null;
    layoutPayView.setOnClickListener(null);
    layoutPayView = null;
  }
}
