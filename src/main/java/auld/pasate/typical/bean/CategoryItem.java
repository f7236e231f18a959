/*
 * Holds the question and answer pairs of one help category; each ListBean is one pair, read
 * through getters only.
 */
package auld.pasate.typical.bean;

import java.util.List;

/**
 * The questions and answers of one help category (help/getItemList).
 */
public class CategoryItem {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String question;
        private String answer;

        public String getQuestion() {
            return question;
        }

        public String getAnswer() {
            return answer;
        }
    }
}
