/*
 * Shows provinces as a selectable list with one discern_city_item row per ChickenSchoolBean. Each
 * row carries the province name, and the selected one is highlighted.
 */
package auld.pasate.typical.ui.adapter.chicken;

import androidx.annotation.Nullable;

import auld.SyneLang.within.R;
import auld.pasate.typical.bean.ChickenSchoolBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

//城市
public class DiscernCityAdapter extends BaseQuickAdapter<ChickenSchoolBean, BaseViewHolder> {


    public DiscernCityAdapter(@Nullable List<ChickenSchoolBean> data) {
        super(R.layout.discern_city_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ChickenSchoolBean item) {

        // A selected row gets a white background with color_22 text and the others get base_color
        // with color_43, so the selection lives only in each bean's isSelect flag.
        helper.setText(R.id.tv_provinceName,item.getProvince_name())
                .setBackgroundColor(R.id.layout_bg,item.isSelect()?getContext().getResources().getColor(R.color.white):getContext().getResources().getColor(R.color.base_color))
                .setTextColor(R.id.tv_provinceName,item.isSelect()?getContext().getResources().getColor(R.color.color_22):getContext().getResources().getColor(R.color.color_43));
    }
}
