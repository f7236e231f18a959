/*
 * Shows each similar major from MajorDetailsBean as a similar_major_item row, with the major's
 * name as its only bound content.
 */
package auld.pasate.typical.ui.adapter.major;

import androidx.annotation.Nullable;

import auld.SyneLang.within.R;
import auld.pasate.typical.bean.MajorDetailsBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SimilarMajorAdapter extends BaseQuickAdapter<MajorDetailsBean.SimilarMajorListBean, BaseViewHolder> {

    public SimilarMajorAdapter(@Nullable List<MajorDetailsBean.SimilarMajorListBean> data) {
        super(R.layout.similar_major_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MajorDetailsBean.SimilarMajorListBean item) {
        // Only tv_majorName is written here; nothing else in the row changes from item to item.
        helper.setText(R.id.tv_majorName, item.getName());
    }
}
