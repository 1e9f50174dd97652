/*
 * Holds the carousel entries in arr, each with an image, a url and a name, exposed through getters
 * only with no setters.
 */
package com.ralnoren.dkl.bean.find;

import com.ralnoren.dkl.base.BaseBean;

import java.util.List;

/**
 * The featured carousel: {status, arr:[{image, url, name}]}.
 */
public class FeaturedBannerBean extends BaseBean {
    private List<ArrBean> arr;

    public List<ArrBean> getArr() {
        return arr;
    }

    /**
     * One entry of arr, whose three fields are all plain strings.
     */
    public static class ArrBean {
        private String image;
        private String url;
        private String name;

        public String getImage() {
            return image;
        }

        public String getUrl() {
            return url;
        }

        public String getName() {
            return name;
        }
    }
}
