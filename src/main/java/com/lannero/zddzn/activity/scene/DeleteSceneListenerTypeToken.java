/*
 * Gives DeleteSceneListener a Gson type for a String body; the listener passed in is only stored.
 */
package com.lannero.zddzn.activity.scene;

import com.google.gson.reflect.TypeToken;

class DeleteSceneListenerTypeToken extends TypeToken<String> {
    final DeleteSceneListener listener;

    DeleteSceneListenerTypeToken(DeleteSceneListener listener) {
        this.listener = listener;
    }
}
