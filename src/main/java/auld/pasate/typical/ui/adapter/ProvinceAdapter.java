/*
 * Shows ProvinceBean items in province_dialog_item rows with the same selected and unselected
 * styling ObjectAdapter uses, taking the row text from one of three name fields.
 */
package auld.pasate.typical.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import auld.SyneLang.within.R;
import auld.pasate.typical.bean.ProvinceBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ProvinceAdapter extends BaseQuickAdapter<ProvinceBean,BaseViewHolder> {


    public ProvinceAdapter( @Nullable List<ProvinceBean> data) {
        super(R.layout.province_dialog_item,data);
    }

    @Override
    public void convert(BaseViewHolder helper, ProvinceBean item) {
        // The text is province if non-empty, else alias_name if non-empty, else area_name; an item
        // with empty province and alias_name "X" shows "X".
        helper.setText(R.id.text, TextUtils.isEmpty(item.getProvince())?
                (TextUtils.isEmpty(item.getAlias_name())?item.getArea_name():item.getAlias_name()):item.getProvince())
                .setTextColor(R.id.text,item.isSelect()? getContext().getResources().getColor(R.color.color_85f5):
                getContext().getResources().getColor(R.color.color_2c))
                .setBackgroundResource(R.id.text,item.isSelect()?R.drawable.subject_bg_sel:R.drawable.subject_bg);
    }
}
