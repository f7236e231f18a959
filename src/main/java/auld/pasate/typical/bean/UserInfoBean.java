/*
 * Holds the signed-in user's profile: contact number, score and rank, chosen province and
 * subjects, remaining uses, and VIP status with its expiry and level.
 */
package auld.pasate.typical.bean;

import java.util.List;

/**
 * The signed-in user as user/getUserInfo returns it.
 */
public class UserInfoBean {

    private String id;
    private String mobile;
    /**
     * score and rank are strings, so any comparison needs them parsed first.
     */
    private String score;
    private String rank;
    private String province_id;
    private String province_name;
    private String subject_text;
    /**
     * Integer ids alongside subject_text; nothing here keeps the two in step.
     */
    private List<Integer> subject_list;
    private int remaining_times;
    private boolean vip;
    /** VIP expiry, seconds since the epoch. */
    private long vip_valid_period;
    private VipInfo vipInfo;

    public String getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getScore() {
        return score;
    }

    public String getRank() {
        return rank;
    }

    public String getProvince_id() {
        return province_id;
    }

    public String getProvince_name() {
        return province_name;
    }

    public String getSubject_text() {
        return subject_text;
    }

    public List<Integer> getSubject_list() {
        return subject_list;
    }

    public int getRemaining_times() {
        return remaining_times;
    }

    public boolean isVip() {
        return vip;
    }

    /**
     * The value is in seconds, so multiply it by 1000 before passing it to Date or comparing it
     * with System.currentTimeMillis(); for example, 60 seconds becomes 60000 ms.
     */
    public long getVip_valid_period() {
        return vip_valid_period;
    }

    public VipInfo getVipInfo() {
        return vipInfo;
    }

    public static class VipInfo {
        private int level;

        public int getLevel() {
            return level;
        }
    }
}
