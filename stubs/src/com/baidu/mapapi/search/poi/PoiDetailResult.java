// Stand-in for the Baidu map SDK PoiDetailResult: a search answer the app does not read.
package com.baidu.mapapi.search.poi;

public class PoiDetailResult {
}
