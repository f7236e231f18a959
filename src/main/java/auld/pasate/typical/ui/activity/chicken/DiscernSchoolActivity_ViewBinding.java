/*
 * Connects a DiscernSchoolActivity to its layout views, sends the clicks of four of those views to
 * its onViewClicked, and releases both in unbind. The constructor stores each required view in the
 * activity's fields. It also keeps its own reference to every view it gives a listener, because
 * unbind must remove those listeners and three of those views have no field on the activity.
 * unbind may be called only once.
 */
package auld.pasate.typical.ui.activity.chicken;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import auld.SyneLang.within.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;

public class DiscernSchoolActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is what makes a second call throw.
   */
  public DiscernSchoolActivity target;

  public View viewSuperDiscern;

  public View viewBack;

  public View viewShare;

  public View viewHome;

  /**
   * Needs the main thread. An id missing from the layout, or a view of the wrong type, makes the
   * lookup throw here.
   */
  @UiThread
  public DiscernSchoolActivity_ViewBinding(final DiscernSchoolActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    // super_discern is found once as a View and cast into the field, and the same instance is
    // given the listener.
    view = Utils.findRequiredView(source, R.id.super_discern, "field 'superDiscern' and method 'onViewClicked'");
    target.superDiscern = Utils.castView(view, R.id.super_discern, "field 'superDiscern'", SuperButton.class);
    viewSuperDiscern = view;
    // The debouncing listener ignores repeat taps that arrive before the main thread moves on, so
    // a double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.tvSchoolNu = Utils.findRequiredViewAsType(source, R.id.tv_school_nu, "field 'tvSchoolNu'", TextView.class);
    target.tvSchoolNu2 = Utils.findRequiredViewAsType(source, R.id.tv_school_nu2, "field 'tvSchoolNu2'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", LinearLayout.class);
    target.mCityRecyclerView = Utils.findRequiredViewAsType(source, R.id.cityRecyclerView, "field 'mCityRecyclerView'", RecyclerView.class);
    target.mSchoolRecyclerView = Utils.findRequiredViewAsType(source, R.id.schoolRecyclerView, "field 'mSchoolRecyclerView'", RecyclerView.class);
    target.mSearchRecyclerView = Utils.findRequiredViewAsType(source, R.id.searchRecyclerView, "field 'mSearchRecyclerView'", RecyclerView.class);
    // The last three views are bound for clicks only, so the only references to them are kept in
    // this class.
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
  }

  /**
   * Nulls the activity's nine view fields, then clears the listener on each of the four clicked
   * views, since each listener holds the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    DiscernSchoolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.superDiscern = null;
    target.etInput = null;
    target.tvSchoolNu = null;
    target.tvSchoolNu2 = null;
    target.layoutTitle = null;
    target.mCityRecyclerView = null;
    target.mSchoolRecyclerView = null;
    target.mSearchRecyclerView = null;

    viewSuperDiscern.setOnClickListener(null);
    viewSuperDiscern = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewHome.setOnClickListener(null);
    viewHome = null;
  }
}
