/*
 * Shows each major from a search result as a row with its name and type, and through
 * LoadMoreModule lets the list library's load-more support page in further results.
 */
package auld.pasate.typical.ui.adapter.search;

import androidx.annotation.Nullable;

import auld.SyneLang.within.R;
import auld.pasate.typical.bean.SearchResultBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class SearchMajorAdapter extends BaseQuickAdapter<SearchResultBean.MajorListBean, BaseViewHolder> implements LoadMoreModule {
    public SearchMajorAdapter(@Nullable List<SearchResultBean.MajorListBean> data) {
        super(R.layout.search_result_major_item, data);
    }

    /**
     * Both texts are set exactly as the bean returns them, with no fallback for empty values.
     */
    @Override
    public void convert(BaseViewHolder helper, SearchResultBean.MajorListBean item) {
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_type, item.getType());
    }
}
