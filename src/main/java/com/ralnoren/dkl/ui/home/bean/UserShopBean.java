/*
 * Holds one shop record as mutable fields that are read and written through matching getter and
 * setter pairs. No method validates, converts or derives anything, so each getter returns exactly
 * what was last set. Until a setter runs, the String fields read as null and the numeric fields
 * read as 0. UserShopListBean carries a list of these records.
 */
package com.ralnoren.dkl.ui.home.bean;

public class UserShopBean {

    /**
     * One of three URL fields: icon, banner and middle. Each is stored as given, with no check
     * that it is a well-formed address.
     */
    private String iconcarouselURL;
    private String shop_serial;
    private String bannercarouselURL;
    private String create_time;
    private String goodname;
    /**
     * The int counters here and below start at 0, so a count that was never set cannot be told
     * apart from a real zero.
     */
    private int goods_num;
    /**
     * This is the only floating-point field. Every other number in the record is an int.
     */
    private float high;
    private String middlecarouselURL;
    private String name;
    private String serial;
    private String share_describe;
    /**
     * Stored as an int, so any fractional amount has to be dropped or rounded before setDeposit is
     * called.
     */
    private int deposit;
    private int sale_count;
    private int visitors;

    public String getIconcarouselURL() {
        return iconcarouselURL;
    }

    public void setIconcarouselURL(String iconcarouselURL) {
        this.iconcarouselURL = iconcarouselURL;
    }

    public String getShop_serial() {
        return shop_serial;
    }

    public void setShop_serial(String shop_serial) {
        this.shop_serial = shop_serial;
    }

    public String getBannercarouselURL() {
        return bannercarouselURL;
    }

    public void setBannercarouselURL(String bannercarouselURL) {
        this.bannercarouselURL = bannercarouselURL;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getGoodname() {
        return goodname;
    }

    public void setGoodname(String goodname) {
        this.goodname = goodname;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }

    public float getHigh() {
        return high;
    }

    public void setHigh(float high) {
        this.high = high;
    }

    public String getMiddlecarouselURL() {
        return middlecarouselURL;
    }

    public void setMiddlecarouselURL(String middlecarouselURL) {
        this.middlecarouselURL = middlecarouselURL;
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

    public String getShare_describe() {
        return share_describe;
    }

    public void setShare_describe(String share_describe) {
        this.share_describe = share_describe;
    }

    public int getDeposit() {
        return deposit;
    }

    public void setDeposit(int deposit) {
        this.deposit = deposit;
    }

    public int getSale_count() {
        return sale_count;
    }

    public void setSale_count(int sale_count) {
        this.sale_count = sale_count;
    }

    public int getVisitors() {
        return visitors;
    }

    public void setVisitors(int visitors) {
        this.visitors = visitors;
    }
}
