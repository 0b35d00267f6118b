/*
 * Captures List<MusicInfo2> in a TypeToken subclass so that Gson can rebuild a typed list of music
 * info objects from JSON for the music list loader.
 */
package com.hy.p.musicvideo;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.libsdl.app.MusicInfo2;

class MusicInfoListToken extends TypeToken<List<MusicInfo2>> {
    /**
     * The loader that created this token.
     */
    final MusicListLoader owner;

    MusicInfoListToken(MusicListLoader loader) {
        this.owner = loader;
    }
}
