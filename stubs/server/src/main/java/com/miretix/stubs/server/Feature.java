// Stand-in for the app's backend, for tests and tries: one feature's set of routes. A new feature
// is a class implementing this, listed once in BackendServer.FEATURES.
package com.miretix.stubs.server;

public interface Feature {
    void register(BackendServer server);
}
