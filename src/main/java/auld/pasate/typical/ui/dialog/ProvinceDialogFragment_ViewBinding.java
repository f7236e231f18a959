/*
 * Binds ProvinceDialogFragment's RecyclerView field to the view with id mlist and clears it again
 * on unbind. The constructor throws if that view is missing or is not a RecyclerView.
 */
package auld.pasate.typical.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import auld.SyneLang.within.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProvinceDialogFragment_ViewBinding implements Unbinder {
    public ProvinceDialogFragment target;

    @UiThread
    public ProvinceDialogFragment_ViewBinding(ProvinceDialogFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mlist, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProvinceDialogFragment target = this.target;
        // Throws on a second unbind, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
