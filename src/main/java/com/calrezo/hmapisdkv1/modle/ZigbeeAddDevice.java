/*
 * Builds the PLBase request for entering Zigbee network-joining mode. Its PL object holds a single
 * AddSubBean, which Gson writes under the fixed key "2.1.1.255.0.7" instead of the field name
 * AddSub. The nested PLBean is a separate static class, distinct from the scene PLBean that Scene
 * uses.
 */
package com.calrezo.hmapisdkv1.modle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.calrezo.hmapisdkv1.modle.newDevice.AddSubBean;

/**
 * Zigbee PL进入组网模式
 */
public class ZigbeeAddDevice extends PLBase {

    @SerializedName("PL")
    @Expose
    private PLBean PL;

    public PLBean getPL() {
        return PL;
    }

    public void setPL(PLBean PL) {
        this.PL = PL;
    }

    public static class PLBean {
        /**
         * 2.1.1.255.0.7 : {"AddSub":  ""}
         */

        @SerializedName("2.1.1.255.0.7")
        @Expose
        private AddSubBean AddSub;

        public AddSubBean getAddSub() {
            return AddSub;
        }

        public void setAddSub(AddSubBean AddSub) {
            this.AddSub = AddSub;
        }
    }

}
