/*
 * Maps a province's control-line response into four nested levels: subject, then year, then batch
 * row, then the row's batch and score cells. Both cell values stay strings, so a score must be
 * parsed before it is compared.
 */
package auld.pasate.typical.bean;

import java.util.List;

/**
 * schoolScoreLine/lists: a province's control lines, one DataBean per subject, one ListBeanXX
 * (column) per year, one ListBeanX (row) per batch.
 */
public class ScoreLineBean {

    /**
     * Null, not empty, when the response carries no data key.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private List<ListBeanXX> list;

        public String getName() {
            return name;
        }

        public List<ListBeanXX> getList() {
            return list;
        }

        public static class ListBeanXX {
            private String name;
            private List<ListBeanX> list;

            public String getName() {
                return name;
            }

            public List<ListBeanX> getList() {
                return list;
            }

            public static class ListBeanX {
                /**
                 * An int read straight from the response; 0 when absent.
                 */
                private int color_index;
                /**
                 * The cells of one row; each pairs a batch label with its score.
                 */
                private List<ListBean> list;

                public int getColor_index() {
                    return color_index;
                }

                public List<ListBean> getList() {
                    return list;
                }

                public static class ListBean {
                    private String batch;
                    private String score;

                    public String getBatch() {
                        return batch;
                    }

                    public String getScore() {
                        return score;
                    }
                }
            }
        }
    }
}
