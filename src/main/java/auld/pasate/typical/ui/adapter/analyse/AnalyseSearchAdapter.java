/*
 * Lists major search results as one analyse_search_item row per deepest-level major. Each row has
 * a tag badge styled by education level and a check icon that reflects selection, and the
 * load-more module lets results be appended page by page.
 */
package auld.pasate.typical.ui.adapter.analyse;

import androidx.annotation.Nullable;

import auld.SyneLang.within.R;
import auld.pasate.typical.bean.AllMajorBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

//搜索专业
public class AnalyseSearchAdapter extends BaseQuickAdapter<AllMajorBean.DataBean.ListBean.ListsBeanX.ListsBean, BaseViewHolder> implements LoadMoreModule {


    public AnalyseSearchAdapter(@Nullable List<AllMajorBean.DataBean.ListBean.ListsBeanX.ListsBean> data) {
        super(R.layout.analyse_search_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, AllMajorBean.DataBean.ListBean.ListsBeanX.ListsBean item) {
        // Only the exact tag "本科" (undergraduate) gets color_372d on nu_tv_bg; every other tag,
        // null included, gets color_85f5 on junior_tv_bg. The check icon is the checked image when
        // isSelect is true.
        helper.setText(R.id.tv_major_name,item.getMajor_name())
                .setText(R.id.tv_education_type,item.getTag())
                .setTextColor(R.id.tv_education_type,"本科".equals(item.getTag())?getContext().getResources().getColor(R.color.color_372d):getContext().getResources().getColor(R.color.color_85f5))
                .setBackgroundResource(R.id.tv_education_type,"本科".equals(item.getTag())?R.drawable.nu_tv_bg:R.drawable.junior_tv_bg)
                .setImageResource(R.id.iv_check,item.isSelect()?R.drawable.iv_comparison_checked:R.drawable.iv_comparison_check);

    }
}
