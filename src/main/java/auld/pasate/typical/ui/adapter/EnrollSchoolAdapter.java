/*
 * Lists SearchResultBean.SchoolListBean items in popuwindow_item rows, each showing only the
 * item's name in tv_text; LoadMoreModule turns on load-more support.
 */
package auld.pasate.typical.ui.adapter;

import androidx.annotation.Nullable;

import auld.SyneLang.within.R;
import auld.pasate.typical.bean.SearchResultBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

/**
 * 录取学校的适配器
 */

public class EnrollSchoolAdapter extends BaseQuickAdapter<SearchResultBean.SchoolListBean,BaseViewHolder> implements LoadMoreModule {
    public EnrollSchoolAdapter(@Nullable List<SearchResultBean.SchoolListBean> data) {
        // popuwindow_item must contain tv_text, since convert writes the name there for each row.
        super(R.layout.popuwindow_item,data);
    }

    @Override
    public void convert(BaseViewHolder helper, SearchResultBean.SchoolListBean item) {
        helper.setText(R.id.tv_text,item.getName());
    }
}
