/*
 * A list answer whose entries are ConfBean conferences.
 */
package com.ralnoren.dkl.bean.common;

public class ConfListBean extends ListBean<ConfBean> {
}
