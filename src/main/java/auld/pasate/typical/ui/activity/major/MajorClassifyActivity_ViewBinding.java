/*
 * Connects MajorClassifyActivity to its inflated layout. The constructor looks up four views into
 * the activity's fields and routes clicks on the back, share and home icons to onViewClicked;
 * unbind undoes both steps. The three click views are kept in fields so that unbind can detach
 * their listeners.
 */
package auld.pasate.typical.ui.activity.major;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import auld.SyneLang.within.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MajorClassifyActivity_ViewBinding implements Unbinder {
    public MajorClassifyActivity activity;
    public View backView;
    public View shareView;
    public View homeView;

    /**
     * Each required lookup throws IllegalStateException if the id is missing from source or the
     * view has another class, and the message names the field.
     */
    @UiThread
    public MajorClassifyActivity_ViewBinding(MajorClassifyActivity activity, View source) {
        this.activity = activity;
        activity.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
        activity.tvSpecialtyName = Utils.findRequiredViewAsType(source, R.id.tv_specialtyName, "field 'tvSpecialtyName'", TextView.class);
        activity.tvEducationType = Utils.findRequiredViewAsType(source, R.id.tv_educationType, "field 'tvEducationType'", TextView.class);
        activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        // The debouncing listener ignores a repeat click that arrives before the previous one has
        // been handled. It captures the constructor parameter activity, not the field, so nulling
        // the field alone would not release the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_home, "method 'onViewClicked'");
        homeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MajorClassifyActivity target = activity;
        // A second call fails here, because the first call set activity to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        target.mTitle = null;
        target.tvSpecialtyName = null;
        target.tvEducationType = null;
        target.mRecyclerView = null;

        // Removing each listener is what releases the activity reference held by that anonymous
        // listener.
        backView.setOnClickListener(null);
        backView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        homeView.setOnClickListener(null);
        homeView = null;
    }
}
