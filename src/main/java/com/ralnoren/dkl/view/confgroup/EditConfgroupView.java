/*
 * Success passes a data string; failures come through the inherited onError.
 */
package com.ralnoren.dkl.view.confgroup;

public interface EditConfgroupView extends BaseConfGroupView {
    void onEditConfgroupSuccess(String data);
}
