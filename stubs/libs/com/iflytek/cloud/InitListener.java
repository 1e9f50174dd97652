/*
 * Stand-in for the iFlytek MSC SDK (com.iflytek.cloud): the recogniser's init callback; code 0 is
 * success.
 */
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
