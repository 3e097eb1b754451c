// Stand-in for the camera cloud's SDK (com.videogo), which can't be had here.
package com.videogo.openapi;

public class EZConstants {
    /** Whether a camera's motion detection is armed, as the cloud numbers it. */
    public enum EZDefenceStatus {
        EZDefence_IPC_CLOSE(0), EZDefence_IPC_OPEN(1);

        private final int status;

        EZDefenceStatus(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }
    }

    /** Whether and how a device talks back. */
    public enum EZTalkbackCapability {
        EZTalkbackNoSupport, EZTalkbackFullDuplex, EZTalkbackHalfDuplex
    }

    /** What a player reports to its handler while playing back. */
    public static class EZPlaybackConstants {
        public static final int MSG_REMOTEPLAYBACK_PLAY_SUCCUSS = 205;
        public static final int MSG_REMOTEPLAYBACK_PLAY_FAIL = 206;
    }
}
