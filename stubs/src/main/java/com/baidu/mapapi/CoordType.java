// Stand-in for the Baidu Map/Location SDK, written for this app (not the vendor's code).
package com.baidu.mapapi;

/** Coordinate systems. */
public enum CoordType {
    BD09LL,
    GCJ02
}
