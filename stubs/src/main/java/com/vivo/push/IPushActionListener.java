// Stand-in for vivo push, written for this app (not the vendor's code).
package com.vivo.push;

/** The outcome of a push action; state 0 means success. */
public interface IPushActionListener {
    void onStateChanged(int state);
}
