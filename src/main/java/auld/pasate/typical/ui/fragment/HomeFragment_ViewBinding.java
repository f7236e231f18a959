/*
 * Connects HomeFragment to its inflated layout: the constructor looks up each required view by id,
 * stores it in the fragment's matching field, and for each clickable id installs a debouncing
 * listener that forwards to onViewClicked. References to the clickable views are kept here so that
 * unbind can detach their listeners. unbind may run once, after the constructor; it clears the
 * fragment's view fields and this object's own references so the views no longer point back at the
 * fragment.
 */
package auld.pasate.typical.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import auld.SyneLang.within.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  public HomeFragment target;

  /**
   * Each View field here holds a clickable view only so unbind can remove its listener; ids that
   * are only stored in the fragment need no such field.
   */
  public View layoutSearchView;

  public View tvCityView;

  public View tvSubjectView;

  public View layoutAddView;

  public View superAnalyseView;

  /**
   * Ids from here on are click-only: they get a listener but no fragment field.
   */
  public View enrollRateView;

  public View excellentUniversityView;

  public View specialtyView;

  public View menuUniversityView;

  public View menuSpecialtyView;

  public View menuProvinceView;

  public View menuCastArchivesView;

  public View menuPlanView;

  public View menuRankingView;

  public View menuChickenView;

  public View menuVipView;

  public View editIconView;

  /**
   * Must run on the UI thread after the layout is inflated into source; a missing id aborts
   * binding with an exception whose text names the field or method it was needed for.
   */
  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    View view;
    // For ids that are both a field and a click target, the raw view is found once and then cast,
    // so the same instance serves both.
    view = Utils.findRequiredView(source, R.id.layout_search, "field 'layoutSearch' and method 'onViewClicked'");
    // castView throws with a message naming the field if the view is not a LinearLayout, for
    // example when the layout changes the type behind this id.
    target.layoutSearch = Utils.castView(view, R.id.layout_search, "field 'layoutSearch'", LinearLayout.class);
    layoutSearchView = view;
    // The listener filters rapid repeated taps before forwarding, so one tap opens one screen;
    // onViewClicked then tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views are fetched and cast in one step and get no listener.
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvDayStr = Utils.findRequiredViewAsType(source, R.id.tv_day_str, "field 'tvDayStr'", TextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.tvSearchHint = Utils.findRequiredViewAsType(source, R.id.tv_search_hint, "field 'tvSearchHint'", TextView.class);
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
    target.layoutMenuCard = Utils.findRequiredViewAsType(source, R.id.layout_menu_card, "field 'layoutMenuCard'", CardView.class);
    // Same find, cast, keep, listen pattern; the listener stays attached, and it is the fragment's
    // setEnabled(false) that stops these clicks once a score is saved.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_subject, "field 'tvSubject' and method 'onViewClicked'");
    target.tvSubject = Utils.castView(view, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    tvSubjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_add, "field 'layoutAdd' and method 'onViewClicked'");
    target.layoutAdd = Utils.castView(view, R.id.layout_add, "field 'layoutAdd'", RelativeLayout.class);
    layoutAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The fragment's user-info handling writes to tvGrade and layoutEditGrade, so binding has to
    // finish before that response is handled.
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.layoutEditGrade = Utils.findRequiredViewAsType(source, R.id.layout_edit_grade, "field 'layoutEditGrade'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.super_analyse, "field 'superAnalyse' and method 'onViewClicked'");
    target.superAnalyse = Utils.castView(view, R.id.super_analyse, "field 'superAnalyse'", SuperButton.class);
    superAnalyseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Click-only ids are not cast, since onViewClicked reads only their id.
    view = Utils.findRequiredView(source, R.id.tv_enrollRate, "method 'onViewClicked'");
    enrollRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_excellentUniversity and super_analyse share one branch in onViewClicked, so both lead to
    // the same score-gated flow.
    view = Utils.findRequiredView(source, R.id.tv_excellentUniversity, "method 'onViewClicked'");
    excellentUniversityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_specialty, "method 'onViewClicked'");
    specialtyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu_university, "method 'onViewClicked'");
    menuUniversityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu_specialty, "method 'onViewClicked'");
    menuSpecialtyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu_province, "method 'onViewClicked'");
    menuProvinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu_cast_archives, "method 'onViewClicked'");
    menuCastArchivesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu_plan, "method 'onViewClicked'");
    menuPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu_ranking, "method 'onViewClicked'");
    menuRankingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu_chicken, "method 'onViewClicked'");
    menuChickenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_menu_vip forwards like the rest; the login check happens in onViewClicked, not here.
    view = Utils.findRequiredView(source, R.id.tv_menu_vip, "method 'onViewClicked'");
    menuVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_edit leads to score entry while the city and subject labels are disabled.
    view = Utils.findRequiredView(source, R.id.iv_edit, "method 'onViewClicked'");
    editIconView = view;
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
    HomeFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, while the local copy keeps the fragment reachable for the rest of the method,
    // so any later call trips the guard above.
    this.target = null;

    // The fragment's view fields are nulled so the fragment stops holding the views after
    // unbinding.
    target.layoutSearch = null;
    target.tvDistance = null;
    target.tvDayStr = null;
    target.ivSearch = null;
    target.tvSearchHint = null;
    target.tvDays = null;
    target.layoutMenuCard = null;
    target.tvCity = null;
    target.tvSubject = null;
    target.layoutAdd = null;
    target.tvGrade = null;
    target.layoutEditGrade = null;
    target.superAnalyse = null;

    // Each listener is removed before its reference is dropped, so a view kept alive elsewhere
    // stops forwarding clicks to the fragment.
    layoutSearchView.setOnClickListener(null);
    layoutSearchView = null;
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    tvSubjectView.setOnClickListener(null);
    tvSubjectView = null;
    layoutAddView.setOnClickListener(null);
    layoutAddView = null;
    superAnalyseView.setOnClickListener(null);
    superAnalyseView = null;
    enrollRateView.setOnClickListener(null);
    enrollRateView = null;
    excellentUniversityView.setOnClickListener(null);
    excellentUniversityView = null;
    specialtyView.setOnClickListener(null);
    specialtyView = null;
    menuUniversityView.setOnClickListener(null);
    menuUniversityView = null;
    menuSpecialtyView.setOnClickListener(null);
    menuSpecialtyView = null;
    menuProvinceView.setOnClickListener(null);
    menuProvinceView = null;
    menuCastArchivesView.setOnClickListener(null);
    menuCastArchivesView = null;
    menuPlanView.setOnClickListener(null);
    menuPlanView = null;
    menuRankingView.setOnClickListener(null);
    menuRankingView = null;
    menuChickenView.setOnClickListener(null);
    menuChickenView = null;
    menuVipView.setOnClickListener(null);
    menuVipView = null;
    editIconView.setOnClickListener(null);
    editIconView = null;
  }
}
