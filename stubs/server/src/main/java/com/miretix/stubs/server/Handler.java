// Stand-in for the app's backend, for tests and tries: what answers one route.
package com.miretix.stubs.server;

@FunctionalInterface
public interface Handler {
    /** Answers the request; throw Fail to refuse it, IllegalArgumentException for a malformed one (HTTP 400). */
    Reply handle(Request request);
}
