/*
 * Butterknife binder for GradeInfoActivity. Its constructor looks up each annotated view in the
 * source view, stores it in the matching activity field, and wires the three clickable views to
 * onViewClicked through debouncing listeners. unbind reverses this by clearing the fields and
 * detaching the listeners, and it may run only once per binder.
 */
package auld.pasate.typical.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import auld.SyneLang.within.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;

public class GradeInfoActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null here marks the binder as already cleared.
   */
  public GradeInfoActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners; back has no activity field
   * of its own.
   */
  public View superSubmitView;

  public View layoutProvinceView;

  public View backView;

  @UiThread
  public GradeInfoActivity_ViewBinding(final GradeInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is absent from the layout or
    // the view has another type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.tvCityHint = Utils.findRequiredViewAsType(source, R.id.tv_cityHint, "field 'tvCityHint'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.etTotal = Utils.findRequiredViewAsType(source, R.id.et_total, "field 'etTotal'", EditText.class);
    target.etRanking = Utils.findRequiredViewAsType(source, R.id.et_ranking, "field 'etRanking'", EditText.class);
    // findRequiredView followed by castView is used where the same view is both a field and a
    // click target, so the view can be stored and also given a listener.
    view = Utils.findRequiredView(source, R.id.super_submit, "field 'superSubmit' and method 'onViewClicked'");
    target.superSubmit = Utils.castView(view, R.id.super_submit, "field 'superSubmit'", SuperButton.class);
    superSubmitView = view;
    // The debouncing listener drops a click that comes in right behind the previous one, so a
    // quick double tap on submit does not post twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_province, "field 'layoutProvince' and method 'onViewClicked'");
    target.layoutProvince = Utils.castView(view, R.id.layout_province, "field 'layoutProvince'", RelativeLayout.class);
    layoutProvinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_countDown, "field 'tvCountDown'", TextView.class);
    // Only a listener is bound here; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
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
    GradeInfoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.ivSelect = null;
    target.tvCityHint = null;
    target.mRecyclerView = null;
    target.etTotal = null;
    target.etRanking = null;
    target.superSubmit = null;
    target.tvProvince = null;
    target.layoutProvince = null;
    target.tvCountDown = null;

    // Removing the listeners drops the target reference that each anonymous listener captured.
    superSubmitView.setOnClickListener(null);
    superSubmitView = null;
    layoutProvinceView.setOnClickListener(null);
    layoutProvinceView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
