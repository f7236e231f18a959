/*
 * Binds the recruit-plan screen's views to fields of a RecruitPlanActivity and routes its clicks
 * back to it. The constructor looks up each view by resource id inside the given source view and
 * stores the typed references in the activity. It attaches a debounced click listener to six
 * views, and every one of them calls the activity's single onViewClicked method. Those six views
 * are also kept here so that unbind can detach the listeners and clear every reference it set;
 * unbind must follow the constructor and may run only once.
 */
package auld.pasate.typical.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import auld.SyneLang.within.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RecruitPlanActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value marks the binding as already
   * released.
   */
  public RecruitPlanActivity target;

  /**
   * Each view* field keeps a clickable view only so unbind can remove its listener; the back,
   * share, home and two layout views have no matching activity field.
   */
  public View viewTvCity;

  public View viewIvBack;

  public View viewIvShare;

  public View viewIvHome;

  public View viewLayoutSchoolSubjectType;

  public View viewLayoutSchoolType;

  /**
   * Must run on the main thread. Every lookup is required, so a missing id or a view of an
   * unrelated class makes ButterKnife throw IllegalStateException quoting the description string.
   */
  @UiThread
  public RecruitPlanActivity_ViewBinding(final RecruitPlanActivity target, View source) {
    this.target = target;

    View view;
    target.tvPlanStr = Utils.findRequiredViewAsType(source, R.id.tv_planStr, "field 'tvPlanStr'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    // The city view is fetched once and reused both for the activity field, through castView's
    // type check, and for the click listener.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    viewTvCity = view;
    // All listeners pass the clicked view to the same handler, so the activity must tell them
    // apart by the view's id. The debouncing base class drops a further click that arrives before
    // the reset posted by the previous one runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutSelect = Utils.findRequiredViewAsType(source, R.id.layout_select, "field 'layoutSelect'", RelativeLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layoutSearch'", RelativeLayout.class);
    target.cardEtput = Utils.findRequiredViewAsType(source, R.id.card_etput, "field 'cardEtput'", CardView.class);
    target.mSearchRecyclerView = Utils.findRequiredViewAsType(source, R.id.mSearchRecyclerView, "field 'mSearchRecyclerView'", RecyclerView.class);
    target.cardRusult = Utils.findRequiredViewAsType(source, R.id.card_rusult, "field 'cardRusult'", CardView.class);
    target.tvSubjectType = Utils.findRequiredViewAsType(source, R.id.tv_subject_type, "field 'tvSubjectType'", TextView.class);
    target.tvSchoolType = Utils.findRequiredViewAsType(source, R.id.tv_school_type, "field 'tvSchoolType'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The local view is reused for each click-only view, and the binding field is the only
    // reference kept.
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
    view = Utils.findRequiredView(source, R.id.layout_school_subject_type, "method 'onViewClicked'");
    viewLayoutSchoolSubjectType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_school_type, "method 'onViewClicked'");
    viewLayoutSchoolType = view;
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
    RecruitPlanActivity target = this.target;
    // Because the field is read into a local and nulled before any other work, a second call fails
    // here instead of reaching the already-nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPlanStr = null;
    target.mTitle = null;
    target.tvCity = null;
    target.layoutSelect = null;
    target.magicIndicator = null;
    target.etInput = null;
    target.layoutSearch = null;
    target.cardEtput = null;
    target.mSearchRecyclerView = null;
    target.cardRusult = null;
    target.tvSubjectType = null;
    target.tvSchoolType = null;
    target.mRecyclerView = null;

    // The anonymous listeners capture the activity, so removing them stops a view that outlives
    // this binding from keeping the activity reachable.
    viewTvCity.setOnClickListener(null);
    viewTvCity = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewIvHome.setOnClickListener(null);
    viewIvHome = null;
    viewLayoutSchoolSubjectType.setOnClickListener(null);
    viewLayoutSchoolSubjectType = null;
    viewLayoutSchoolType.setOnClickListener(null);
    viewLayoutSchoolType = null;
  }
}
