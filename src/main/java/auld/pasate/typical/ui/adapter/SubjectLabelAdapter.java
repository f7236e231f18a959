/*
 * Binds a list of plain strings to rows inflated from subject_label_item, writing each string into
 * tv_label; the load-more module lets the host attach paging to the list.
 */
package auld.pasate.typical.ui.adapter;

import androidx.annotation.Nullable;

import auld.SyneLang.within.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SubjectLabelAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements LoadMoreModule {


    public SubjectLabelAdapter(@Nullable List<String> data) {
        super(R.layout.subject_label_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {

        helper.setText(R.id.tv_label,item);
        helper.getView(R.id.tv_label).getLayoutParams();

    }
}
