/*
 * Models a list of promotion entries on top of BaseBean: advert_info_list holds AdvertInfoListBean
 * items, each carrying company, titles, tag, serial, two timestamps as text, a putaway flag and
 * one ImagesBean of three image strings. isFirst is the only field with an explicit initializer,
 * and the nested classes do no parsing or checking, so dates and flags come back exactly as they
 * were set.
 */
package com.ralnoren.dkl.bean.find;

import com.ralnoren.dkl.base.BaseBean;

import java.util.List;

/**
 * @Purpose  推广消息列表
 */

public class GetAdListBean extends BaseBean {

    /**
     * Null until setAdvert_info_list runs; the getter returns the stored list itself, so edits
     * through it change this bean.
     */
    private List<AdvertInfoListBean> advert_info_list;

    public List<AdvertInfoListBean> getAdvert_info_list() {
        return advert_info_list;
    }

    public void setAdvert_info_list(List<AdvertInfoListBean> advert_info_list) {
        this.advert_info_list = advert_info_list;
    }

    /**
     * Static nested class, so it can be created without a GetAdListBean instance.
     */
    public static class AdvertInfoListBean {

        private String company;
        /**
         * create_time and publish_time are kept as strings; any ordering by date has to parse them
         * outside this class.
         */
        private String create_time;
        private ImagesBean images;
        /**
         * Primitive, so an unset flag reads false.
         */
        private boolean is_putaway;
        private String main_title;
        private String publish_time;
        private String serial;
        private String subtitle;
        private String tag;
        /**
         * Starts false and changes only through setFirst.
         */
        private boolean isFirst = false;

        public boolean isFirst() {
            return isFirst;
        }

        public void setFirst(boolean first) {
            isFirst = first;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public ImagesBean getImages() {
            return images;
        }

        public void setImages(ImagesBean images) {
            this.images = images;
        }

        public boolean isIs_putaway() {
            return is_putaway;
        }

        public void setIs_putaway(boolean is_putaway) {
            this.is_putaway = is_putaway;
        }

        public String getMain_title() {
            return main_title;
        }

        public void setMain_title(String main_title) {
            this.main_title = main_title;
        }

        public String getPublish_time() {
            return publish_time;
        }

        public void setPublish_time(String publish_time) {
            this.publish_time = publish_time;
        }

        public String getSerial() {
            return serial;
        }

        public void setSerial(String serial) {
            this.serial = serial;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        /**
         * Same three fields as FeaturedDetailsBean's ImagesBean but a distinct type, so the two do
         * not convert into each other.
         */
        public static class ImagesBean {

            private String bannerImg;
            private String iconImg;
            private String middleImg;

            public String getBannerImg() {
                return bannerImg;
            }

            public void setBannerImg(String bannerImg) {
                this.bannerImg = bannerImg;
            }

            public String getIconImg() {
                return iconImg;
            }

            public void setIconImg(String iconImg) {
                this.iconImg = iconImg;
            }

            public String getMiddleImg() {
                return middleImg;
            }

            public void setMiddleImg(String middleImg) {
                this.middleImg = middleImg;
            }
        }
    }
}
