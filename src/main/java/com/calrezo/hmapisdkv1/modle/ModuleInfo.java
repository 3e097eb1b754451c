/*
 * Plain holder for mac, mid and ModuleIP strings with no Gson annotations, so a serializer sees
 * the field names as written.
 */
package com.calrezo.hmapisdkv1.modle;

public class ModuleInfo {

    private String mac;

    private String mid;

    private String ModuleIP;

    public String getMac() {
        return mac;
    }

    public String getMid() {
        return mid;
    }

    public String getModuleIP() {
        return ModuleIP;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setModuleIP(String moduleIP) {
        ModuleIP = moduleIP;
    }
}
