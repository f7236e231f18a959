/*
 * Lists university search results with paging support, one search_chicken_item row per school,
 * showing the name and an icon that depends on the kind of school.
 */
package auld.pasate.typical.ui.adapter.chicken;

import androidx.annotation.Nullable;

import auld.SyneLang.within.R;
import auld.pasate.typical.bean.SearchResultBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

/*
搜索大学的搜索结果
 */
public class DiscernSearchAdapter extends BaseQuickAdapter<SearchResultBean.SchoolListBean, BaseViewHolder> implements LoadMoreModule {


    public DiscernSearchAdapter(@Nullable List<SearchResultBean.SchoolListBean> data) {
        super(R.layout.search_chicken_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SearchResultBean.SchoolListBean item) {

        // isChicken true selects iv_chicken_school and false selects iv_normal_school, so each row
        // gets one of the two icons.
        helper.setText(R.id.tv_name,item.getName())
                .setImageResource(R.id.iv_schoolType,item.isChicken()?R.drawable.iv_chicken_school:R.drawable.iv_normal_school);
    }
}
