/*
 * Shows a two-level tree of FirstNode and SecondNode items: one provider is registered per level,
 * and getItemType maps each node's class to an item type so BaseNodeAdapter can pick the provider
 * that draws it.
 */
package auld.pasate.typical.ui.adapter;

import auld.pasate.typical.bean.FirstNode;
import auld.pasate.typical.bean.SecondNode;

import lib.app.common.ui.node.provider.HelpChildAdapter;
import lib.app.common.ui.node.provider.NodeAdapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class HelpAdapter extends BaseNodeAdapter {
    public HelpAdapter(){
        //添加一级和二级节点的提供者
        addNodeProvider(new NodeAdapter());
        addNodeProvider(new HelpChildAdapter());
    }

    @Override
    public int getItemType(List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        // FirstNode maps to 1 and SecondNode to 2; these must equal the item types the providers
        // report, or no provider matches the row. Any other node gets -1.
        if (node instanceof  FirstNode){
            return 1;
        }else  if(node instanceof  SecondNode){
            return 2;
        }else {
            return -1;
        }
    }
}
