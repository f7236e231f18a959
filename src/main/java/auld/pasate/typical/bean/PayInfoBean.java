/*
 * Holds the VIP products. Each ListBean has an id and level as ints, the count and three prices as
 * strings, and a shared flag.
 */
package auld.pasate.typical.bean;

import java.util.List;

/**
 * The VIP products vip/getOnlineProductList returns.
 */
public class PayInfoBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private int level;
        private String count;
        /**
         * Prices stay strings, so any arithmetic or comparison between the selling, original and
         * share prices needs a parse first.
         */
        private String selling_price;
        private String original_price;
        private String share_price;
        /**
         * Read with isShared; an absent value means false.
         */
        private boolean shared;

        public int getId() {
            return id;
        }

        public int getLevel() {
            return level;
        }

        public String getCount() {
            return count;
        }

        public String getSelling_price() {
            return selling_price;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public String getShare_price() {
            return share_price;
        }

        public boolean isShared() {
            return shared;
        }
    }
}
