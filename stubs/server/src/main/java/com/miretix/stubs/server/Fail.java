// Stand-in for the app's backend, for tests and tries: thrown by a handler to refuse a call. The
// server answers it with HTTP 200 and an error envelope both result types read as a failure.
package com.miretix.stubs.server;

public final class Fail extends RuntimeException {
    /** The code of a refused call: anything but 1000 / "0000" is a failure to the app. */
    public static final int REFUSED = 1001;

    final int code;

    public Fail(String message) {
        this(REFUSED, message);
    }

    public Fail(int code, String message) {
        super(message);
        this.code = code;
    }
}
