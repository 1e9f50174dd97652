/*
 * Adds nothing to BaseBean, so only status and isSuccess are available.
 */
package com.ralnoren.dkl.bean.adaptation;

import com.ralnoren.dkl.base.BaseBean;

public class GetAdapBean extends BaseBean {
}
