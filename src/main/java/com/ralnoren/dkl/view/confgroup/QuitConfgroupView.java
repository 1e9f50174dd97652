/*
 * Success delivers a data string; failures arrive through the inherited onError.
 */
package com.ralnoren.dkl.view.confgroup;

public interface QuitConfgroupView extends BaseConfGroupView {
    void onQuitConfgroupSuccess(String data);
}
