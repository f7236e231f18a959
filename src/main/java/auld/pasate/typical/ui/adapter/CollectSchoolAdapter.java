/*
 * Binds RankSchool.SchoolListBean items to school_collect_item rows: a name, a label line joined
 * from the summary labels, and a logo that Glide loads center-cropped into iv_logo.
 */
package auld.pasate.typical.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import auld.SyneLang.within.R;
import auld.pasate.typical.bean.RankSchool;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class CollectSchoolAdapter extends BaseQuickAdapter<RankSchool.SchoolListBean,BaseViewHolder> {


    public CollectSchoolAdapter(@Nullable List<RankSchool.SchoolListBean> data) {
        super(R.layout.school_collect_item,data);
    }

    @Override
    public void convert(BaseViewHolder helper, RankSchool.SchoolListBean item) {
        // school_name is shown when non-empty; a null or empty school_name shows name_cn instead.
        helper.setText(R.id.tv_school_name,TextUtils.isEmpty(item.getSchool_name())?item.getName_cn():item.getSchool_name());
        List<String> tags = item.getSummary_label();
        StringBuilder builder = new StringBuilder();
        // Each label is followed by " | ", so labels ["A","B"] build "A | B | ", and dropping its
        // last two characters leaves "A | B " in tv_label; getSummary_label() must not return
        // null, or this loop throws.
        for(String s : tags){
            builder.append(s).append(" | ");
        }
        // With no tags, tv_label is cleared.
        helper.setText(R.id.tv_label,builder.length()>1?builder.substring(0,builder.length()-2):"");
        // centerCrop scales the image to fill iv_logo and crops what overflows.
        Glide.with(getContext()).load(item.getImage())
                .centerCrop()
                .into(((ImageView)helper.getView(R.id.iv_logo)));
    }
}
