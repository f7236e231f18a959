/*
 * Connects an AnalyseAreaActivity to its layout. The constructor finds five required views for the
 * activity's fields and attaches debounced click listeners to five more ids, each forwarding to
 * onViewClicked; unbind clears the fields and detaches the listeners. The clickable views are
 * stored only here, not on the activity, since the activity only reacts to their clicks, and
 * unbind may run only once per binding.
 */
package auld.pasate.typical.ui.activity.analyse;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import auld.SyneLang.within.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AnalyseAreaActivity_ViewBinding implements Unbinder {
  public AnalyseAreaActivity target;

  /**
   * Holds the back button only so unbind can remove its listener; the four fields after it serve
   * the same purpose.
   */
  public View ivBackView;

  public View ivShareView;

  public View ivHomeView;

  public View layoutResetView;

  public View layoutSureView;

  @UiThread
  public AnalyseAreaActivity_ViewBinding(final AnalyseAreaActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mAreaRecyclerView = Utils.findRequiredViewAsType(source, R.id.areaRecyclerView, "field 'mAreaRecyclerView'", RecyclerView.class);
    target.mProvinceRecyclerView = Utils.findRequiredViewAsType(source, R.id.provinceRecyclerView, "field 'mProvinceRecyclerView'", RecyclerView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    // Only a method is bound to this id, so the view is found as a plain View with no cast, and a
    // missing id throws with onViewClicked named in the message.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // Debouncing drops a second click that comes before the main thread runs again, so a double
    // tap on confirm sends one user-info request rather than two.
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
    view = Utils.findRequiredView(source, R.id.layout_reset, "method 'onViewClicked'");
    layoutResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sure, "method 'onViewClicked'");
    layoutSureView = view;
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
    AnalyseAreaActivity target = this.target;
    // The first call nulls target before clearing anything, so a second unbind finds it null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mAreaRecyclerView = null;
    target.mProvinceRecyclerView = null;
    target.tvCount = null;
    target.layoutEmpty = null;

    // Each listener holds the activity, so the listeners are removed before the view references
    // are dropped.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivHomeView.setOnClickListener(null);
    ivHomeView = null;
    layoutResetView.setOnClickListener(null);
    layoutResetView = null;
    layoutSureView.setOnClickListener(null);
    layoutSureView = null;
  }
}
