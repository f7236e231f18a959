/*
 * Looks up the fragment's RecyclerView and SwipeRefreshLayout from the root view, throwing if
 * either id is missing or the view has another type. unbind nulls both fields. There are no click
 * handlers, so no views are kept beyond the target.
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

public class CollectMajorFragment_ViewBinding implements Unbinder {
  public CollectMajorFragment target;

  @UiThread
  public CollectMajorFragment_ViewBinding(CollectMajorFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first turns a repeated unbind into an IllegalStateException.
    CollectMajorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
