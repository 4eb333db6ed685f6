// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask, written for this app (not the vendor's
// code). The SDK is served and stays on the class path, but it is billing: the app pays through
// this class instead, so no real payment is reached.
package com.miretix.stubs.alipay;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/** payV2 answers as the SDK does for an order that was not paid (resultStatus 4000). */
public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "未支付");
        return result;
    }
}
