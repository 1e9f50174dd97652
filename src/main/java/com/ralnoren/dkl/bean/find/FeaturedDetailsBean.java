/*
 * Models a featured-content response as a three-level tree: the top list holds AdvertPosilBean
 * groups, each group holds AdvertAllBean entries, and each entry holds one ImagesBean with three
 * image strings. Every level is a plain holder; getters hand back the stored lists and objects
 * themselves, so changes made through them show in the bean.
 */
package com.ralnoren.dkl.bean.find;

import com.ralnoren.dkl.base.BaseBean;

import java.util.List;

/**
 * @Purpose 精品详情列表
 */

public class FeaturedDetailsBean extends BaseBean {
    /**
     * Null until setAdvert_posil is called; callers iterating it must check for null first.
     */
    private List<AdvertPosilBean> advert_posil;

    public List<AdvertPosilBean> getAdvert_posil() {
        return advert_posil;
    }

    public void setAdvert_posil(List<AdvertPosilBean> advert_posil) {
        this.advert_posil = advert_posil;
    }

    public static class AdvertPosilBean {

        private String create_time;
        /**
         * Primitive, so it reads false when never set rather than null.
         */
        private boolean is_putaway;
        private String name;
        /**
         * This serial belongs to the group; each AdvertAllBean carries its own separate serial.
         */
        private String serial;

        private List<AdvertAllBean> advert_all;

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public boolean isIs_putaway() {
            return is_putaway;
        }

        public void setIs_putaway(boolean is_putaway) {
            this.is_putaway = is_putaway;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSerial() {
            return serial;
        }

        public void setSerial(String serial) {
            this.serial = serial;
        }

        /**
         * Returns the live list, not a copy.
         */
        public List<AdvertAllBean> getAdvert_all() {
            return advert_all;
        }

        public void setAdvert_all(List<AdvertAllBean> advert_all) {
            this.advert_all = advert_all;
        }

        /**
         * Nested inside AdvertPosilBean, so outside code names it
         * FeaturedDetailsBean.AdvertPosilBean.AdvertAllBean.
         */
        public static class AdvertAllBean {

            /**
             * May be null when no images were set; check getImages before touching its three
             * strings.
             */
            private ImagesBean images;
            private String main_title;
            private String serial;

            public ImagesBean getImages() {
                return images;
            }

            public void setImages(ImagesBean images) {
                this.images = images;
            }

            public String getMain_title() {
                return main_title;
            }

            public void setMain_title(String main_title) {
                this.main_title = main_title;
            }

            public String getSerial() {
                return serial;
            }

            public void setSerial(String serial) {
                this.serial = serial;
            }

            /**
             * A separate type from GetAdListBean.AdvertInfoListBean.ImagesBean despite the
             * identical fields, so instances of one cannot be assigned to the other.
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
}
