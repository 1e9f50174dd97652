package com.ralnoren.dkl.ui.home.bean;

import com.ralnoren.dkl.base.BaseBean;

/**
 * Answer to a contact-request submit: status only.
 */
public class SubmitResultBean extends BaseBean {
}
