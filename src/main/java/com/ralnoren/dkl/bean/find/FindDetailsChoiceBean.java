/*
 * Groups an integer type with title, subtitle and bottom text strings and an ImageTextBean list.
 */
package com.ralnoren.dkl.bean.find;

import java.util.List;

public class FindDetailsChoiceBean {

    /**
     * 图文类型
     */
    private int type;

    private String title;
    private String subTitle;
    private String bottomText;
    private List<ImageTextBean> imageTextBeanList;
}
