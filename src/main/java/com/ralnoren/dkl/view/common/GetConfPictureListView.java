/*
 * Receives the PictureList on success; failures arrive through the inherited
 * BaseCommonView.onError.
 */
package com.ralnoren.dkl.view.common;

import com.ralnoren.dkl.bean.common.PictureList;

import java.util.List;

public interface GetConfPictureListView extends BaseCommonView {
    void onGetConfPictureListSuccess(PictureList pictureList);
}
