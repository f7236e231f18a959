/*
 * Wraps the banner list; each entry carries a name, an image URL and a link URL.
 */
package auld.pasate.typical.bean;

import java.util.List;

/**
 * The banners misc/getBannerList returns.
 */
public class Banner {

    /**
     * Has no initial value, so it stays null unless filled.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String name;
        private String image_url;
        private String link_url;

        public String getName() {
            return name;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getLink_url() {
            return link_url;
        }
    }
}
