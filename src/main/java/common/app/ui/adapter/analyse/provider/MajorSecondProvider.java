package common.app.ui.adapter.analyse.provider;

import android.view.View;

import androidx.annotation.NonNull;

import auld.SyneLang.within.R;
import auld.pasate.typical.bean.AllMajorBean;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * A sub-category (计算机类...) of the major tree: a full-width title; a tap folds or unfolds it.
 */
public class MajorSecondProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.major_second_item;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseNode item) {
        helper.setText(R.id.tv_name, ((AllMajorBean.DataBean.ListBean.ListsBeanX) item).getMajor_name());
    }

    @Override
    public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, BaseNode data, int position) {
        getAdapter().expandOrCollapse(position);
    }
}
