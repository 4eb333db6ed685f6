// Stand-in for the WeChat open SDK, written for this app (not the vendor's code).
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
