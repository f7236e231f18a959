/*
 * Sends clicks on ShareFragment's two share options and its close button to onViewClicked, and
 * removes those listeners on unbind. ShareFragment has no bound fields, so only the three views
 * are kept here, to be cleared later.
 */
package auld.pasate.typical.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import auld.SyneLang.within.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShareFragment_ViewBinding implements Unbinder {
    public ShareFragment target;

    public View wechatView;
    public View friendView;
    public View closeView;

    @UiThread
    public ShareFragment_ViewBinding(final ShareFragment target, View source) {
        this.target = target;

        // findRequiredView throws if the id is absent from the inflated layout, and the error
        // message names onViewClicked.
        View wechatClickView = Utils.findRequiredView(source, R.id.tv_wechat, "method 'onViewClicked'");
        wechatView = wechatClickView;
        // Debouncing drops further taps that arrive before the main thread re-enables clicks, so
        // one quick double tap shares only once.
        wechatClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View friendClickView = Utils.findRequiredView(source, R.id.tv_friend, "method 'onViewClicked'");
        friendView = friendClickView;
        friendClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View closeClickView = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        closeView = closeClickView;
        closeClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws because target is already null. There are no fragment fields to
        // clear here, only the listeners.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        wechatView.setOnClickListener(null);
        wechatView = null;
        friendView.setOnClickListener(null);
        friendView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
