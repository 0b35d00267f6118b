/*
 * Loads the clips passed in the intent into one video, plays it through the shared MVH264Server's
 * decode thread in the first template, and shows each decoded frame on the preview through a
 * LiveRenderer. The decode thread reports back through the MVEventListener methods, which post
 * every view change to the main-thread handler. Recording arms the recorder and replays the
 * template from its start; the recorder begins at the next first frame and finishes at the
 * template's end, and handler message 2 moves the recorded file into the gallery. Music chosen in
 * either picker sets the track given to the recorder.
 */
package com.hy.photo.foldActivity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hy.effect.yuv.GlFilter;
import com.hy.p.R;
import com.hy.p.adapter.MVEffectAdapter;
import com.hy.p.adapter.MVTemplateAdapter;
import com.hy.p.adapter.MVVideoAdapter;
import com.hy.p.audio.AudioDecoder;
import com.hy.p.circularProgressView.MVCircularProgressView;
import com.hy.p.decode.VideoDecodeThread;
import com.hy.p.media.ResourceLoader;
import com.hy.p.model.CameraStatus;
import com.hy.p.model.GalleryInfo;
import com.hy.p.model.MVModelInfo;
import com.hy.p.model.MVRawDataInfo;
import com.hy.p.model.MVVideoInfo;
import com.hy.p.musiconline.MVMusicFragment;
import com.hy.p.musiconline.MusicChangeListener;
import com.hy.p.musiconline.MusicChangeNotifier;
import com.hy.p.musicvideo.MVEventDispatcher;
import com.hy.p.musicvideo.MVEventListener;
import com.hy.p.musicvideo.MVH264Server;
import com.hy.p.musicvideo.MVMusicFragment2;
import com.hy.p.musicvideo.MusicInfoListener;
import com.hy.p.musicvideo.MusicInfoNotifier;
import com.hy.p.musicvideo.MusicManagerInfo;
import com.hy.p.record.MvRecorder;
import com.hy.p.util.AacInfoProvider;
import com.hy.p.util.MediaScanner;
import com.hy.p.util.ToastUtil;
import com.hy.p.video.LiveRenderer;
import com.hy.player.view.MVStoryboardBar;
import com.hy.player.view.MarqueeTextView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import butterknife.ButterKnife;

/**
 * The music-video maker: the clips chosen (and previewed) play as one video in a template (its
 * length and processing), each clip a segment of the storyboard with its effect (its pace), over
 * the music chosen; recorded, the MP4 is saved into the gallery's video folder.
 */
public class CreateAddActivity extends AppCompatActivity implements MVEventListener, MusicInfoListener, MusicChangeListener {
    SurfaceView previewView;
    MVStoryboardBar storyboardBar;
    RecyclerView clipRecycler;
    RecyclerView templateRecycler;
    RecyclerView effectRecycler;
    MarqueeTextView musicTv;
    ImageView playImg;
    TextView recordTv;
    /** The frames recorded of the total, while a recording runs. */
    MVCircularProgressView progressView;

    /** The storyboard segment (clip) last touched: the effects apply to it. */
    int currentMvPos;
    /** Where playing goes on from: the segment, the time (ms), not looping. */
    final CameraStatus effectData = new CameraStatus();
    MVEffectAdapter effectAdapter;
    MVTemplateAdapter itemAdapter;
    final TemplateController itemController = new TemplateController();
    /**
     * Runs on the main looper, so decode-thread callbacks post view changes through it; message 2
     * saves the recording.
     */
    Handler handler;
    /**
     * Checked by onPause so that a recording already complete is not aborted; startRecording
     * clears it.
     */
    boolean recordFinished;
    ArrayList<GalleryInfo> clips;
    List<MVModelInfo> templates;
    MVH264Server server;
    /**
     * Gets its frames from onStateChanged, on the decode thread.
     */
    LiveRenderer renderer;
    /** The chosen music's file, from either picker. */
    String musicPath;
    /**
     * Set true only when the decode loop reports a first frame in onToggle, so the play icon
     * follows real playback rather than the press.
     */
    private boolean playing;
    /**
     * The cache file startRecording records to, the same path each time; saveMp4 moves it away.
     */
    private String recordPath;
    /** The last MP4 saved. */
    String savedPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_add);
        ButterKnife.bind(this);
        handler = new Handler(Looper.getMainLooper(), this::handleMessage);
        // Points the app's folders at this context's external files folder before the music
        // pickers scan them.
        AacInfoProvider.getInstance(this);
        clips = FolderActivity.items(getIntent());
        ResourceLoader loader = ResourceLoader.getInstance(this);
        MVVideoInfo video;
        try {
            video = loader.loadClips(clips);
        } catch (IOException e) {
            e.printStackTrace();
            video = null;
        }
        // With no frames there is nothing to play, so the activity ends before the server starts;
        // for this reason onPause and onDestroy check server for null.
        if (video == null || video.getFrameInfoList().isEmpty()) {
            ToastUtil.showToast(this, R.string.mv_no_clips);
            finish();
            return;
        }
        templates = loader.getTemplates();
        renderer = new LiveRenderer(previewView.getHolder());
        clipRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        clipRecycler.setAdapter(new MVVideoAdapter(this, clips));
        itemAdapter = new MVTemplateAdapter(templates, loader.getTemplateNames());
        itemAdapter.setOnItemClickListener(new CreateAddItemClickListener(this));
        templateRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        templateRecycler.setAdapter(itemAdapter);
        effectAdapter = new MVEffectAdapter(loader.getEffects());
        effectAdapter.setOnItemClickListener(new CreateAddListener(this));
        effectRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        effectRecycler.setAdapter(effectAdapter);
        // a segment per clip, as long as its frames
        List<Float> segments = new ArrayList<>();
        int[] starts = video.getFrameIndexes();
        for (int i = 0; i < starts.length; i++) {
            // The last clip runs to the end of the frame list.
            int end = i + 1 < starts.length ? starts[i + 1] : video.getFrameInfoList().size();
            // Each frame counts as 40 ms: with clip starts {0, 50, 120} and 200 frames, the
            // segments are 2000, 2800 and 3200 ms.
            segments.add((end - starts[i]) * 40f);
        }
        storyboardBar.setDurations(segments);
        storyboardBar.setPlaybackListener(new CreateAddEffectListener(this));
        musicTv.setText(R.string.mv_no_music);
        MusicInfoNotifier.getInstance().addListener(this);
        MusicChangeNotifier.getInstance().addListener(this);
        MVEventDispatcher.getInstance().addListener(this);

        server = MVH264Server.getInstance();
        server.start(this, video);
        server.getRecorder().setRecordListener(new CreateAddRecordListener(this));
        // templates.get(0) needs at least one template; the player is prepared with it before
        // start and play.
        server.getPlayer().prepare(video, templates.get(0));
        server.getPlayer().start();
        getEffectEngine().play(effectData);
    }

    /** The decode loop: it plays, takes the effects and the templates. */
    VideoDecodeThread getEffectEngine() {
        return server.getPlayer();
    }

    MVStoryboardBar getPreviewController() {
        return storyboardBar;
    }

    MVH264Server getRecordSession() {
        return server;
    }

    /** Plays the template chosen from its start. */
    class TemplateController {
        void select(int position) {
            // Resets to time 0 of the segment last touched, not looping, then seeks to the start
            // with the new template before playing.
            effectData.update(currentMvPos, 0, false);
            getEffectEngine().seekTo(0, templates.get(position));
            getEffectEngine().play(effectData);
        }
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.back_img) {
            onBackPressed();
        } else if (id == R.id.music_tv) {
            new MVMusicFragment2().show(getSupportFragmentManager(), "music");
        } else if (id == R.id.music_style_tv) {
            new MVMusicFragment().show(getSupportFragmentManager(), "music_styles");
        } else if (id == R.id.play_img) {
            if (playing) {
                // Stopping shows the play icon at once; starting, in the other branch, changes the
                // icon only when onToggle reports the first frame.
                getEffectEngine().clearPlaying();
                setPlaying(false);
            } else {
                getEffectEngine().play(effectData);
            }
        } else if (id == R.id.record_tv) {
            MvRecorder recorder = server.getRecorder();
            // A second press while armed or recording aborts and puts the label back.
            if (recorder.isRecording() || recorder.isArmed()) {
                recorder.abort();
                recordTv.setText(R.string.mv_record);
                return;
            }
            startRecording(recorder);
        }
    }

    /** Arms the recorder and plays the template from its start: the recording begins at its first frame. */
    private void startRecording(MvRecorder recorder) {
        recordFinished = false;
        AudioDecoder audio = null;
        if (musicPath != null) {
            try {
                // The shared decoder carries the music only when open succeeds; a failed open or
                // an IOException leaves audio null, and the recorder is prepared without it.
                audio = server.getDecoder().open(musicPath) ? server.getDecoder() : null;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        recordPath = new File(getCacheDir(), "mv_record.mp4").getPath();
        recorder.prepare(recordPath, audio);
        // Resetting to time 0 makes the decode loop start a new playing, whose first frame in
        // onToggle begins the armed recorder.
        effectData.update(currentMvPos, 0, false);
        getEffectEngine().play(effectData);
        recordTv.setText(R.string.mv_recording);
    }

    private boolean handleMessage(Message msg) {
        // Message 2 is the only one handled; returning false passes any other message on to the
        // Handler.
        if (msg.what == 2) {
            saveMp4();
            return true;
        }
        return false;
    }

    /** The recorded MP4 into the gallery's video folder, told to the media scanner. */
    private void saveMp4() {
        // Named by the time to the second in the public Movies/HY folder; Locale.US keeps the
        // digits ASCII on any device locale, and REPLACE_EXISTING lets a second save within the
        // same second overwrite the first.
        File saved = new File(AacInfoProvider.getSaveDir(0), "MV_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".mp4");
        try {
            // Files.move renames within one volume and copies then deletes across volumes, such as
            // from the cache to shared storage.
            Files.move(new File(recordPath).toPath(), saved.toPath(), StandardCopyOption.REPLACE_EXISTING);
            savedPath = saved.getPath();
            MediaScanner.scanFile(this, savedPath);
            ToastUtil.showToast(this, getString(R.string.mv_saved, saved.getName()));
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.showToast(this, R.string.mv_save_failed);
        }
        // Runs after success or failure, so the recorder is ready for the next recording.
        server.getRecorder().reset();
        recordTv.setText(R.string.mv_record);
    }

    void setPlaying(boolean playing) {
        this.playing = playing;
        // Touches a view, so callers off the main thread post it through handler.
        playImg.setImageResource(playing ? R.drawable.src_pause : R.drawable.src_play);
    }

    @Override
    public void onMusicInfo(MusicManagerInfo musicInfo) {
        // A null track clears the music.
        musicPath = musicInfo == null ? null : musicInfo.getPlayablePath();
        musicTv.setText(musicInfo == null ? getString(R.string.mv_no_music) : musicInfo.getMusicName());
    }

    /** A track chosen by style (MVMusicFragment). */
    @Override
    public void onMusicChanged(com.hy.p.model.MusicManagerInfo musicInfo) {
        // Both pickers write the same musicPath, so whichever track was chosen last is recorded.
        musicPath = musicInfo.getAvailablePath();
        musicTv.setText(musicInfo.getName());
    }

    // MVEventListener: the decode loop's events, on its thread

    @Override
    public void onStateChanged(MVRawDataInfo rawDataInfo, boolean looping) {
        // The frame is converted here on the decode thread, and extra data, when present, is shown
        // in place of the raw data.
        renderer.pushFrame(rawDataInfo.getExtraData() != null ? rawDataInfo.getExtraData() : rawDataInfo.getData());
        long time = rawDataInfo.getTimestamp();
        // The recorder is given the end of this 40 ms frame: the frame at 1000 ms passes 1040.
        server.getRecorder().writeAudio(time + 40);
        // storyboardBar must be updated on the main thread, so time is captured into the posted
        // lambda.
        handler.post(() -> storyboardBar.setTime(time));
    }

    /** The first frame of a new playing: a recording armed begins with it. */
    @Override
    public void onToggle(int timestamp, boolean looping) {
        // Checked on each new playing; when nothing is armed, the first frame only updates the UI.
        if (server.getRecorder().isArmed()) {
            server.getRecorder().begin();
        }
        // The effect state is read on the decode thread and its value handed to the posted UI
        // update.
        int state = getEffectEngine().getEffects().get(VideoDecodeThread.effectIndex).getState();
        handler.post(() -> {
            setPlaying(true);
            effectAdapter.setState(state);
            effectAdapter.notifyDataSetChanged();
        });
    }

    /** The template's end: a recording is complete; playing goes round again otherwise. */
    @Override
    public void onFinished() {
        MvRecorder recorder = server.getRecorder();
        // Only a running recording stops playing here; finish and clearPlaying run on this thread
        // before the icon change is posted.
        if (recorder.isRecording()) {
            recorder.finish();
            getEffectEngine().clearPlaying();
            handler.post(() -> setPlaying(false));
        }
    }

    @Override
    public void onModelChanged(MVModelInfo modelInfo) {
    }

    @Override
    public void onPrepared(boolean playing, MVModelInfo model) {
    }

    /** Each frame played (total, frames so far): shown while it is recorded. */
    @Override
    public void onProgress(int total, int progress) {
        // Read once on the decode thread so the posted update uses the value for this frame.
        boolean recording = server.getRecorder().isRecording();
        handler.post(() -> {
            progressView.setVisibility(recording ? View.VISIBLE : View.GONE);
            if (recording) {
                // Multiplied before dividing so integer division keeps the fraction: 30 of 120
                // frames on a max of 100 gives 25.
                progressView.setProgress(progressView.getMaxProgress() * progress / total);
            }
        });
    }

    @Override
    public void onEvent(GlFilter filter) {
    }

    /** Leaving the screen ends the playing, and a recording not complete is dropped. */
    @Override
    protected void onPause() {
        super.onPause();
        if (server == null) {
            return;
        }
        MvRecorder recorder = server.getRecorder();
        // A finished recording is left for saving; one armed or running is aborted and its label
        // restored.
        if (!recordFinished && (recorder.isRecording() || recorder.isArmed())) {
            recorder.abort();
            recordTv.setText(R.string.mv_record);
        }
        // Playing is cleared and the icon reset on every pause, recording or not.
        getEffectEngine().clearPlaying();
        setPlaying(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending posts so that no lambda touches views after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        // The notifiers and dispatcher are shared singletons; unregistering keeps them from
        // calling into a destroyed activity.
        MusicInfoNotifier.getInstance().removeListener(this);
        MusicChangeNotifier.getInstance().removeListener(this);
        MVEventDispatcher.getInstance().removeListener(this);
        // server is null when onCreate ended early, so stop is called only on a started session.
        if (server != null && server.getPlayer() != null) {
            server.stop();
        }
    }
}
