/*
 * Binds MajorClassifyBean items to major_classify_item rows: the major name plus school system,
 * level_name1 and type, all three read from the item's info object.
 */
package auld.pasate.typical.ui.adapter;

import androidx.annotation.Nullable;

import auld.SyneLang.within.R;
import auld.pasate.typical.bean.MajorClassifyBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 专业分类的适配器
 */

public class MajorClasslfyAdapter extends BaseQuickAdapter<MajorClassifyBean,BaseViewHolder> {


    public MajorClasslfyAdapter(@Nullable List<MajorClassifyBean> data) {
        super(R.layout.major_classify_item,data);
    }

    @Override
    public void convert(BaseViewHolder helper, MajorClassifyBean item) {
        // getInfo() must not be null, since three of the four setText calls read from it.
        helper.setText(R.id.tv_specialtyName,item.getMajor_name())
                .setText(R.id.tv_educationYear,item.getInfo().getSchool_system())
                .setText(R.id.tv_level_name,item.getInfo().getLevel_name1())
                .setText(R.id.tv_educationType,item.getInfo().getType());
    }
}
