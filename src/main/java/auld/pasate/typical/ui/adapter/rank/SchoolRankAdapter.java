/*
 * Binds RankSchool.SchoolLevelBean options to province_dialog_item rows, setting each name and
 * giving selected entries, as flagged by isSelect, a distinct colour and background.
 */
package auld.pasate.typical.ui.adapter.rank;

import androidx.annotation.Nullable;

import auld.SyneLang.within.R;
import auld.pasate.typical.bean.RankSchool;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SchoolRankAdapter extends BaseQuickAdapter<RankSchool.SchoolLevelBean, BaseViewHolder> {

    public SchoolRankAdapter(@Nullable List<RankSchool.SchoolLevelBean> data) {
        super(R.layout.province_dialog_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, RankSchool.SchoolLevelBean item) {
        helper.setText(R.id.text, item.getName());

        // When isSelect is true the text uses color_85f5 over subject_bg_sel, otherwise color_2c
        // over subject_bg. Each bind writes both, so recycled rows reflect only the current item.
        helper.setTextColor(R.id.text, item.isSelect() ? getContext().getResources().getColor(R.color.color_85f5) : getContext().getResources().getColor(R.color.color_2c));
        helper.setBackgroundResource(R.id.text, item.isSelect() ? R.drawable.subject_bg_sel : R.drawable.subject_bg);

    }

}
