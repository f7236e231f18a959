/*
 * Binds SearchAllActivity's annotated view fields and click handler to a view tree, and undoes
 * that in unbind. The constructor looks up each view by id and fails with the quoted field or
 * method name if a required view is missing or has the wrong type. It attaches a debouncing click
 * listener to five of the views, and each listener forwards to onViewClicked. Those five views are
 * kept in fields so unbind can detach their listeners after nulling the activity's fields; a
 * second unbind throws.
 */
package auld.pasate.typical.ui.activity;

import android.view.View;
import android.widget.EditText;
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

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SearchAllActivity_ViewBinding implements Unbinder {
    public SearchAllActivity target;

    /**
     * Held only so that unbind can remove their click listeners.
     */
    public View shareView;
    public View homeView;
    public View backView;
    public View schoolView;
    public View specialtyView;

    @UiThread
    public SearchAllActivity_ViewBinding(final SearchAllActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
        // ivShare is both a field and a click source. Its view is found once, cast for the field,
        // and kept for listener removal.
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        shareView = view;
        // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick. Every
        // listener here passes the clicked view to onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_home, "field 'ivHome' and method 'onViewClicked'");
        target.ivHome = Utils.castView(view, R.id.iv_home, "field 'ivHome'", ImageView.class);
        homeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
        target.tvSchoolNu = Utils.findRequiredViewAsType(source, R.id.tv_school_nu, "field 'tvSchoolNu'", TextView.class);
        target.tvSpecialty = Utils.findRequiredViewAsType(source, R.id.tv_specialty, "field 'tvSpecialty'", TextView.class);
        target.tvSpecialtyNu = Utils.findRequiredViewAsType(source, R.id.tv_specialty_nu, "field 'tvSpecialtyNu'", TextView.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.layoutIndicator = Utils.findRequiredViewAsType(source, R.id.layout_indicator, "field 'layoutIndicator'", LinearLayout.class);
        // iv_back, layout_school and layout_specialty have no fields, only the click method, so
        // they are looked up but not cast.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_school, "method 'onViewClicked'");
        schoolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_specialty, "method 'onViewClicked'");
        specialtyView = view;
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
        SearchAllActivity target = this.target;
        // target doubles as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.ivShare = null;
        target.ivHome = null;
        target.etInput = null;
        target.mRecyclerView = null;
        target.tvSchool = null;
        target.tvSchoolNu = null;
        target.tvSpecialty = null;
        target.tvSpecialtyNu = null;
        target.magicIndicator = null;
        target.layoutIndicator = null;

        // Listeners are removed so these views no longer point into the activity.
        shareView.setOnClickListener(null);
        shareView = null;
        homeView.setOnClickListener(null);
        homeView = null;
        backView.setOnClickListener(null);
        backView = null;
        schoolView.setOnClickListener(null);
        schoolView = null;
        specialtyView.setOnClickListener(null);
        specialtyView = null;
    }
}
