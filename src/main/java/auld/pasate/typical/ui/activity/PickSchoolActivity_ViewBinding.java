/*
 * Wires PickSchoolActivity to its layout. The banner image, title text and drop-down menu are
 * assigned straight into the activity's fields. The back, share, home and search views each get a
 * click listener, and every one of them forwards to onViewClicked. Each of those views is held
 * here so that unbind can detach its listener. Unbind may run once: after it, target is null and
 * another call throws.
 */
package auld.pasate.typical.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import auld.SyneLang.within.R;
import auld.pasate.typical.widget.downMenu.DropDownMenu;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PickSchoolActivity_ViewBinding implements Unbinder {
  public PickSchoolActivity target;

  /**
   * Held only so unbind can remove this view's click listener; the activity never receives these
   * references.
   */
  public View viewIvBack;

  public View viewIvShare;

  public View viewIvHome;

  public View viewSearchLayout;

  @UiThread
  public PickSchoolActivity_ViewBinding(final PickSchoolActivity target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
    // findRequiredView fails at bind time if the id is absent from the layout; the description
    // names the handler, onViewClicked, which tells the four views apart by their ids.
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
    view = Utils.findRequiredView(source, R.id.search_layout, "method 'onViewClicked'");
    viewSearchLayout = view;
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
    PickSchoolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.mTitle = null;
    target.mDropDownMenu = null;

    // Listeners are cleared before the references are dropped, so the anonymous listeners, which
    // capture target, no longer reach the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewIvHome.setOnClickListener(null);
    viewIvHome = null;
    viewSearchLayout.setOnClickListener(null);
    viewSearchLayout = null;
  }
}
