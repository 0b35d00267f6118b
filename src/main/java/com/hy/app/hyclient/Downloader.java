/*
 * Downloads a URL through Retrofit, writes the body to a local file and reports to a
 * DownloadListener. The constructor builds one OkHttp client whose interceptor receives the same
 * listener, while Downloader itself sends onStart, onFail and onFinish. download runs the request
 * on the io scheduler and turns the response into a stream with ResponseToStream. It then saves
 * the stream with SaveStreamAction on the computation scheduler and hands the value to the
 * caller's subscriber on the Android main thread.
 */
package com.hy.app.hyclient;

import androidx.annotation.NonNull;

import com.hy.p.network.Constant;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.libsdl.app.MusicInfoService;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Downloader {
    private Retrofit retrofit;

    private DownloadListener listener;
    /**
     * The Rx call adapter is needed because the result of MusicInfoService.download is composed
     * below as an rx Observable.
     */
    public Downloader(DownloadListener listener) {

        this.listener = listener;
        final DownloadInterceptor interceptor = new DownloadInterceptor(listener);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .retryOnConnectionFailure(true)
                .connectTimeout(15, TimeUnit.SECONDS)
                .build();

        retrofit = new Retrofit.Builder()
                .baseUrl(Constant.hostUrl()) // 设置 网络请求 Url
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }


    /**
     * The subscriber's onNext receives the InputStream only after SaveStreamAction has read it to
     * the end and closed it, so the subscriber cannot read it again.
     */
    public void download(@NonNull String url,String savePath,Subscriber subscriber){

        listener.onStart();

        MusicInfoService service = retrofit.create(MusicInfoService.class);

        service.download(url)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(new ResponseToStream(this))
                .observeOn(Schedulers.computation())
                .doOnNext(new SaveStreamAction(this, savePath))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Deletes any existing file, then copies in 1024-byte chunks until read returns -1, and
     * try-with-resources closes both streams. onFinish also runs after onFail, so a listener sees
     * a finish even when the copy failed.
     */
    final void saveToFile(InputStream inputStream,String savePath) {
        File file = new File(savePath);
        if(file.exists()){
            file.delete();
        }
        try (inputStream; FileOutputStream fos = new FileOutputStream(file)) {

            byte[] buffer = new byte[1024];

            int length;

            while ((length = inputStream.read(buffer)) != -1) {

                fos.write(buffer, 0, length);

            }
        } catch (FileNotFoundException e) {
            listener.onFail("FileNotFoundException");
        } catch (IOException e) {
            listener.onFail("IOException");
        }

        listener.onFinish();
    }

    public static boolean running = false;
}
