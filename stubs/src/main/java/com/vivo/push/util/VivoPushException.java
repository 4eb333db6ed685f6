// Stand-in for vivo push, written for this app (not the vendor's code).
package com.vivo.push.util;

/** Thrown when the push client is misconfigured. */
public class VivoPushException extends Exception {
    public VivoPushException(String message) {
        super(message);
    }
}
