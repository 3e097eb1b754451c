/*
 * Holds a sound-and-light alarm setting: an EB combination-enable flag that defaults to
 * Integer.MAX_VALUE, and a list of DSBean windows. Each window holds a ZS start and a ZX end, both
 * ints that default to 0.
 */
package com.calrezo.hmapisdkv1.modle;

import java.util.List;

/**
 * 声光告警设置
 */
public class SoundLightSetting {
    private int EB = Integer.MAX_VALUE;//组合启用

    /**
     * 开始，结束
     */
    private List<DSBean> DS;

    public List<DSBean> getDS() {
        return DS;
    }

    public int getEB() {
        return EB;
    }

    public void setDS(List<DSBean> DS) {
        this.DS = DS;
    }

    public void setEB(int EB) {
        this.EB = EB;
    }

    /**
     * Static, so Gson can build it without an enclosing SoundLightSetting instance.
     */
    public static class DSBean{
        /**
         * 启用时间
         */
        private int ZS;
        /**
         * 结束时间
         */
        private int ZX;

        public int getZS() {
            return ZS;
        }

        public int getZX() {
            return ZX;
        }

        public void setZS(int ZS) {
            this.ZS = ZS;
        }

        public void setZX(int ZX) {
            this.ZX = ZX;
        }
    }
}
