/*
 * Declares no members, so an answer of this type offers only the fields inherited from BaseBean.
 */
package com.ralnoren.dkl.bean.contact;

import com.ralnoren.dkl.base.BaseBean;

public class ItemListBean extends BaseBean {
}
