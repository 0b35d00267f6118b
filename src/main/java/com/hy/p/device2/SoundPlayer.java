/*
 * Loads four short effect sounds into a 16-stream SoundPool on the music stream and plays them at
 * the device's current media volume. Callers call loadSounds once, then playSound with one of the
 * public sample IDs. Loading is asynchronous: each finished sample sets loaded and posts an empty
 * message to a main-thread handler. release unloads the samples, frees the pool and clears the
 * singleton, so the next getInstance builds a fresh player.
 */
package com.hy.p.device2;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;

import com.hy.p.R;

public class SoundPlayer implements SoundPool.OnLoadCompleteListener {

    private static SoundPlayer instance;

    private SoundPool soundPool;

    private Context context;

    private AudioManager audioManager;

    /**
     * -1 means not loaded. Other values are the sample IDs returned by SoundPool.load.
     */
    public int cameraSoundId = -1;
    public int buttonSoundId = -1;
    public int alarmSoundId = -1;
    public int flySoundId = -1;

    /**
     * The stream ID from the most recent play call, which SoundPool returns as zero when playback
     * fails.
     */
    public int lastStreamId = -1;

    /**
     * Set by the first completed load, whatever its status, and never cleared here.
     */
    private boolean loaded = false;

    private Handler handler;

    public SoundPlayer(Context context) {
        this.context = context;
        // Up to 16 sounds can play at once on the media stream; 0 is the source-quality argument.
        soundPool = new SoundPool(16, AudioManager.STREAM_MUSIC, 0);
        soundPool.setOnLoadCompleteListener(this);
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        handler = new SoundHandler(this,Looper.getMainLooper());
    }

    public static synchronized SoundPlayer getInstance(Context context) {
        if (instance == null) {
            instance = new SoundPlayer(context);
        }

        return instance;
    }

    public void loadSounds() {
        // The camera ID acts as a guard for all four loads, so repeated calls don't reload. After
        // release resets it to -1, loading runs again.
        if (cameraSoundId == -1) {
            cameraSoundId = soundPool.load(context, R.raw.camera, 0);
            buttonSoundId = soundPool.load(context,R.raw.button,0);
            alarmSoundId = soundPool.load(context,R.raw.alarm,0);
            flySoundId = soundPool.load(context,R.raw.fly,0);
        }
    }

    public void playSound(int id) {

        // The float cast keeps the division from truncating: at volume 7 of a maximum of 15 this
        // gives about 0.47, whereas integer division would give 0.
        float volume = (float)audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) /
                audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        // Priority 1, no looping (0 plays once) and normal rate 1.0.
        lastStreamId = soundPool.play(id, // 声音源ID
                volume, //左声道音量
                volume, //右声道音量
                1, //回放优先级设定
                0, //循环播放设定
                1.0f); //回放速度设定
    }


    public void release() {
        if (cameraSoundId != -1) {
            soundPool.unload(cameraSoundId);
            soundPool.release();
            cameraSoundId = -1;
        }

        if (alarmSoundId != -1) {
            soundPool.unload(alarmSoundId);
            soundPool.release();
            alarmSoundId = -1;
        }

        if (buttonSoundId != -1) {
            soundPool.unload(buttonSoundId);
            soundPool.release();
            buttonSoundId = -1;
        }

        if (flySoundId != -1) {
            soundPool.unload(flySoundId);
            soundPool.release();
            flySoundId = -1;
        }

        soundPool.release();
        // Clearing the singleton makes the next getInstance build a new pool.
        instance = null;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        // Runs once per loaded sample, so four loads post four messages.
        loaded = true;
        handler.sendEmptyMessage(0);

    }

}
