/*
 * Data holder for the company square reply: groups of shops, each group a name and a list of shop
 * entries. The classes only expose getters, so the values come from whatever fills the fields by
 * their names.
 */
package com.ralnoren.dkl.ui.home.bean;

import com.ralnoren.dkl.base.BaseBean;

import java.util.List;

/**
 * The company square: {status, list:[{name, shop_list:[{serial, name, shop_serial, iconcarouselURL, middlecarouselURL}]}]}.
 */
public class UserShopGoodBean extends BaseBean {
    /**
     * Field names follow the reply's keys shown above, snake_case included.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String name;
        private List<ShopListBean> shop_list;

        public String getName() {
            return name;
        }

        public List<ShopListBean> getShop_list() {
            return shop_list;
        }

        /**
         * Bound by both square adapters: CompanySquareAdapter shows iconcarouselURL,
         * CompanySquareTwoAdapter shows middlecarouselURL, and both show name.
         */
        public static class ShopListBean {
            private String serial;
            private String name;
            private String shop_serial;
            private String iconcarouselURL;
            private String middlecarouselURL;

            public String getSerial() {
                return serial;
            }

            public String getName() {
                return name;
            }

            public String getShop_serial() {
                return shop_serial;
            }

            public String getIconcarouselURL() {
                return iconcarouselURL;
            }

            public String getMiddlecarouselURL() {
                return middlecarouselURL;
            }
        }
    }
}
