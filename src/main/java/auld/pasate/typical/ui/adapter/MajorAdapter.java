/*
 * Binds MajorBean items to forecast_mojar_item rows showing the major name and its enrollment
 * proportion.
 */
package auld.pasate.typical.ui.adapter;

import androidx.annotation.Nullable;

import auld.SyneLang.within.R;
import auld.pasate.typical.bean.MajorBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 专业的适配器
 */

public class MajorAdapter extends BaseQuickAdapter<MajorBean,BaseViewHolder> {


    public MajorAdapter(@Nullable List<MajorBean> data) {
        super(R.layout.forecast_mojar_item,data);
    }

    @Override
    public void convert(BaseViewHolder helper, MajorBean item) {
        // The proportion is shown with "%" appended by string concatenation, so a value of 35
        // shows as "35%".
        helper.setText(R.id.tv_major_name,item.getMajor_name())
                .setText(R.id.tv_major_enrollProportion,item.getMajorEnrollProportion()+"%");
    }
}
