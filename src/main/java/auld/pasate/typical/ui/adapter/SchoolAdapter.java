/*
 * Binds RankSchool.SchoolListBean items to rank_school_item rows: a tag line, the name_cn name,
 * the province in tv_city, and a center-cropped logo loaded by Glide; LoadMoreModule turns on
 * load-more.
 */
package auld.pasate.typical.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import auld.SyneLang.within.R;
import auld.pasate.typical.bean.RankSchool;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

/**
 * 院校列表的适配器
 */

public class SchoolAdapter extends BaseQuickAdapter<RankSchool.SchoolListBean,BaseViewHolder> implements LoadMoreModule {


    public SchoolAdapter(@Nullable List<RankSchool.SchoolListBean> data) {
        super(R.layout.rank_school_item,data);
    }

    @Override
    public void convert(BaseViewHolder helper, RankSchool.SchoolListBean item) {
        List<String> tags = item.getTag();
        StringBuilder builder = new StringBuilder();
        // Tags come from getTag(), which must not be null; ["A","B"] builds "A | B | ", and
        // removing the last two characters leaves "A | B ".
        for(String s : tags){
            builder.append(s).append(" | ");
        }
        // An empty tag list clears tv_label.
        helper.setText(R.id.tv_label,builder.length()>1?builder.substring(0,builder.length()-2):"");

        // Unlike CollectSchoolAdapter and DetailRecommendAdapter, the name here is always name_cn,
        // with no fallback to school_name.
        helper.setText(R.id.tv_school_name,item.getName_cn())
                .setText(R.id.tv_city,item.getProvince());
        Glide.with(getContext()).load(item.getImage())
                .centerCrop()
                .into(((ImageView)helper.getView(R.id.iv_logo)));
    }
}
