/*
 * A ListBean of GroupBean items that declares nothing of its own.
 */
package com.ralnoren.dkl.bean.group;

import com.ralnoren.dkl.bean.common.ListBean;

public class ConfGroupListBean extends ListBean<GroupBean> {
}
