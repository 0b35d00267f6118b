/*
 * Holds the pieces of one music-video playback: a video decode thread, an audio decoder, a
 * recorder and a playing flag. start builds the decode thread and decoder, while stop halts and
 * releases them and clears both references. Callers reach these objects through getInstance and
 * the getters. onBind returns null, so clients cannot bind to the service.
 */
package com.hy.p.musicvideo;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.hy.p.audio.AudioDecoder;
import com.hy.p.decode.H264DecodeThread;
import com.hy.p.decode.SdlDecodeThread;
import com.hy.p.decode.VideoDecodeThread;
import com.hy.p.model.MVVideoInfo;
import com.hy.p.record.MvRecorder;

public class MVH264Server extends Service {
    private static MVH264Server instance;
    private VideoDecodeThread player;
    private AudioDecoder decoder;
    private boolean playing = false;
    private final MvRecorder recorder = new MvRecorder();

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {

        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The path suffix picks the decoder class: "clip.tmp" gets SdlDecodeThread, while "clip.h264"
     * or any other suffix gets H264DecodeThread. The playing flag is not touched here.
     */
    public void start(Context context, MVVideoInfo video) {
         // ".tmp" videos are played through the SDL decoder
         if(video.getVideoPath().endsWith(".tmp")){
             player = new SdlDecodeThread(context);
         }else{
             player = new H264DecodeThread(context);
         }
        decoder = new AudioDecoder(context);
    }

    /**
     * Needs a prior start, since it dereferences player and decoder. Afterwards getPlayer and
     * getDecoder return null until start runs again.
     */
    public void stop(){
        playing = false;
        player.setStopped(true);
        player.stopThread();
        player.deleteFile();
        player = null;
        decoder.release();
        decoder = null;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public AudioDecoder getDecoder() {
        return decoder;
    }

    public MvRecorder getRecorder() {
        return recorder;
    }

    public VideoDecodeThread getPlayer() {
        return player;
    }

    public static MVH264Server getInstance(){
        if(instance == null){
            instance = new MVH264Server();
        }
        return instance;
    }
}
