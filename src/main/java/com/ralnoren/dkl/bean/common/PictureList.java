/*
 * PictureList is a carousel answer: one status plus a list of entries. Each entry holds an image,
 * a link url and a name, and all three are read-only text. arr is null until it is filled.
 */
package com.ralnoren.dkl.bean.common;

import com.ralnoren.dkl.base.BaseBean;

import java.util.List;

/**
 * A carousel: {status, arr:[{image, url, name}]}.
 */
public class PictureList extends BaseBean {
    private List<PictureBean> arr;

    public List<PictureBean> getArr() {
        return arr;
    }

    public static class PictureBean {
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
