/*
 * Home screen payload: category groups, each an image plus items with name, image, id and a list
 * of ids; banners with image and link; and a list of latest item strings.
 */
package com.jalremex.bsbb.model.bean;

import java.io.Serializable;
import java.util.List;

public class HomeBean implements Serializable {
    /**
     * categoryList : [{"img":"string","list":[{"name":"string","img":"string","id":"string","ids":["string"]}]}]
     * bannerList : [{"img":"string","url":"string"}]
     * latestItemList : ["string"]
     */

    public List<CategoryList> categoryList;
    public List<Banner> bannerList;
    public List<String> latestItemList;

    /**
     * Non-static inner classes, so each instance is bound to an enclosing HomeBean.
     */
    public class CategoryList implements Serializable {
        public String img;
        public List<CateItem> list;
    }

    public class CateItem implements Serializable {
        public String name;
        public String img;
        public String id;
        public List<String> ids;
    }

    public class Banner implements Serializable {
        public String img;
        public String url;
    }
}
