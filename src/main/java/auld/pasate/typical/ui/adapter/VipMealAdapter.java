/*
 * Renders VIP package entries from PayInfoBean into vip_item rows, showing each entry's count with
 * a tagline and a background chosen by the entry's level.
 */
package auld.pasate.typical.ui.adapter;

import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import auld.SyneLang.within.R;
import auld.pasate.typical.bean.PayInfoBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

//vip套餐
public class VipMealAdapter extends BaseQuickAdapter<PayInfoBean.ListBean, BaseViewHolder> {


    public VipMealAdapter(@Nullable List<PayInfoBean.ListBean> data) {
        super(R.layout.vip_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, PayInfoBean.ListBean item) {

        // Level 1 gets the "fill in applications, go to a good university" tagline; every other
        // level, including unexpected ones, gets the two-line "make every point count" tagline.
        helper.setText(R.id.tv_count,item.getCount())
                .setText(R.id.tv_desc,item.getLevel()==1?"填报考志愿 读好大学":"让你的每一分\n都更有价值");

        LinearLayout viewById = helper.getView(R.id.layout_bg);

        // The same level test picks the background: level 1 uses vip_v1_bg and every other level
        // uses vip_v2_bg.
        helper.setBackgroundResource(R.id.layout_bg,item.getLevel()==1?R.drawable.vip_v1_bg:R.drawable.vip_v2_bg);






    }
}
