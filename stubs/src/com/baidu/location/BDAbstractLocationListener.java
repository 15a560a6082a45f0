// Stand-in for the Baidu location SDK BDAbstractLocationListener: told each location answer.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
