// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask, written for this app (not the vendor's
// code). The app uses nothing else of the SDK, which is billing and left out of the build, so no
// real payment is reached.
package com.alipay.sdk.app;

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
