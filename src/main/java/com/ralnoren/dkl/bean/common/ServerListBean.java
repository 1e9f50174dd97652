/*
 * A list answer whose entries are ServerBean addresses.
 */
package com.ralnoren.dkl.bean.common;

public class ServerListBean extends ListBean<ServerBean> {
}
