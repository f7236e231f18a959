/*
 * Fills a comparison_item row with one school's comparison fields from
 * ComparisonDetailsBean.ListBean, turning numeric flags into Chinese yes/no and private/public
 * labels.
 */
package auld.pasate.typical.ui.adapter.comparison;

import androidx.annotation.Nullable;

import auld.SyneLang.within.R;
import auld.pasate.typical.bean.ComparisonDetailsBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ComparisonDetailsAdapter extends BaseQuickAdapter<ComparisonDetailsBean.ListBean, BaseViewHolder> {

    public ComparisonDetailsAdapter(@Nullable List<ComparisonDetailsBean.ListBean> data) {
        super(R.layout.comparison_item, data);
        // Registers tv_detail so taps on it are delivered to the adapter's child-click listener.
        addChildClickViewIds(R.id.tv_detail);
    }

    @Override
    public void convert(BaseViewHolder helper, ComparisonDetailsBean.ListBean item) {
        // A flag counts only when it is exactly 1: is_985 of 1 shows "是" (yes), while 0 or any
        // other value shows "否" (no); school_nature 1 maps to "私立" (private), anything else to
        // "公立" (public). The setters return the holder, so they chain.
        helper.setText(R.id.tv_schoolName, item.getSchool_name())
                .setText(R.id.tv_min_score, item.getMin_score())
                .setText(R.id.tv_plan_number, item.getPlan_number())
                .setText(R.id.tv_education_type, item.getEducation_type())
                .setText(R.id.tv_is_985, item.getIs_985() == 1 ? "是" : "否")
                .setText(R.id.tv_is_211, item.getIs_211() == 1 ? "是" : "否")
                .setText(R.id.tv_is_double_top, item.getIs_double_top() == 1 ? "是" : "否")
                .setText(R.id.tv_school_nature, item.getSchool_nature() == 1 ? "私立" : "公立")
                .setText(R.id.tv_school_type, item.getSchool_type())
                .setText(R.id.tv_rank, item.getRank());
    }

}
