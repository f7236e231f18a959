/*
 * Shows school names from ChickenSchoolBean.ListBean entries, one discern_school_item row per
 * school, with only the school_name text bound and no selection or click state kept here.
 */
package auld.pasate.typical.ui.adapter.chicken;

import androidx.annotation.Nullable;

import auld.SyneLang.within.R;
import auld.pasate.typical.bean.ChickenSchoolBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

//学校
public class DiscernSchoolAdapter extends BaseQuickAdapter<ChickenSchoolBean.ListBean, BaseViewHolder> {


    public DiscernSchoolAdapter(@Nullable List<ChickenSchoolBean.ListBean> data) {
        super(R.layout.discern_school_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ChickenSchoolBean.ListBean item) {

        helper.setText(R.id.tv_schoolName,item.getSchool_name());

    }
}
