// Stand-in for the Baidu location SDK BDLocation: one location answer. The stand-in LocationClient
// only ever gives answers of type TypeServerError (no fix): no coordinates, no address.
package com.baidu.location;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private int locType = TypeServerError;
    private double latitude;
    private double longitude;
    private float radius;
    private float direction;
    private String city;
    private final Address address = new Address();

    public int getLocType() {
        return locType;
    }

    public void setLocType(int locType) {
        this.locType = locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public float getDirection() {
        return direction;
    }

    public String getCity() {
        return city;
    }

    public String getAddrStr() {
        return address.address;
    }

    public Address getAddress() {
        return address;
    }

    /** The address of a location; address is the full text. */
    public static class Address {
        public String address;
    }
}
