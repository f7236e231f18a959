/*
 * Carries the result of school/analysisSimp: the user's province, subject choice and score, and
 * for one year the batch, its line score, the user's rank and how many share that score. No getter
 * parses anything, and an absent field stays null.
 */
package auld.pasate.typical.bean;

/**
 * school/analysisSimp: where the user's score stands in the province (batch, rank, year).
 */
public class AnalyseInfoBean {

    private UserBean user;
    private String year;
    private String batch;
    private String batch_score;
    /**
     * Kept as text, so comparing or sorting ranks needs a parse first.
     */
    private String ranking;
    private String same_score;

    public UserBean getUser() {
        return user;
    }

    public String getYear() {
        return year;
    }

    public String getBatch() {
        return batch;
    }

    public String getBatch_score() {
        return batch_score;
    }

    public String getRanking() {
        return ranking;
    }

    public String getSame_score() {
        return same_score;
    }

    public static class UserBean {
        private String province;
        private String subject_text;
        private String score;

        public String getProvince() {
            return province;
        }

        public String getSubject_text() {
            return subject_text;
        }

        public String getScore() {
            return score;
        }
    }
}
