/*
 * Wires ComparisonDetailsActivity to its layout: it finds five display views into the activity's
 * fields and attaches click listeners to four views, all forwarding to onViewClicked, which
 * switches on the view id. Each clicked view is also kept in a field so unbind can detach its
 * listener.
 */
package auld.pasate.typical.ui.activity.comparison;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import auld.SyneLang.within.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ComparisonDetailsActivity_ViewBinding implements Unbinder {
  public ComparisonDetailsActivity target;

  /**
   * Held only for unbind, which removes the listener and drops the reference; the three fields
   * below work the same way.
   */
  public View backView;

  public View shareView;

  public View homeView;

  public View gradeView;

  @UiThread
  public ComparisonDetailsActivity_ViewBinding(ComparisonDetailsActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvScoreTitle = Utils.findRequiredViewAsType(source, R.id.tv_score_title, "field 'tvScoreTitle'", TextView.class);
    target.tvPlanTitle = Utils.findRequiredViewAsType(source, R.id.tv_plan_title, "field 'tvPlanTitle'", TextView.class);
    View view;
    // findRequiredView throws when the id is missing and names the method in its message, so the
    // layout must contain all four clickable ids.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after another one, so rapid taps
    // reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home, "method 'onViewClicked'");
    homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_grade, "method 'onViewClicked'");
    gradeView = view;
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
    ComparisonDetailsActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of dereferencing view fields
    // that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.tvGrade = null;
    target.mRecyclerView = null;
    target.tvScoreTitle = null;
    target.tvPlanTitle = null;

    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    homeView.setOnClickListener(null);
    homeView = null;
    gradeView.setOnClickListener(null);
    gradeView = null;
  }
}
