package com.ralnoren.dkl.bean.contact;

/**
 * A department in the department list (no screen reads its fields yet).
 */
public class TitleBean {
}
