// Stand-in for the WeChat open SDK, written for this app (not the vendor's code).
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/**
 * A billing stand-in: WeChat counts as installed when the device has its package; a pay request
 * reaches no payment and nothing ever answers it, so the backend keeps the order unpaid.
 */
public final class WXAPIFactory {
    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean isWXAppInstalled() {
                try {
                    return context != null && context.getPackageManager().getPackageInfo("com.tencent.mm", 0) != null;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                Log.i("WXAPI", "stand-in: pay request not sent, the order stays unpaid");
                return false;
            }
        };
    }
}
