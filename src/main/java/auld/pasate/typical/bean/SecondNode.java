/*
 * A leaf node of the help list, holding only the answer text.
 */
package auld.pasate.typical.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * The answer under a help question.
 */
public class SecondNode extends BaseNode {

    private final String title;

    public SecondNode(String title) {
        this.title = title;
    }

    /**
     * Null means this node has no children, so it can't be expanded any further.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }

    public String getTitle() {
        return title;
    }
}
