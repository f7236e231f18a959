package lib.app.common.ui.node.provider;

import android.view.View;

import auld.SyneLang.within.R;
import auld.pasate.typical.bean.FirstNode;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The question row of the help list (item type 1); a tap shows or hides its answer.
 */
public class NodeAdapter extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.help_node_item;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        helper.setText(R.id.tv_question, ((FirstNode) item).getTitle());
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        getAdapter().expandOrCollapse(position);
    }
}
