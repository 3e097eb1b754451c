/*
 * Gives the same kind of answers as GateSceneSupportImpl over a wider set: inside a gateway scene,
 * codes 4 through 10, 18 and 65 are accepted. The getters return 30, 1, 200 and 30.
 */
package com.lannero.zddzn.base;

import com.lannero.zddzn.interfaces.GateSceneSupportInterface;

public class GateSceneSupportV5Impl implements GateSceneSupportInterface {
    @Override
    public boolean isSupportSceneConfig(boolean isGateScene, int scene_function) {
        // Example: (true, 18) returns true, and (true, 11) returns false.
        return !isGateScene || (scene_function == 6 || scene_function == 7 || scene_function == 4
                || scene_function == 5 || scene_function == 8 || scene_function == 9
                || scene_function == 10 || scene_function == 18 || scene_function == 65);
    }

    @Override
    public int getSmallSceneSupportDevice() {
        return 30;
    }

    @Override
    public int getSmallSceneSupportAirCondition() {
        return 1;
    }

    @Override
    public int getGateSceneSupportDevice() {
        return 200;
    }

    @Override
    public int getGateSceneSupportAirCondition() {
        return 30;
    }
}
