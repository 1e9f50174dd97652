/*
 * Declares no members; it carries only what BaseBean declares, such as the status.
 */
package com.ralnoren.dkl.bean.pay;

import com.ralnoren.dkl.base.BaseBean;

public class PrePayInfo extends BaseBean {
}
