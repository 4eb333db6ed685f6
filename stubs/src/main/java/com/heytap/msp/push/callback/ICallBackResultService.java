// Stand-in for OPPO/Heytap push (MSP), written for this app (not the vendor's code).
package com.heytap.msp.push.callback;

/** Results of the push manager's requests; code 0 means success. */
public interface ICallBackResultService {
    void onRegister(int code, String registerId);

    void onUnRegister(int code);

    void onGetPushStatus(int code, int status);

    void onGetNotificationStatus(int code, int status);

    void onError(int code, String message);

    void onSetPushTime(int code, String result);
}
