// Stand-in for the Baidu Map/Location SDK, written for this app (not the vendor's code).
package com.baidu.location;

/** Receives location fixes from a LocationClient, on the main thread. */
public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);

    public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
    }
}
