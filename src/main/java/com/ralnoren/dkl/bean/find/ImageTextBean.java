package com.ralnoren.dkl.bean.find;

/**
 * One image-and-text item of a FindDetailsChoiceBean (nothing reads its fields).
 */
public class ImageTextBean {
}
