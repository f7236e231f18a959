/*
 * Shows ObjectBean.ListBean subjects in province_dialog_item rows; each row shows the subject
 * name, and its text color and background switch between a selected and an unselected look by the
 * item's isSelect flag.
 */
package auld.pasate.typical.ui.adapter;

import androidx.annotation.Nullable;

import auld.SyneLang.within.R;
import auld.pasate.typical.bean.ObjectBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 选择学科的适配器
 */

public class ObjectAdapter extends BaseQuickAdapter<ObjectBean.ListBean,BaseViewHolder> {

    public int type;

    public ObjectAdapter(@Nullable List<ObjectBean.ListBean> data) {
        super(R.layout.province_dialog_item,data);
    }

    @Override
    public void convert(BaseViewHolder helper, ObjectBean.ListBean item) {
        // Selected items get color_85f5 text on subject_bg_sel, unselected ones color_2c on
        // subject_bg; the flag is read only at bind time, so a changed item must be notified to
        // redraw.
        helper.setText(R.id.text,item.getSubject_name())
        .setTextColor(R.id.text,item.isSelect()?getContext().getResources().getColor(R.color.color_85f5):
        getContext().getResources().getColor(R.color.color_2c))
        .setBackgroundResource(R.id.text,item.isSelect()?R.drawable.subject_bg_sel:R.drawable.subject_bg
        );

    }

    public void onItemSelected(int pos){}

    /** Keeps the list's choice type (1 = pick one, 2 = pick three), as GradeInfoActivity sets it. */
    public void setType(int type){
        this.type = type;
    }
}
