/*
 * Connects an AnalyseSearchActivity to its inflated layout. The constructor finds four views and
 * stores them in the activity's fields, then finds four clickable views and keeps them in this
 * object's own fields. All four clicks go to the activity's single onViewClicked, which tells them
 * apart by view id. unbind reverses both steps and may run only once.
 */
package auld.pasate.typical.ui.activity.analyse;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import auld.SyneLang.within.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Each look-up is a required one: the binding fails at construction if any of the eight ids is
 * absent from source.
 */
public class AnalyseSearchActivity_ViewBinding implements Unbinder {
  public AnalyseSearchActivity target;

  public View backView;

  public View shareView;

  public View homeView;

  public View sureView;

  @UiThread
  public AnalyseSearchActivity_ViewBinding(final AnalyseSearchActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    // A DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so one
    // tap runs onViewClicked only once.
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
    view = Utils.findRequiredView(source, R.id.layout_sure, "method 'onViewClicked'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The target is cleared before anything else, so a second call finds it null and throws instead
   * of touching fields that are already cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    AnalyseSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.etInput = null;
    target.mRecyclerView = null;
    target.tvCount = null;

    // The listeners are removed before the view references are dropped, because each anonymous
    // listener holds the activity through the captured target.
    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    homeView.setOnClickListener(null);
    homeView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
