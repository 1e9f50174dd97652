/*
 * Stand-in for the IM SDK's group notice (com.yuntongxun.ecsdk.im.group; see ECDevice). The app
 * only names it as a parameter type; the stand-in carries no group messages.
 */
package com.yuntongxun.ecsdk.im.group;

public class ECGroupNoticeMessage {
}
