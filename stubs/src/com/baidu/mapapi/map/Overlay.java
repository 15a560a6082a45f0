// Stand-in for the Baidu map SDK Overlay: something drawn on a BaiduMap; remove() takes it off.
package com.baidu.mapapi.map;

public class Overlay {
    final BaiduMap map;

    Overlay(BaiduMap map) {
        this.map = map;
    }

    public void remove() {
        map.removeOverlay(this);
    }
}
