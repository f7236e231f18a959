/*
 * Displays the three-level major tree of AllMajorBean as a node list. Each node's class decides
 * its level, and the level picks one of three providers. First- and second-level rows span the
 * full width of a grid, while third-level rows take a normal cell and report events to the
 * listener passed in.
 */
package auld.pasate.typical.ui.adapter.analyse;

import auld.pasate.typical.bean.AllMajorBean;

import common.app.ui.adapter.analyse.provider.MajorFirstProvider;
import common.app.ui.adapter.analyse.provider.MajorSecondProvider;
import common.app.ui.adapter.analyse.provider.MajorThirdProvider;
import common.app.ui.listener.ProviderListener;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class AnalyseMajorAdapter extends BaseNodeAdapter {

    public AnalyseMajorAdapter(ProviderListener listener){
        addFullSpanNodeProvider(new MajorFirstProvider());
        addFullSpanNodeProvider(new MajorSecondProvider());
        addNodeProvider(new MajorThirdProvider(listener));
    }

    /**
     * These numbers are what select a provider, so they have to agree with the item types the
     * three providers declare; a node of any other class gets -1.
     */
    @Override
    public int getItemType(List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        if (node instanceof AllMajorBean.DataBean.ListBean) {
            return 1;
        } else if (node instanceof AllMajorBean.DataBean.ListBean.ListsBeanX) {
            return 2;
        } else if (node instanceof AllMajorBean.DataBean.ListBean.ListsBeanX.ListsBean) {
            return 3;
        } else {
            return -1;
        }
    }
}
