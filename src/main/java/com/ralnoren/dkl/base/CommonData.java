package com.ralnoren.dkl.base;

import com.ralnoren.dkl.bean.group.GroupBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide values shared between screens.
 */
public class CommonData {
    /**
     * Web host of the pages and images, without a trailing slash. It follows the API server
     * setting (see ApiManager), so both are served by the same host.
     */
    public static String mainUrl = "http://video.example:80";
    /**
     * 1 = register, 2 = forgot password.
     */
    public static int registerForgetFlag = 1;
    /**
     * Seconds left of the validation-code countdown; 60 means no countdown is running.
     */
    public static int timeNum = 60;
    public static List<GroupBean> confGroupBeen = new ArrayList<>();
}
