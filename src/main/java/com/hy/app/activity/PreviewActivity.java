package com.hy.app.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hy.p.R;
import com.hy.p.model.GalleryInfo;
import com.hy.p.util.TimeFormatter;
import com.hy.p.util.ToastUtil;
import com.hy.photo.foldActivity.CreateAddActivity;
import com.hy.photo.foldActivity.FolderActivity;
import com.hy.player.view.PreviewSeekBar;

import java.io.IOException;
import java.util.ArrayList;

import butterknife.ButterKnife;

/**
 * 预览: plays the chosen clips one segment after another with MediaPlayer; the seek bar has a
 * segment per clip (a touch picks the clip and the time in it), the bin drops the clip being
 * played. The photos chosen with the clips are kept for the music video, not played.
 */
public class PreviewActivity extends BaseActivity implements SurfaceHolder.Callback {
    static final boolean DEBUG = false;
    SurfaceView surfaceView;
    ImageView backImg;
    ImageView controlImg;
    ImageView deleteImg;
    TextView nextTv;
    TextView timeTv;
    PreviewSeekBar seekBar;

    /** All that was chosen; galleryInfos are its clips, the segments. */
    ArrayList<GalleryInfo> items;
    ArrayList<GalleryInfo> galleryInfos = new ArrayList<>();
    int currentIndex;
    MediaPlayer mediaPlayer;
    /** The player holds the current segment's clip, ready to play. */
    boolean prepared;
    /** The last segment played to its end. */
    boolean ended;
    /** 0: shows the playing segment's time on the seek bar and the clock, every 100 ms. */
    final Handler handler = new Handler(Looper.getMainLooper(), this::handleMessage);
    private SurfaceHolder surface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        ButterKnife.bind(this);
        items = FolderActivity.items(getIntent());
        for (GalleryInfo info : items) {
            if (!info.isImage()) {
                galleryInfos.add(info);
            }
        }
        surfaceView.getHolder().addCallback(this);
        seekBar.setDurationPlayer(galleryInfos);
        seekBar.setPreviewSeekBarListener(new PreviewSeekBarListener(this));
        if (!galleryInfos.isEmpty()) {
            playSegment(galleryInfos.get(0).getPath(), 0);
        }
    }

    private boolean handleMessage(Message msg) {
        if (msg.what == 0 && prepared && mediaPlayer.isPlaying()) {
            ended = false;
            int position = mediaPlayer.getCurrentPosition();
            if (!seekBar.isTouching()) {
                seekBar.setSegmentProgress(currentIndex, position);
            }
            updateTime(position / 1000, mediaPlayer.getDuration() / 1000);
            handler.sendEmptyMessageDelayed(0, 100);
        }
        return true;
    }

    /** Loads the clip at path into the player; PreviewPreparedListener starts it at ms. */
    void playSegment(String path, int ms) {
        prepared = false;
        ended = false;
        handler.removeMessages(0);
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnCompletionListener(mp -> onSegmentEnd());
        } else {
            mediaPlayer.reset();
        }
        try {
            mediaPlayer.setDataSource(path);
        } catch (IOException e) {
            ToastUtil.showToast(this, String.valueOf(e.getMessage()));
            return;
        }
        mediaPlayer.setDisplay(surface);
        mediaPlayer.setOnPreparedListener(new PreviewPreparedListener(this, ms));
        mediaPlayer.prepareAsync();
        controlImg.setImageResource(R.drawable.yulan_stop);
    }

    /** A clip played to its end: the next segment plays; after the last the preview stops there. */
    void onSegmentEnd() {
        handler.removeMessages(0);
        if (currentIndex + 1 < galleryInfos.size()) {
            currentIndex++;
            playSegment(galleryInfos.get(currentIndex).getPath(), 0);
            return;
        }
        ended = true;
        seekBar.setSegmentProgress(currentIndex, mediaPlayer.getDuration());
        controlImg.setImageResource(R.drawable.yulan_play);
    }

    /** Whole seconds. */
    void updateTime(int position, int duration) {
        timeTv.setText(TimeFormatter.formatDuration(position) + "/" + TimeFormatter.formatDuration(duration));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
            case R.id.control_img:
                if (galleryInfos.isEmpty()) {
                    break;
                }
                if (ended) {
                    // after the last segment the preview starts again from the first
                    currentIndex = 0;
                    playSegment(galleryInfos.get(0).getPath(), 0);
                } else if (!prepared) {
                    break;
                } else if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    handler.removeMessages(0);
                    controlImg.setImageResource(R.drawable.yulan_play);
                } else {
                    mediaPlayer.start();
                    handler.sendEmptyMessage(0);
                    controlImg.setImageResource(R.drawable.yulan_stop);
                }
                break;
            case R.id.delete_img:
                if (galleryInfos.isEmpty()) {
                    break;
                }
                items.remove(galleryInfos.remove(currentIndex));
                seekBar.removeSegment(currentIndex);
                if (galleryInfos.isEmpty()) {
                    releasePlayer();
                    controlImg.setImageResource(R.drawable.yulan_play);
                    updateTime(0, 0);
                    break;
                }
                currentIndex = currentIndex % galleryInfos.size();
                playSegment(galleryInfos.get(currentIndex).getPath(), 0);
                break;
            case R.id.next_tv:
                // on to the music-video maker with items
                startActivity(FolderActivity.viewerIntent(this, CreateAddActivity.class, items, 0));
                break;
            default:
                break;
        }
    }

    private void releasePlayer() {
        prepared = false;
        handler.removeMessages(0);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            handler.removeMessages(0);
            controlImg.setImageResource(R.drawable.yulan_play);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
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
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(null);
        }
    }
}
