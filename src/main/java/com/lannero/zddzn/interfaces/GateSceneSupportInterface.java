/*
 * Reports, as ints, air-conditioner and device support for gateway scenes and small scenes, and
 * whether a scene type can be configured.
 */
package com.lannero.zddzn.interfaces;

public interface GateSceneSupportInterface
{
    public int getGateSceneSupportAirCondition();
    public int getGateSceneSupportDevice();
    public int getSmallSceneSupportAirCondition();
    public int getSmallSceneSupportDevice();
    public boolean isSupportSceneConfig(boolean isSmall,int type);
}
