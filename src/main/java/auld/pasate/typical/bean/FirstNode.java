/*
 * Builds a help question as an expandable node over the children it is given, with a title to
 * show.
 */
package auld.pasate.typical.bean;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * A help question; its child is the answer, shown when the question is tapped.
 */
public class FirstNode extends BaseExpandNode {

    private final List<BaseNode> childNode;
    private final String title;

    public FirstNode(List<BaseNode> childNode, String title) {
        // The list is kept as passed, not copied, so later changes the caller makes show up in the
        // tree.
        this.childNode = childNode;
        this.title = title;
        // Starts collapsed, so only the questions show until one is tapped.
        setExpanded(false);
    }

    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }

    public String getTitle() {
        return title;
    }
}
