/*
 * Shows SpecialtyBean.ListsBean entries in specialty_child_item rows, with only the major name
 * written to tv_name.
 */
package auld.pasate.typical.ui.adapter;

import androidx.annotation.Nullable;

import auld.SyneLang.within.R;
import auld.pasate.typical.bean.SpecialtyBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SpecialtyChildAdapter extends BaseQuickAdapter<SpecialtyBean.ListsBean,BaseViewHolder> {


    public SpecialtyChildAdapter(@Nullable List<SpecialtyBean.ListsBean> data) {
        // Passing null starts the adapter empty; items can be supplied later through setList.
        super(R.layout.specialty_child_item,data);
    }

    @Override
    public void convert(BaseViewHolder helper, SpecialtyBean.ListsBean item) {
        helper.setText(R.id.tv_name,item.getMajor_name());
    }
}
