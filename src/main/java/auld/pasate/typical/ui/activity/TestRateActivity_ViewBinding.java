/*
 * Connects TestRateActivity's view fields and click handlers to a root view, and later undoes that
 * connection. The constructor finds each view by its id, casts it to the field's type and stores
 * it in the activity. It then attaches a debouncing listener to each of eight clickable views, and
 * all of them forward to onViewClicked, which switches on the view id. Those eight views are kept
 * in fields so unbind can detach their listeners. unbind may be called only once: it clears the
 * target first, nulls every view field in the activity, then removes the listeners.
 */
package auld.pasate.typical.ui.activity;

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

import com.allen.library.SuperButton;

public class TestRateActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the binding as cleared.
   */
  public TestRateActivity target;

  /**
   * Kept so unbind can remove the listener that the constructor set on this view; the seven fields
   * below serve the same purpose.
   */
  public View viewLayoutSchoolInfo;

  public View viewSuperVip;

  public View viewLayoutGrade;

  public View viewIvHome;

  public View viewLayoutScore;

  public View viewIvBack;

  public View viewIvShare;

  public View viewLayoutRate;

  @UiThread
  public TestRateActivity_ViewBinding(TestRateActivity target, View source) {
    this.target = target;

    // One local is reused for each click target in turn, and the matching field keeps the
    // reference after the local moves on.
    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.layoutToolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'layoutToolbar'", LinearLayout.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
    target.tvSchool_info = Utils.findRequiredViewAsType(source, R.id.tv_school_info, "field 'tvSchool_info'", TextView.class);
    target.tvEnrollProportion = Utils.findRequiredViewAsType(source, R.id.tv_enroll_proportion, "field 'tvEnrollProportion'", TextView.class);
    target.tvForecastScore = Utils.findRequiredViewAsType(source, R.id.tv_forecast_score, "field 'tvForecastScore'", TextView.class);
    target.superTitle = Utils.findRequiredViewAsType(source, R.id.super_title, "field 'superTitle'", SuperButton.class);
    target.tvDescTitle = Utils.findRequiredViewAsType(source, R.id.tv_desc_title, "field 'tvDescTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.layoutDesc = Utils.findRequiredViewAsType(source, R.id.layout_desc, "field 'layoutDesc'", LinearLayout.class);
    target.tvMajorDetail = Utils.findRequiredViewAsType(source, R.id.tv_major_detail, "field 'tvMajorDetail'", TextView.class);
    target.mRecommendRecyclerView = Utils.findRequiredViewAsType(source, R.id.recommendRecyclerView, "field 'mRecommendRecyclerView'", RecyclerView.class);
    target.layoutRecommend = Utils.findRequiredViewAsType(source, R.id.layout_recommend, "field 'layoutRecommend'", LinearLayout.class);
    target.layoutVipMore = Utils.findRequiredViewAsType(source, R.id.layout_vip_more, "field 'layoutVipMore'", LinearLayout.class);
    target.layoutMajor = Utils.findRequiredViewAsType(source, R.id.layout_major, "field 'layoutMajor'", LinearLayout.class);
    target.layoutForecast = Utils.findRequiredViewAsType(source, R.id.layout_forecast, "field 'layoutForecast'", LinearLayout.class);
    target.recommendTitle = Utils.findRequiredViewAsType(source, R.id.recommend_title, "field 'recommendTitle'", TextView.class);
    target.majorRecyclerView = Utils.findRequiredViewAsType(source, R.id.major_RecyclerView, "field 'majorRecyclerView'", RecyclerView.class);
    target.tvSubjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_subject_title, "field 'tvSubjectTitle'", TextView.class);
    // Click-only views are found without a cast, since only setOnClickListener is needed; the
    // "method" description appears in the error message if the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the
    // previous one, so a rapid double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, so onViewClicked can switch on its id; all eight listeners
        // share this one handler.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home, "method 'onViewClicked'");
    viewIvHome = view;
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
    view = Utils.findRequiredView(source, R.id.layout_school_info, "method 'onViewClicked'");
    viewLayoutSchoolInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_grade, "method 'onViewClicked'");
    viewLayoutGrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_rate, "method 'onViewClicked'");
    viewLayoutRate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_score, "method 'onViewClicked'");
    viewLayoutScore = view;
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
    TestRateActivity target = this.target;
    // A second call fails here instead of touching an activity whose fields were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, which is what the check above detects on a repeat call.
    this.target = null;

    // Every view field set in the constructor is reset, releasing the activity's references into
    // the view tree.
    target.mTitle = null;
    target.layoutToolbar = null;
    target.tvGrade = null;
    target.ivLogo = null;
    target.tvSchoolName = null;
    target.tvSchool_info = null;
    target.tvEnrollProportion = null;
    target.tvForecastScore = null;
    target.superTitle = null;
    target.tvDescTitle = null;
    target.tvDetail = null;
    target.layoutDesc = null;
    target.tvMajorDetail = null;
    target.mRecommendRecyclerView = null;
    target.layoutRecommend = null;
    target.layoutVipMore = null;
    target.layoutMajor = null;
    target.layoutForecast = null;
    target.recommendTitle = null;
    target.majorRecyclerView = null;
    target.tvSubjectTitle = null;

    // The anonymous listeners capture the constructor's target parameter, not this field, so each
    // view keeps the activity reachable until its listener is removed here.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewIvHome.setOnClickListener(null);
    viewIvHome = null;
    viewSuperVip.setOnClickListener(null);
    viewSuperVip = null;
    viewLayoutSchoolInfo.setOnClickListener(null);
    viewLayoutSchoolInfo = null;
    viewLayoutGrade.setOnClickListener(null);
    viewLayoutGrade = null;
    viewLayoutRate.setOnClickListener(null);
    viewLayoutRate = null;
    viewLayoutScore.setOnClickListener(null);
    viewLayoutScore = null;
  }
}
