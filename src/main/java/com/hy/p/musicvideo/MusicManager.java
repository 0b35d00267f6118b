/*
 * Keeps the list of songs loaded from AacInfoProvider with loadMusicInfos(true). The list is built
 * once when the shared instance is first made and again on reload.
 */
package com.hy.p.musicvideo;

import android.content.Context;
import android.util.Log;

import com.hy.p.util.AacInfoProvider;

import java.util.List;

public class MusicManager {
    private Context context;
    private List<MusicManagerInfo> musicInfos;
    private static MusicManager instance;
    private final String tag = "MusicManager";


    public List<MusicManagerInfo> getMusicInfos() {
        Log.i(tag, "getMusicManagerInfos LENGTH:" + musicInfos.size());
        return musicInfos;
    }

    /**
     * Only the first caller's context is kept; contexts passed on later calls are ignored.
     */
    public static MusicManager getInstance(Context context) {
        if (instance == null) {
            instance = new MusicManager(context);
        }
        return instance;
    }

    public MusicManager(Context context) {
        this.context = context;
        musicInfos = AacInfoProvider.getInstance(context).loadMusicInfos(true);
    }

    /**
     * Swaps in a fresh list, so a list fetched earlier through getMusicInfos keeps its old
     * contents.
     */
    public void reload() {
        musicInfos = AacInfoProvider.getInstance(context).loadMusicInfos(true);
    }

}
