/*
 * Renders recommended schools as comparison_remmend_school_item rows with joined tags, a display
 * name, a Glide-loaded logo and an add-to-comparison button. The button's colour and label follow
 * the item's isAdd flag. The button is registered for child clicks, and the adapter itself never
 * changes isAdd, so reacting to a tap is left to the listener.
 */
package auld.pasate.typical.ui.adapter.comparison;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import auld.SyneLang.within.R;
import auld.pasate.typical.bean.RankSchool;

import com.allen.library.SuperButton;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class ComparisonRecommendAdapter extends BaseQuickAdapter<RankSchool.SchoolListBean, BaseViewHolder> implements LoadMoreModule {

    public ComparisonRecommendAdapter(@Nullable List<RankSchool.SchoolListBean> data) {
        super(R.layout.comparison_remmend_school_item, data);
        addChildClickViewIds(R.id.super_add);
    }

    @Override
    public void convert(BaseViewHolder helper, RankSchool.SchoolListBean item) {
        List<String> tag = item.getTag();
        StringBuilder sb = new StringBuilder();
        // Each tag adds itself and " | ", so any non-empty list passes the length check below, and
        // two characters of the final separator are then removed.
        for (String s : tag) {
            sb.append(s).append(" | ");
        }

        // The description is cleared when no tag produced text.
        helper.setText(R.id.tv_desc, sb.length() > 1 ? sb.substring(0, sb.length() - 2) : "");
        helper.setText(R.id.tv_school_name, TextUtils.isEmpty(item.getSchool()) ? item.getName() : item.getSchool());
        ImageView imageView = helper.getView(R.id.iv_logo);
        Glide.with(getContext())
                .load(item.getImage())
                .centerCrop()
                .into(imageView);
        SuperButton superButton = helper.getView(R.id.super_add);
        // Both branches set a colour because rows are recycled; setting only one would leave the
        // previous item's colour on the button.
        if (item.isAdd()) {
            superButton.setShapeSolidColor(getContext().getResources().getColor(R.color.color_fb));
        } else {
            superButton.setShapeSolidColor(getContext().getResources().getColor(R.color.color_85f5));
        }
        // The label switches between "已加对比" (already added to comparison) and "加入对比" (add to
        // comparison).
        superButton.setText(item.isAdd() ? "已加对比" : "加入对比");
        // Applies the shape after the colour has been chosen, so the new solid colour takes
        // effect.
        superButton.setUseShape();
    }
}
