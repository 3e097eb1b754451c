/*
 * Holds only the callback interface; the host screen implements QuitNow and acts on each of its
 * three calls.
 */
package com.lannero.zddzn.dialog;

/**
 * The guide shown while a camera is added. The screen that hosts it hears whether to close, to
 * explain how to connect the camera, or to start scanning its code.
 */
public class AddCameraGuideDialog {
    public interface QuitNow {
        void quitNow();

        void howToConnect();

        void scanNow();
    }
}
