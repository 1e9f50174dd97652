package com.ralnoren.dkl.bean.contact;

/**
 * An H.323 device (no screen reads its fields yet).
 */
public class H323DeviceBean {
}
