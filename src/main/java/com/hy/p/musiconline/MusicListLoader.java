package com.hy.p.musiconline;

import com.google.gson.Gson;
import com.hy.p.network.Constant;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.libsdl.app.MusicInfo;

/**
 * Reads the online music list from the music server; a failed request throws.
 */
public class MusicListLoader implements Callable<List<MusicInfo>> {
    @Override
    public List<MusicInfo> call() throws IOException {
        return read(new MusicInfoListToken(this).getType());
    }

    /**
     * The list at the server's music/list, read as the given list type.
     */
    public static <T> List<T> read(Type type) throws IOException {
        Request request = new Request.Builder().url(Constant.hostUrl() + "music/list").build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("music list: HTTP " + response.code());
            }
            return new Gson().fromJson(response.body().string(), type);
        }
    }
}
