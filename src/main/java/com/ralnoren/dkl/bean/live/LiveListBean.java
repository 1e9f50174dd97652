/*
 * A ListBean of LiveBean items that declares nothing of its own.
 */
package com.ralnoren.dkl.bean.live;

import com.ralnoren.dkl.bean.common.ListBean;

public class LiveListBean extends ListBean<LiveBean> {
}
