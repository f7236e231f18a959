/*
 * Binds the fragment's RecyclerView and SwipeRefreshLayout fields to views found in a source view,
 * and clears them on unbind so the fragment stops holding those views.
 */
package auld.pasate.typical.ui.activity.collect;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import auld.SyneLang.within.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CollectSchoolFragment_ViewBinding implements Unbinder {
  public CollectSchoolFragment target;

  @UiThread
  public CollectSchoolFragment_ViewBinding(CollectSchoolFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or has another type, and the quoted field
    // name appears in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectSchoolFragment target = this.target;
    // A second unbind finds target already null and throws, so a binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
