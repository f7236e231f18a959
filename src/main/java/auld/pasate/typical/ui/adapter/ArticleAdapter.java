/*
 * Shows ArticleBean items as list rows: convert puts pv and title into two text views and has
 * Glide load the cover into iv_img. Implementing LoadMoreModule turns on BaseQuickAdapter's
 * load-more support for this list.
 */
package auld.pasate.typical.ui.adapter;

import android.widget.ImageView;

import auld.SyneLang.within.R;
import auld.pasate.typical.bean.ArticleBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;

/**
 * 文章的适配器
 */

public class ArticleAdapter extends BaseQuickAdapter<ArticleBean,BaseViewHolder> implements LoadMoreModule {

    protected ArticleAdapter() {
        // Passes layout id 0 and no starting data; being protected, the constructor can be called
        // only from subclasses or this package.
        super(0, null);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ArticleBean articleBean) {
        baseViewHolder.setText(R.id.tv_pv, articleBean.getPv())
                .setText(R.id.tv_title, articleBean.getTitle());
        Glide.with(getContext()).load(articleBean.getCover())
                .into((ImageView) baseViewHolder.getView(R.id.iv_img));
    }
}
