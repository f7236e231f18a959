package lib.app.common.ui.node.provider;

import auld.SyneLang.within.R;
import auld.pasate.typical.bean.SecondNode;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The answer row of the help list (item type 2).
 */
public class HelpChildAdapter extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.help_child_item;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        helper.setText(R.id.tv_answer, ((SecondNode) item).getTitle());
    }
}
