/*
 * Stand-in for the IM SDK's ECError (com.yuntongxun.ecsdk; see ECDevice): the result code of a call.
 * 200 = success; ECDevice.ERROR_NETWORK = the relay on the stub server could not be reached.
 */
package com.yuntongxun.ecsdk;

public class ECError {
    public int errorCode;

    ECError(int errorCode) {
        this.errorCode = errorCode;
    }
}
