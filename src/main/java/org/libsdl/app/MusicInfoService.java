package org.libsdl.app;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

/**
 * The music server's file download, streamed so that the body is read as it arrives.
 */
public interface MusicInfoService {
    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String url);
}
