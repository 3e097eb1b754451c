// Stand-in for the location service's SDK (com.baidu.location), which can't be had here.
package com.baidu.location;

/** The address part of a location. */
public class Address {
    public final String address;

    public Address(String address) {
        this.address = address;
    }
}
