/*
 * Connects UniversityActivity's view fields and click handling to its inflated layout. The
 * constructor finds each view by id, assigns it to the activity's public fields, and sets click
 * listeners on six views, all of which forward to onViewClicked. unbind reverses this by clearing
 * the fields, removing the listeners and dropping its own references, and it may run only once.
 */
package auld.pasate.typical.ui.activity.analyse;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import auld.SyneLang.within.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UniversityActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private UniversityActivity target;

  /**
   * References to the clickable views are kept only so unbind can remove their listeners; of these
   * six, only iv_back also has a field in the activity.
   */
  private View ivBackView;

  private View ivShareView;

  private View ivHomeView;

  private View tvAreaView;

  private View tvMajorView;

  private View superVipView;

  @UiThread
  public UniversityActivity_ViewBinding(final UniversityActivity target, View source) {
    this.target = target;

    View view;
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // iv_back is both a field and a click target, so it is found once, cast for the field, and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvVipNu = Utils.findRequiredViewAsType(source, R.id.tv_vip_nu, "field 'tvVipNu'", TextView.class);
    target.tvUnStatus = Utils.findRequiredViewAsType(source, R.id.tv_un_status, "field 'tvUnStatus'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.layoutVipMore = Utils.findRequiredViewAsType(source, R.id.layout_vip_more, "field 'layoutVipMore'", LinearLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mScreenRecyclerView = Utils.findRequiredViewAsType(source, R.id.mScreenRecyclerView, "field 'mScreenRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home, "method 'onViewClicked'");
    ivHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area, "method 'onViewClicked'");
    tvAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_major, "method 'onViewClicked'");
    tvMajorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.super_vip, "method 'onViewClicked'");
    superVipView = view;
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
    UniversityActivity target = this.target;
    // A second call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDesc = null;
    target.ivBack = null;
    target.tvVipNu = null;
    target.tvUnStatus = null;
    target.mRecyclerView = null;
    target.layoutVipMore = null;
    target.mTitle = null;
    target.mScreenRecyclerView = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // listeners that capture the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivHomeView.setOnClickListener(null);
    ivHomeView = null;
    tvAreaView.setOnClickListener(null);
    tvAreaView = null;
    tvMajorView.setOnClickListener(null);
    tvMajorView = null;
    superVipView.setOnClickListener(null);
    superVipView = null;
  }
}
