// Stand-in for the Baidu Map/Location SDK, written for this app (not the vendor's code).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

/** A POI detail/indoor result (never produced by the stand-in). */
public class PoiDetailResult extends SearchResult {
}
