package com.hy.p.musicvideo;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;

import org.libsdl.app.MusicInfo2;

/**
 * Reads the online music list for the music-video maker; a failed request throws.
 */
class MusicListLoader implements Callable<List<MusicInfo2>> {
    @Override
    public List<MusicInfo2> call() throws IOException {
        return com.hy.p.musiconline.MusicListLoader.read(new MusicInfoListToken(this).getType());
    }
}
