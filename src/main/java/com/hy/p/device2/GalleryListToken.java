/*
 * Captures the generic type ArrayList<GalleryInfo> in a TypeToken subclass so that Gson can
 * rebuild a typed gallery list from JSON despite type erasure.
 */
package com.hy.p.device2;

import com.google.gson.reflect.TypeToken;
import com.hy.p.model.GalleryInfo;

import java.util.ArrayList;

class GalleryListToken extends TypeToken<ArrayList<GalleryInfo>> {
    /**
     * The preferences object that created this token.
     */
    final AppPreferences owner;

    GalleryListToken(AppPreferences preferences) {
        this.owner = preferences;
    }
}
