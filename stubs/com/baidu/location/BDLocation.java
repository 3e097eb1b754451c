// Stand-in for the location service's SDK (com.baidu.location), which can't be had here.
package com.baidu.location;

/** A location: its city and its address. */
public class BDLocation {
    private final String city;
    private final Address address;

    public BDLocation(String city, String address) {
        this.city = city;
        this.address = new Address(address);
    }

    public String getCity() {
        return city;
    }

    public Address getAddress() {
        return address;
    }
}
