/*
 * Receives sound-and-light alarm settings as a total count, the setting entries and a result code.
 */
package com.lannero.zddzn.interfaces;

import com.calrezo.hmapisdkv1.modle.SoundLightSetting;

import java.util.List;

public interface LightSoundLinkCallback
{
    void onSoundAndLightAlarmSettingGet(int total, List<SoundLightSetting.DSBean> list, int code);
}
