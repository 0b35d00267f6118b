/*
 * Plays the item at the intent's position as soon as the screen is created, through play(), which
 * always releases any earlier player first. That leaves at most one MediaPlayer at a time. The
 * video's display is the SurfaceHolder caught in surfaceCreated; it can still be null when play()
 * first runs, and surfaceCreated attaches it later. setPlaying starts handler message 0 when
 * playback starts and removes it on pause, and completion sends message 1; ScalePlayerHandler
 * handles both. Deleting goes through a confirmation dialog.
 */
package com.hy.photo.foldActivity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.hy.p.R;
import com.hy.p.adapter.FolderAdapter;
import com.hy.p.device.DeviceCommand;
import com.hy.p.fragment.ButtonDialogFragment;
import com.hy.p.model.GalleryInfo;
import com.hy.p.tcp.TcpClient;
import com.hy.p.util.AacInfoProvider;
import com.hy.p.util.TimeFormatter;
import com.hy.p.util.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import butterknife.ButterKnife;

/**
 * 视频播放: plays the gallery page's videos one at a time with MediaPlayer: time and seek bar,
 * play and pause, next, delete (a card video on the device too) and share.
 */
public class ScalePlayerActivity extends AppCompatActivity implements SurfaceHolder.Callback, SeekBar.OnSeekBarChangeListener {
    static final boolean DEBUG = false;
    public SurfaceView surfaceView;
    public TextView titleTv;
    public SeekBar videoSeekbar;
    public ImageView backImg;
    public TextView timeTv;
    public ImageView controlImg;
    public ImageView deleteImg;
    public ImageView nextImg;
    public ImageView shareImg;
    MediaPlayer mediaPlayer;
    /** 1 playing, 0 paused or at the end. */
    int playState;
    final Handler handler = new ScalePlayerHandler(this);
    ArrayList<GalleryInfo> galleryInfos;
    /**
     * Index into galleryInfos of the item shown; next wraps it around with modulo.
     */
    int playPosition;
    TcpClient deviceClient;
    /** The surface to show the video on, while it exists. */
    private SurfaceHolder surface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        ButterKnife.bind(this);
        AacInfoProvider.getInstance(this);
        deviceClient = TcpClient.getInstance(getApplicationContext());
        // The list and position are read back from the intent extras. play() then calls
        // galleryInfos.get(playPosition), so a position outside the list throws there.
        galleryInfos = FolderActivity.items(getIntent());
        playPosition = getIntent().getIntExtra("position", 0);
        surfaceView.getHolder().addCallback(this);
        videoSeekbar.setOnSeekBarChangeListener(this);
        play();
    }

    /** Plays the video at playPosition from its start. */
    void play() {
        // Releasing first drops the previous player and its pending time messages before a new one
        // is made; both next and a retry after a failure come through here.
        release();
        GalleryInfo info = galleryInfos.get(playPosition);
        titleTv.setText(info.getName());
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(mp -> handler.sendEmptyMessage(1));
        try {
            mediaPlayer.setDataSource(FolderAdapter.localPath(info));
            // prepare() is synchronous. On IOException the new player is released, leaving
            // mediaPlayer null, so a tap on the control button calls play() again. String.valueOf
            // turns a null message into text instead of throwing.
            mediaPlayer.prepare();
        } catch (IOException e) {
            release();
            setPlaying(false);
            ToastUtil.showToast(this, String.valueOf(e.getMessage()));
            return;
        }
        // surface is null until surfaceCreated has run; surfaceCreated then attaches it to this
        // player.
        mediaPlayer.setDisplay(surface);
        mediaPlayer.start();
        setPlaying(true);
    }

    private void setPlaying(boolean playing) {
        playState = playing ? 1 : 0;
        controlImg.setImageResource(playing ? R.drawable.src_pause : R.drawable.src_play);
        // Removing before sending keeps at most one message 0 queued, however often playback is
        // toggled.
        handler.removeMessages(0);
        if (playing) {
            handler.sendEmptyMessage(0);
        }
    }

    private void release() {
        handler.removeMessages(0);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    void updateTime(int position, int duration) {
        // Example: a position of 65000 ms and a duration of 125000 ms pass 65 and 125 seconds to
        // formatDuration, joined by "/".
        timeTv.setText(TimeFormatter.formatDuration(position / 1000) + "/" + TimeFormatter.formatDuration(duration / 1000));
    }

    /** The seek bar's place (0..100) of a time in ms. */
    int toProgress(int position) {
        int duration = mediaPlayer.getDuration();
        // Example: 30000 of 120000 ms gives 100L*30000/120000 = 25. The long product avoids int
        // overflow past about 21.4 million ms, and a duration of 0 or less gives 0 instead of
        // dividing by zero.
        return duration > 0 ? (int) (100L * position / duration) : 0;
    }

    void removeFile(String path) {
        AacInfoProvider.deleteFile(new File(path));
    }

    void sendDeviceCommand(DeviceCommand command, int index, ArrayList<GalleryInfo> items) {
        // While the device client is not connected, nothing is sent and no thread starts.
        if (deviceClient.isConnected()) {
            new Thread(new ScalePlayerDeleteTask(this, command, index, items)).start();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
            case R.id.control_img:
                // mediaPlayer is null after a failed prepare, so this tap retries the current item
                // from its start.
                if (mediaPlayer == null) {
                    play();
                } else if (playState == 1) {
                    mediaPlayer.pause();
                    setPlaying(false);
                } else {
                    mediaPlayer.start();
                    setPlaying(true);
                }
                break;
            case R.id.delete_img:
                ButtonDialogFragment.newInstance(this, R.layout.dialog_gallery_delete, new int[]{R.id.cancel_tv, R.id.submit_tv})
                        .setOnButtonClickListener(new ScalePlayerDialogCallback(this)).showDialog();
                break;
            case R.id.next_img:
                // Example: with 3 items, position 2 wraps to 0.
                playPosition = (playPosition + 1) % galleryInfos.size();
                play();
                break;
            case R.id.share_img:
                // The whole list and the position are passed on; ShareActivity reads them back
                // with FolderActivity.items and the "position" extra.
                startActivity(FolderActivity.viewerIntent(this, ShareActivity.class, galleryInfos, playPosition));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player is kept when the screen is left, so a tap on the control button resumes at
        // the same place.
        if (playState == 1) {
            mediaPlayer.pause();
            setPlaying(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player and stops its time messages once the screen is gone.
        release();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Kept so that a player made later in play() can be given this surface.
        surface = holder;
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surface = null;
        // The surface is gone, so the player's display is detached from it.
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(null);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only drags by the user seek, so progress set from code does not seek back. Example:
        // progress 25 of a 200000 ms video seeks to 25L*200000/100 = 50000 ms.
        if (fromUser && mediaPlayer != null) {
            mediaPlayer.seekTo((int) ((long) progress * mediaPlayer.getDuration() / 100));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
