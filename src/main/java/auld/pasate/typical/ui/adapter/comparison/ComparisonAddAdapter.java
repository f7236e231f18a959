/*
 * Binds each RankSchool.SchoolListBean in a list of schools to a comparison_add_school_item row.
 * Each row shows the joined tags, a display name, a checked or unchecked mark and a logo loaded
 * with Glide. Implementing LoadMoreModule lets the base adapter offer its load-more support for
 * this list.
 */
package auld.pasate.typical.ui.adapter.comparison;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import auld.SyneLang.within.R;
import auld.pasate.typical.bean.RankSchool;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class ComparisonAddAdapter extends BaseQuickAdapter<RankSchool.SchoolListBean, BaseViewHolder> implements LoadMoreModule {

    public ComparisonAddAdapter(@Nullable List<RankSchool.SchoolListBean> data) {
        super(R.layout.comparison_add_school_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, RankSchool.SchoolListBean item) {
        List<String> tag = item.getTag();
        StringBuilder sb = new StringBuilder();
        // Every tag, even an empty one, appends itself plus a three-character separator, so tags A
        // and B build "A | B | " and the step below then drops its last two characters.
        for (String s : tag) {
            sb.append(s).append(" | ");
        }
        // The label is cleared when no tag produced text.
        helper.setText(R.id.tv_label, sb.length() > 1 ? sb.substring(0, sb.length() - 2) : "");
        // TextUtils.isEmpty treats null and "" alike, so either one falls back to getName().
        helper.setText(R.id.tv_school_name, TextUtils.isEmpty(item.getSchool()) ? item.getName() : item.getSchool());
        // The mark is set in both states, so a recycled row never keeps the previous item's check.
        helper.setImageResource(R.id.iv_check, item.isCheck() ? R.drawable.iv_comparison_checked : R.drawable.iv_comparison_check);
        ImageView imageView = helper.getView(R.id.iv_logo);

        Glide.with(getContext())
                .load(item.getImage())
                .centerCrop()
                .into(imageView);
    }
}
