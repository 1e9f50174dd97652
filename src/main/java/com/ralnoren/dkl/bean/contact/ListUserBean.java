/*
 * A ListBean of UserBean items that declares nothing of its own.
 */
package com.ralnoren.dkl.bean.contact;

import com.ralnoren.dkl.bean.common.ListBean;
import com.ralnoren.dkl.bean.common.UserBean;

public class ListUserBean extends ListBean<UserBean> {
}
