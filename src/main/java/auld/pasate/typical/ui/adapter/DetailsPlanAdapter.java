/*
 * Shows SchoolDetailBean.EnrollPlanList items in detail_plan_item rows: major name, tuition, major
 * demand and plan count go into four text views, and layout_bg is striped by adapter position.
 */
package auld.pasate.typical.ui.adapter;

import androidx.annotation.Nullable;

import auld.SyneLang.within.R;
import auld.pasate.typical.bean.SchoolDetailBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 院校招生计划; 适配器
 */

public class DetailsPlanAdapter extends BaseQuickAdapter<SchoolDetailBean.EnrollPlanList,BaseViewHolder>{


    public DetailsPlanAdapter( @Nullable List<SchoolDetailBean.EnrollPlanList> data) {
        super(R.layout.detail_plan_item,data);
    }

    @Override
    public void convert(BaseViewHolder helper,SchoolDetailBean.EnrollPlanList item) {
        helper.setText(R.id.tv_major_name,item.getMajor_name())
                .setText(R.id.tv_tuition,item.getTuition())
                .setText(R.id.tv_major_demand,item.getMajor_demand())
                .setText(R.id.tv_plan_num,item.getPlan_num());
        // Odd positions get color_f9 and even ones white, so positions 0, 1, 2 come out white,
        // color_f9, white; the stripe follows position, not the item.
        helper.setBackgroundColor(R.id.layout_bg,helper.getAdapterPosition()%2!=0?
                getContext().getResources().getColor(R.color.color_f9):getContext().getResources().getColor(R.color.white)
        );
    }
}
