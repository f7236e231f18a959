/*
 * Shows SpecialtyBean items in specialty_all_item rows; the major name is always set, and the
 * item's select flag both colors layout_bg and toggles iv_label.
 */
package auld.pasate.typical.ui.adapter;

import androidx.annotation.Nullable;

import auld.SyneLang.within.R;
import auld.pasate.typical.bean.SpecialtyBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SpecialtyAdapter extends BaseQuickAdapter<SpecialtyBean,BaseViewHolder> {


    public SpecialtyAdapter(@Nullable List<SpecialtyBean> data) {
        super(R.layout.specialty_all_item,data);
    }

    @Override
    public void convert(BaseViewHolder helper, SpecialtyBean item) {
        // Selected rows get a white background with iv_label shown; unselected rows get base_color
        // with iv_label set invisible, so it still keeps its space.
        helper.setText(R.id.tv_specialtyName,item.getMajor_name())
                .setBackgroundColor(R.id.layout_bg,item.isSelect()? getContext().getResources().getColor(R.color.white):
                getContext().getResources().getColor(R.color.base_color))
                .setVisible(R.id.iv_label,item.isSelect());
    }
}
