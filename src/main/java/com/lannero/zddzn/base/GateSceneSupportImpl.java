/*
 * Answers fixed scene-configuration capability questions: isSupportSceneConfig accepts any
 * function code outside a gateway scene and, inside one, only codes 4 through 10. The four getters
 * return the constants 3, 0, 64 and 0.
 */
package com.lannero.zddzn.base;

import com.lannero.zddzn.interfaces.GateSceneSupportInterface;

public class GateSceneSupportImpl implements GateSceneSupportInterface {
    @Override
    public boolean isSupportSceneConfig(boolean isGateScene, int scene_function) {
        // Example: (false, 99) returns true, and (true, 3) returns false.
        return !isGateScene || (scene_function == 6 || scene_function == 7 || scene_function == 4
                || scene_function == 5 || scene_function == 8 || scene_function == 9
                || scene_function == 10);
    }

    @Override
    public int getSmallSceneSupportDevice() {
        return 3;
    }

    @Override
    public int getSmallSceneSupportAirCondition() {
        return 0;
    }

    @Override
    public int getGateSceneSupportDevice() {
        return 64;
    }

    @Override
    public int getGateSceneSupportAirCondition() {
        return 0;
    }
}
