// Stand-in for Juphoon cloud (JC SDK), written for this app (not the vendor's code).
package com.juphoon.cloud;

/** Call events. Reasons are JCCall.REASON_* codes. */
public interface JCCallCallback {
    void onCallItemAdd(JCCallItem item);

    void onCallItemRemove(JCCallItem item, int reason, String description);

    void onCallItemUpdate(JCCallItem item, JCCallItem.ChangeParam changeParam);

    void onMessageReceive(String type, String content, JCCallItem item);

    void onMissedCallItem(JCCallItem item);

    void onDtmfReceived(JCCallItem item, int value);
}
