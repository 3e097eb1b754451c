/*
 * Returns a new Smartlink for a protocol version. 1042 and 1043 get ManipulatorSmartlink, 100 and
 * 1044 get EsptouchSmartlink, and 770 or any other value gets LTSmartlink, so no version is
 * rejected.
 */
package com.calrezo.hmapisdkv1.smartlinkutils;

import android.content.Context;

/**
 * @descption Smartlink工厂
 */

public class SmartlinkFactory {

    // picks the smartlink implementation by protocol version
    public static Smartlink getSmartlink(Context context, int protocolVer, ConfigCallback configCallback) {
        switch (protocolVer) {
            case 1042:
            case 1043:
                return new ManipulatorSmartlink(context, configCallback);
            case 100:
            case 1044:
                return new EsptouchSmartlink(context, configCallback);
            case 770:
                return new LTSmartlink(context, configCallback);
            default:
                return new LTSmartlink(context, configCallback);
        }
    }

}
