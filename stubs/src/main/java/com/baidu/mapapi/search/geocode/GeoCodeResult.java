// Stand-in for the Baidu Map/Location SDK, written for this app (not the vendor's code).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

/** The result of a forward geocode (never produced by the stand-in). */
public class GeoCodeResult extends SearchResult {
}
