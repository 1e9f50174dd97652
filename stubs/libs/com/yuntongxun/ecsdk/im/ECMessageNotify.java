/*
 * Stand-in for the IM SDK's message notice (com.yuntongxun.ecsdk.im; see ECDevice). The app only
 * names it as a parameter type; the stand-in never sends one.
 */
package com.yuntongxun.ecsdk.im;

public class ECMessageNotify {
}
