package com.ralnoren.dkl.bean.eventbustag;

/**
 * @Purpose 首页标记
 */

public class RefreshMain {
}
