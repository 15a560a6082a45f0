// Stand-in for the Baidu map SDK PoiDetailSearchResult: a search answer the app does not read.
package com.baidu.mapapi.search.poi;

public class PoiDetailSearchResult {
}
