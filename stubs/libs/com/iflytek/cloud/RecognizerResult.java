/*
 * Stand-in for the iFlytek MSC SDK's dictation result: the result JSON
 * {"sn":n,"ls":true,"ws":[{"cw":[{"w":"..."}]}]}.
 */
package com.iflytek.cloud;

public class RecognizerResult {
    private final String result;

    public RecognizerResult(String result) {
        this.result = result;
    }

    public String getResultString() {
        return result;
    }
}
