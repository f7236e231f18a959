/*
 * Binds RecruitPlanBean items to recruit_plan_item rows showing school name, batch, major and plan
 * count, stripes layout_bg by position, and registers two text views as child-click targets;
 * LoadMoreModule turns on load-more.
 */
package auld.pasate.typical.ui.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import auld.SyneLang.within.R;
import auld.pasate.typical.bean.RecruitPlanBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

/**
 * 招生计划适配器
 */

public class RecruitPlanAdapter extends BaseQuickAdapter<RecruitPlanBean,BaseViewHolder> implements LoadMoreModule {


    public RecruitPlanAdapter( @Nullable List<RecruitPlanBean> data) {
        super(R.layout.recruit_plan_item,data);
        // Registering tv_major and tv_school_name lets an item-child-click listener set on this
        // adapter receive taps on those two views apart from whole-row clicks; taps on views not
        // added here give no child-click callback.
        addChildClickViewIds(R.id.tv_major);
        addChildClickViewIds(R.id.tv_school_name);
    }

    @Override
    public void convert(BaseViewHolder helper, RecruitPlanBean item) {
        helper.setText(R.id.tv_school_name,item.getSchool_name())
                .setText(R.id.tv_batch,item.getBatch())
                .setText(R.id.tv_major,item.getMajor())
                .setText(R.id.tv_plan_num,item.getPlan_num());
        // Even positions get white. Odd positions get a transparent background, so row 1 shows
        // what lies beneath.
        helper.setBackgroundColor(R.id.layout_bg,helper.getAdapterPosition()%2==0?
                getContext().getResources().getColor(R.color.white):Color.TRANSPARENT
        );

    }
}
