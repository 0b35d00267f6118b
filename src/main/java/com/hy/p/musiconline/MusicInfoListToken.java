/*
 * A Gson TypeToken subclass that captures the generic type List<MusicInfo>, so Gson can parse a
 * JSON array into MusicInfo objects.
 */
package com.hy.p.musiconline;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.libsdl.app.MusicInfo;

class MusicInfoListToken extends TypeToken<List<MusicInfo>> {
    final MusicListLoader owner;
    MusicInfoListToken(MusicListLoader owner){
    this.owner=owner;
}
}
