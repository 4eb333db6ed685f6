// Stand-in for the WeChat open SDK, written for this app (not the vendor's code).
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean isWXAppInstalled();

    boolean registerApp(String appId);

    /** Hands the request to the WeChat app; the stand-in pays nothing (the order stays unpaid). */
    boolean sendReq(BaseReq req);
}
