/*
 * Shows CategoryList.ListBean items in help_title_item rows, setting the name and choosing the
 * iv_logo icon by the row's adapter position rather than by any field of the item.
 */
package auld.pasate.typical.ui.adapter;

import androidx.annotation.Nullable;

import auld.SyneLang.within.R;
import auld.pasate.typical.bean.CategoryList;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class HelpTitleAdapter extends BaseQuickAdapter<CategoryList.ListBean,BaseViewHolder> {


    public HelpTitleAdapter( @Nullable List<CategoryList.ListBean> data) {
        super(R.layout.help_title_item,data);
    }

    @Override
    public void convert(BaseViewHolder helper, CategoryList.ListBean item) {
        helper.setText(R.id.tv_name,item.getName());
        // Position 0 gets question_account, 1 question_vip, 2 question_volunteer and 3
        // question_other, so reordering the list changes which item gets which icon; from position
        // 4 on no case matches and iv_logo is left as it was.
        switch (helper.getAdapterPosition()){
            case 0:
                helper.setImageResource(R.id.iv_logo,R.drawable.question_account);
                break;
            case 1:
                helper.setImageResource(R.id.iv_logo,R.drawable.question_vip);
                break;
            case 2:
                helper.setImageResource(R.id.iv_logo,R.drawable.question_volunteer);
                break;
            case 3:
                helper.setImageResource(R.id.iv_logo,R.drawable.question_other);
                break;
        }
    }
}
