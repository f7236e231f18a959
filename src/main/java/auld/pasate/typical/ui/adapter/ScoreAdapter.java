/*
 * Adapter type over ScoreLineBean.DataBean items whose protected constructor passes layout id 0
 * and a null list, so only subclasses or same-package code can create it.
 */
package auld.pasate.typical.ui.adapter;

import auld.pasate.typical.bean.ScoreLineBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ScoreAdapter extends BaseQuickAdapter<ScoreLineBean.DataBean,BaseViewHolder> {

    protected ScoreAdapter() {
        super(0, null);
    }

    @Override
    public void convert(BaseViewHolder helper, ScoreLineBean.DataBean item) {

    }
}
