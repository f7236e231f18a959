/*
 * Binds ProvinceLineActivity's title, recycler view and province label fields from the source
 * view. It routes clicks on the back, share, home and province-select views to onViewClicked.
 * Those four views are kept here because the activity holds no reference to them, and unbind uses
 * them to clear the listeners.
 */
package auld.pasate.typical.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import auld.SyneLang.within.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProvinceLineActivity_ViewBinding implements Unbinder {
  public ProvinceLineActivity target;

  /**
   * Kept for unbind; without it the listener on this view could not be removed.
   */
  public View viewIvBack;

  public View viewIvShare;

  public View viewIvHome;

  public View viewLayoutSelect;

  @UiThread
  public ProvinceLineActivity_ViewBinding(final ProvinceLineActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // tvCity must exist in the layout, since the activity writes the province name to it from its
    // profile and province-picker callbacks.
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home, "method 'onViewClicked'");
    viewIvHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // layout_select opens the province picker through onViewClicked; DebouncingOnClickListener
    // damps rapid repeat taps.
    view = Utils.findRequiredView(source, R.id.layout_select, "method 'onViewClicked'");
    viewLayoutSelect = view;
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
    ProvinceLineActivity target = this.target;
    // Target also serves as the bound flag: null means unbind already ran, so a repeat call throws
    // before touching the already nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRecyclerView = null;
    target.tvCity = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewIvHome.setOnClickListener(null);
    viewIvHome = null;
    viewLayoutSelect.setOnClickListener(null);
    viewLayoutSelect = null;
  }
}
