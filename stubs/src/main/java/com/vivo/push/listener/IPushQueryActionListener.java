// Stand-in for vivo push, written for this app (not the vendor's code).
package com.vivo.push.listener;

/** The outcome of a query such as the registration id. */
public interface IPushQueryActionListener {
    void onSuccess(String result);

    void onFail(int code);
}
