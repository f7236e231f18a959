/*
 * Binds school search results into rows that show a name, a type badge and a logo loaded with
 * Glide from the item's image address. LoadMoreModule turns on the library's paging support.
 */
package auld.pasate.typical.ui.adapter.search;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import auld.SyneLang.within.R;
import auld.pasate.typical.bean.SearchResultBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class SearchSchoolAdapter extends BaseQuickAdapter<SearchResultBean.SchoolListBean, BaseViewHolder> implements LoadMoreModule {
    public SearchSchoolAdapter(@Nullable List<SearchResultBean.SchoolListBean> data) {
        super(R.layout.search_result_school_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SearchResultBean.SchoolListBean item) {
        // The name falls back to getSchool_name when getName is null or empty, and isChicken picks
        // which badge drawable is shown.
        helper.setText(R.id.tv_name, TextUtils.isEmpty(item.getName())?item.getSchool_name():item.getName())
                .setImageResource(R.id.iv_schoolType, item.isChicken()?R.drawable.iv_chicken_school:R.drawable.iv_normal_school);
        // The same logo drawable serves as the placeholder while the image loads and as the error
        // image when the load fails.
        RequestOptions requestOptions = RequestOptions.placeholderOf(R.drawable.school_logo)
                .error(R.drawable.school_logo);
        Glide.with(getContext())
                .load(item.getImage())
                .centerCrop()
                .apply(requestOptions)
                .into((ImageView) helper.getView(R.id.iv_logo));
    }
}
