/*
 * Declares no members, so only the fields inherited from BaseBean are available.
 */
package com.ralnoren.dkl.bean.pay;

import com.ralnoren.dkl.base.BaseBean;

public class VipPayBackInfo extends BaseBean {
}
