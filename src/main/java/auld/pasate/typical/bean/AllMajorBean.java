/*
 * Holds the major tree of schoolMajor/listsM2. Each DataBean is one tab, and its list is the top
 * level of an expandable node tree. Every level returns its own list from getChildNode, so the
 * node adapter walks category, sub-category and major without copying anything. The leaf's select
 * flag is what a screen toggles when a major is picked.
 */
package auld.pasate.typical.bean;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.io.Serializable;
import java.util.List;

/**
 * schoolMajor/listsM2: one group of majors per tab (本科, 专科). A group's three levels
 * (category, sub-category, major) are the nodes of the major tree; the select flag of a major is
 * kept by the client only.
 */
public class AllMajorBean implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean extends BaseExpandNode implements Serializable {
            private String major_name;
            private List<ListsBeanX> lists;

            public String getMajor_name() {
                return major_name;
            }

            public List<ListsBeanX> getLists() {
                return lists;
            }

            @SuppressWarnings("unchecked")
            @Override
            public List<BaseNode> getChildNode() {
                // The detour through List<?> is needed because List<ListsBeanX> cannot be cast
                // straight to List<BaseNode>. The result is the same list object, not a copy, and
                // it is null when lists is absent.
                return (List<BaseNode>) (List<?>) lists;
            }

            public static class ListsBeanX extends BaseExpandNode implements Serializable {
                private String major_name;
                private List<ListsBean> lists;

                public String getMajor_name() {
                    return major_name;
                }

                public List<ListsBean> getLists() {
                    return lists;
                }

                @SuppressWarnings("unchecked")
                @Override
                public List<BaseNode> getChildNode() {
                    return (List<BaseNode>) (List<?>) lists;
                }

                public static class ListsBean extends BaseNode implements Serializable {
                    private String major_name;
                    private String tag;
                    /**
                     * Never part of the response: it starts false on every parsed major and
                     * changes only through setSelect.
                     */
                    private boolean select;

                    public String getMajor_name() {
                        return major_name;
                    }

                    public String getTag() {
                        return tag;
                    }

                    public boolean isSelect() {
                        return select;
                    }

                    public void setSelect(boolean select) {
                        this.select = select;
                    }

                    @Override
                    public List<BaseNode> getChildNode() {
                        // A major is a leaf, so it reports no child list.
                        return null;
                    }
                }
            }
        }
    }
}
