package com.ralnoren.dkl.view.common;

import okhttp3.ResponseBody;

public interface GetCheckVersionView extends BaseCommonView {
    /**
     * The body of update/shellversion.ini, already written to disk off the main thread:
     * WriteDiskUtil.writeResponseBodyToDisk(responseBody) gives that file.
     */
    void onSuccess(ResponseBody responseBody);
}
