/*
 * Stand-in for ShareSDK's entry point (see OnekeyShare): a platform shares through Android's own
 * share intent, started from the application context.
 */
package cn.sharesdk.framework;

import com.ralnoren.dkl.base.KHBApplication;

public class ShareSDK {
    public static Platform getPlatform(String name) {
        return new Platform(KHBApplication.getApp(), name);
    }
}
