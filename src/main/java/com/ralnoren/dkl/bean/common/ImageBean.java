/*
 * Adds nothing to BaseBean, so only status and isSuccess are available.
 */
package com.ralnoren.dkl.bean.common;

import com.ralnoren.dkl.base.BaseBean;

public class ImageBean extends BaseBean {
}
