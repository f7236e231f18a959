/*
 * Wires an analysis activity to its layout. The constructor looks up each required child of the
 * given root view and stores the text views and the recycler view in the activity's fields. It
 * also routes clicks from nine views to the activity's single onViewClicked handler, and keeps
 * those nine views so that unbind can detach their listeners later. Construction comes first, and
 * unbind may run only once; after it, the activity's view fields are null.
 */
package auld.pasate.typical.ui.activity.analyse;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import auld.SyneLang.within.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Implements the ButterKnife Unbinder contract so the owner can release view references and click
 * listeners when the screen is torn down.
 */
public class GradeAnalyseActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in. unbind sets it to null, and that null also marks the
     * bindings as already cleared.
     */
    public GradeAnalyseActivity target;

    /**
     * Each of these nine views is kept only so unbind can clear its listener. The activity-side
     * fields, such as tvArea, are assigned separately.
     */
    public View viewTvArea;
    public View viewTvMajor;
    public View viewIvBack;
    public View viewIvShare;
    public View viewIvHome;
    public View viewLayoutSprint;
    public View viewLayoutGrade;
    public View viewLayoutReliable;
    public View viewLayoutInsurance;

    @UiThread
    public GradeAnalyseActivity_ViewBinding(final GradeAnalyseActivity target, View source) {
        // Each lookup below throws if the id is absent from source, and puts the quoted
        // description in the message. A layout lacking any of these ids therefore fails during
        // construction, not later with a null field.
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
        target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
        target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
        target.tvRanking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tvRanking'", TextView.class);
        target.tvSameScore = Utils.findRequiredViewAsType(source, R.id.tv_same_score, "field 'tvSameScore'", TextView.class);
        target.tvBatch = Utils.findRequiredViewAsType(source, R.id.tv_batch, "field 'tvBatch'", TextView.class);
        target.tvBatchScore = Utils.findRequiredViewAsType(source, R.id.tv_batch_score, "field 'tvBatchScore'", TextView.class);
        // tv_area is both stored on the activity and clickable. It is found once as a plain View
        // and then cast, so one lookup serves both the field and the listener.
        view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onViewClicked'");
        target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
        viewTvArea = view;
        // DebouncingOnClickListener filters rapid repeat taps before calling doClick. Every
        // listener here forwards to the same onViewClicked, which must tell sources apart by the
        // clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_major, "field 'tvMajor' and method 'onViewClicked'");
        target.tvMajor = Utils.castView(view, R.id.tv_major, "field 'tvMajor'", TextView.class);
        viewTvMajor = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Plain display fields with no listener, so no View reference is kept for them here.
        target.tvLevelOneNumber = Utils.findRequiredViewAsType(source, R.id.tv_level_one_number, "field 'tvLevelOneNumber'", TextView.class);
        target.tvLevelTwoNumber = Utils.findRequiredViewAsType(source, R.id.tv_level_two_number, "field 'tvLevelTwoNumber'", TextView.class);
        target.tvLevelThreeNumber = Utils.findRequiredViewAsType(source, R.id.tv_level_three_number, "field 'tvLevelThreeNumber'", TextView.class);
        // Only the RecyclerView is bound here; any adapter or layout manager for it is not set up
        // by this binding.
        target.mScreenRecyclerView = Utils.findRequiredViewAsType(source, R.id.mScreenRecyclerView, "field 'mScreenRecyclerView'", RecyclerView.class);
        // Back, share, home and the four layout rows are click-only. No activity field is
        // assigned, and the View is remembered here only for unbind.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
        viewIvShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_home, "method 'onViewClicked'");
        viewIvHome = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_sprint, "method 'onViewClicked'");
        viewLayoutSprint = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_grade, "method 'onViewClicked'");
        viewLayoutGrade = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_reliable, "method 'onViewClicked'");
        viewLayoutReliable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_insurance, "method 'onViewClicked'");
        viewLayoutInsurance = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Order matters. target is copied into a local and cleared first, so a second call throws
        // instead of silently running again.
        GradeAnalyseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point, any activity code that reads these fields, such as a late callback,
        // sees null.
        target.mTitle = null;
        target.tvGrade = null;
        target.tvYear = null;
        target.tvRanking = null;
        target.tvSameScore = null;
        target.tvBatch = null;
        target.tvBatchScore = null;
        target.tvArea = null;
        target.tvMajor = null;
        target.tvLevelOneNumber = null;
        target.tvLevelTwoNumber = null;
        target.tvLevelThreeNumber = null;
        target.mScreenRecyclerView = null;

        // Removing the listeners drops the anonymous classes that capture target, so these views
        // no longer reach the activity through them. The stored views are then released too.
        viewTvArea.setOnClickListener(null);
        viewTvArea = null;
        viewTvMajor.setOnClickListener(null);
        viewTvMajor = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewIvShare.setOnClickListener(null);
        viewIvShare = null;
        viewIvHome.setOnClickListener(null);
        viewIvHome = null;
        viewLayoutSprint.setOnClickListener(null);
        viewLayoutSprint = null;
        viewLayoutGrade.setOnClickListener(null);
        viewLayoutGrade = null;
        viewLayoutReliable.setOnClickListener(null);
        viewLayoutReliable = null;
        viewLayoutInsurance.setOnClickListener(null);
        viewLayoutInsurance = null;
    }
}
