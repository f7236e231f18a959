/*
 * Lists ranked schools. Each row has the school's tags joined into one label, a name, a logo
 * loaded with Glide, and an admission-probability field. The vip flag, set from outside before
 * binding, decides whether that field shows a percentage or a VIP-only notice.
 */
package auld.pasate.typical.ui.adapter.analyse;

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

public class UniversitySchoolAdapter extends BaseQuickAdapter<RankSchool.SchoolListBean, BaseViewHolder> implements LoadMoreModule{
    /**
     * This flag is read on every bind, so a change affects only rows bound after it unless the
     * list is refreshed.
     */
    public boolean vip;//是否是vip，vip页面和非vip页面样式不同


    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public UniversitySchoolAdapter(@Nullable List<RankSchool.SchoolListBean> data) {
        super(R.layout.analyse_school_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, RankSchool.SchoolListBean item) {

        //用" | "拼接标签
        List<String> tag = item.getTag();
        // Tags [A, B] build "A | B | ", and dropping the last two characters leaves "A | B ". With
        // no tags the builder stays empty and tv_label is cleared.
        StringBuilder sb=new StringBuilder();
        // Each tag is followed by the separator, so the final separator is trimmed below.
        for (String s : tag) {
            sb.append(s).append(" | ");
        }
        helper.setText(R.id.tv_label,sb.length()>1?sb.substring(0,sb.length()-2):"");

        // The name falls back to getName when getSchool is empty. With vip on, the small VIP icon
        // is hidden and enrollProportion is rounded, so 72.5 shows "73%"; otherwise the notice is
        // shown in color_c340.
        helper.setText(R.id.tv_school_name, TextUtils.isEmpty(item.getSchool())?item.getName():item.getSchool())
                .setGone(R.id.iv_vip,vip)//vip隐藏小图标
                .setText(R.id.tv_vip_status,vip? Math.round(item.getEnrollProportion())+"%":"概率仅VIP可见")
                .setTextColor(R.id.tv_vip_status,vip?getContext().getResources().getColor(R.color.color_372d):getContext().getResources().getColor(R.color.color_c340));
        //加载图片
        Glide.with(getContext())
                .load(item.getImage())
                .centerCrop()
                .into((ImageView) helper.getView(R.id.iv_logo));

    }
}
