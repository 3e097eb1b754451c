/*
 * Gson model of a set request: PLBase supplies the envelope, and PL nests up to four members, each
 * bound to one OID key, so one request can change basic settings, time zone, joining and name
 * together. A caller fills only the members it wants; a null member is omitted by Gson's default
 * serialization, which skips null fields unless serializeNulls is enabled. Inside GwBasicOID, by
 * contrast, the ints are primitives and never null, so unset ones hold Integer.MAX_VALUE rather
 * than 0.
 */
package com.calrezo.hmapisdkv1.modle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A set request (CID 30011) to the gateway.
 */
public class CalrezoSet extends PLBase {
    @Expose
    @SerializedName("PL")
    private PLBean PL;

    public PLBean getPL() {
        return PL;
    }

    public void setPL(PLBean PL) {
        this.PL = PL;
    }

    /** The payload of a set request, one member per OID. */
    public static class PLBean {
        /**
         * Null until setGwBasicOID is called; while it is null, the 2.1.1.255.0.1 key is not
         * written.
         */
        @Expose
        @SerializedName("2.1.1.255.0.1")
        private GwBasicOID gwBasicOID;
        /**
         * Each OID member is independent: setting only timeZoneOID yields a request whose PL holds
         * just the 2.1.1.1.2 key.
         */
        @Expose
        @SerializedName("2.1.1.1.2")
        private TimeZoneOID timeZoneOID;
        @Expose
        @SerializedName("2.1.1.255.0.6")
        private AddSubOID addSubOID;
        @Expose
        @SerializedName("2.1.1.254")
        private DeviceNameOID deviceNameOID;

        public GwBasicOID getGwBasicOID() {
            return gwBasicOID;
        }

        public void setGwBasicOID(GwBasicOID gwBasicOID) {
            this.gwBasicOID = gwBasicOID;
        }

        public TimeZoneOID getTimeZoneOID() {
            return timeZoneOID;
        }

        public void setTimeZoneOID(TimeZoneOID timeZoneOID) {
            this.timeZoneOID = timeZoneOID;
        }

        public AddSubOID getAddSubOID() {
            return addSubOID;
        }

        public void setAddSubOID(AddSubOID addSubOID) {
            this.addSubOID = addSubOID;
        }

        public DeviceNameOID getDeviceNameOID() {
            return deviceNameOID;
        }

        public void setDeviceNameOID(DeviceNameOID deviceNameOID) {
            this.deviceNameOID = deviceNameOID;
        }

        /** The gateway's basic settings; ints left at Integer.MAX_VALUE and strings left "" are unset. */
        public static class GwBasicOID {
            /**
             * Integer.MAX_VALUE, 2147483647, is the unset marker, so no real setting can use that
             * value. A new GwBasicOID given only setAlarmlevel(2) still holds 2147483647 in the
             * other seven ints.
             */
            @Expose
            @SerializedName("AT")
            private int armtype = Integer.MAX_VALUE;
            @Expose
            @SerializedName("AL")
            private int alarmlevel = Integer.MAX_VALUE;
            @Expose
            @SerializedName("SL")
            private int soundlevel = Integer.MAX_VALUE;
            @Expose
            @SerializedName("BT")
            private int betimer = Integer.MAX_VALUE;
            /**
             * Strings use the empty string as their unset marker instead, so setting gwlanguage to
             * "" is the same as leaving it unset.
             */
            @Expose
            @SerializedName("LG")
            private String gwlanguage = "";
            @Expose
            @SerializedName("LL")
            private int gwlightlevel = Integer.MAX_VALUE;
            @Expose
            @SerializedName("LO")
            private int gwlightonoff = Integer.MAX_VALUE;
            @Expose
            @SerializedName("LT")
            private int lgtimer = Integer.MAX_VALUE;
            @Expose
            @SerializedName("AV")
            private int alarm_voice = Integer.MAX_VALUE;
            /**
             * roomID follows the same empty-string rule; it is the only string field here besides
             * gwlanguage.
             */
            @Expose
            @SerializedName("RID")
            private String roomID = "";

            public int getArmtype() {
                return armtype;
            }

            public void setArmtype(int armtype) {
                this.armtype = armtype;
            }

            public int getAlarmlevel() {
                return alarmlevel;
            }

            public void setAlarmlevel(int alarmlevel) {
                this.alarmlevel = alarmlevel;
            }

            public int getSoundlevel() {
                return soundlevel;
            }

            public void setSoundlevel(int soundlevel) {
                this.soundlevel = soundlevel;
            }

            public int getBetimer() {
                return betimer;
            }

            public void setBetimer(int betimer) {
                this.betimer = betimer;
            }

            public String getGwlanguage() {
                return gwlanguage;
            }

            public void setGwlanguage(String gwlanguage) {
                this.gwlanguage = gwlanguage;
            }

            public int getGwlightlevel() {
                return gwlightlevel;
            }

            public void setGwlightlevel(int gwlightlevel) {
                this.gwlightlevel = gwlightlevel;
            }

            public int getGwlightonoff() {
                return gwlightonoff;
            }

            public void setGwlightonoff(int gwlightonoff) {
                this.gwlightonoff = gwlightonoff;
            }

            public int getLgtimer() {
                return lgtimer;
            }

            public void setLgtimer(int lgtimer) {
                this.lgtimer = lgtimer;
            }

            public int getAlarm_voice() {
                return alarm_voice;
            }

            public void setAlarm_voice(int alarm_voice) {
                this.alarm_voice = alarm_voice;
            }

            public String getRoomID() {
                return roomID;
            }

            public void setRoomID(String roomID) {
                this.roomID = roomID;
            }
        }

        /** The gateway's time zone. */
        public static class TimeZoneOID {
            /**
             * timeZone has no initializer, so it stays null until set, unlike the strings in
             * GwBasicOID.
             */
            @Expose
            @SerializedName("TZ")
            private String timeZone;

            public String getTimeZone() {
                return timeZone;
            }

            public void setTimeZone(String timeZone) {
                this.timeZone = timeZone;
            }
        }

        /** Opens (1) or closes (0) the gateway to joining sub-devices. */
        public static class AddSubOID {
            /**
             * join is a primitive int with no marker and starts at 0. A new AddSubOID sent without
             * setJoin(1) therefore carries join 0, the closing value, not an unset one.
             */
            @Expose
            @SerializedName("join")
            private int join;

            public int getJoin() {
                return join;
            }

            public void setJoin(int join) {
                this.join = join;
            }
        }

        /** The gateway's name. */
        public static class DeviceNameOID {
            /**
             * name stays null until set, like timeZone.
             */
            @Expose
            @SerializedName("name")
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
