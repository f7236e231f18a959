/*
 * Fills search_result_major_item rows from MajorCollectBean items, with the major name in tv_name
 * and the tag in tv_type; LoadMoreModule turns on the adapter's load-more support.
 */
package auld.pasate.typical.ui.adapter;

import androidx.annotation.Nullable;

import auld.SyneLang.within.R;
import auld.pasate.typical.bean.MajorCollectBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class CollectMajorAdapter extends BaseQuickAdapter<MajorCollectBean,BaseViewHolder> implements LoadMoreModule {

    public CollectMajorAdapter(@Nullable List<MajorCollectBean> data) {
        // The given list becomes the adapter's data; passing null starts the adapter with an empty
        // list.
        super(R.layout.search_result_major_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MajorCollectBean item) {
        helper.setText(R.id.tv_name, item.getMajor_name())
                .setText(R.id.tv_type, item.getTag());
    }
}
