/*
 * Captures ArrayList<MusicManagerInfo> in a TypeToken subclass so that Gson can deserialize the
 * saved music collection into typed items.
 */
package com.hy.p.device2;

import com.google.gson.reflect.TypeToken;
import com.hy.p.model.MusicManagerInfo;

import java.util.ArrayList;

class MusicCollectionToken extends TypeToken<ArrayList<MusicManagerInfo>> {
    /**
     * The preferences object that created this token.
     */
    final AppPreferences owner;

    MusicCollectionToken(AppPreferences preferences) {
        this.owner = preferences;
    }
}
