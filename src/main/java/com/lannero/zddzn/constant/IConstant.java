package com.lannero.zddzn.constant;

import java.nio.charset.StandardCharsets;

/** The app's keys at the camera cloud, and the mark a wired gateway is configured with. */
public interface IConstant {
    String AppKey = "YOUR_EZ_APP_KEY";
    String Secret = "YOUR_EZ_APP_SECRET";
    /** Sent to a wired gateway among its network settings, so it knows itself as this app's. */
    byte[] GATEWAY = "zddzn".getBytes(StandardCharsets.US_ASCII);
}
