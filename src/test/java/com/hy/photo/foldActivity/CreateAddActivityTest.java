package com.hy.photo.foldActivity;

import static com.hy.p.MusicTestSupport.musicDir;
import static com.hy.p.MusicTestSupport.resetSingletons;
import static com.hy.p.MusicTestSupport.row;
import static com.hy.p.MusicTestSupport.writeAac;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaFormat;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;

import com.hy.app.activity.MainActivity;
import com.hy.app.activity.PreviewActivity;
import com.hy.app.activity.StartUpActivity;
import com.hy.p.R;
import com.hy.p.decode.VideoDecodeThread;
import com.hy.p.device.MusicStyle;
import com.hy.p.device2.MusicPlayer;
import com.hy.p.fragment.PreviewFragment;
import com.hy.p.media.ResourceLoader;
import com.hy.p.musiconline.MVMusicFragment;
import com.hy.p.musicvideo.MVH264Server;
import com.hy.p.musicvideo.MVMusicFragment2;
import com.hy.p.musicvideo.MusicInfoNotifier;
import com.hy.p.musicvideo.MusicManager;
import com.hy.p.tcp.TcpClient;
import com.hy.p.util.AacInfoProvider;
import com.hy.stub.device.DeviceStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaCodec;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h400dp-land")
public class CreateAddActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private DeviceStandIn device;
    private ActivityController<CreateAddActivity> controller;
    private CreateAddActivity maker;

    @Before
    public void setUp() throws Exception {
        resetSingletons(ResourceLoader.class, MVH264Server.class, MusicManager.class, MusicInfoNotifier.class, MusicPlayer.class,
                com.hy.p.musiconline.MusicManager.class);
        // The provider is created with the application before photo() writes into its save folder.
        AacInfoProvider.getInstance(RuntimeEnvironment.getApplication());
        // the device (an empty card) on this machine
        device = new DeviceStandIn(folder.newFolder("card"), 0, 0);
        System.setProperty("hy.device.host", "127.0.0.1");
        System.setProperty("hy.device.port", String.valueOf(device.port()));
        System.setProperty("hy.device.ftpPort", String.valueOf(device.ftpPort()));
        photo("red.jpg", Color.RED);
        photo("blue.jpg", Color.BLUE);
        // Robolectric's codecs pass data through; as a phone's AAC codecs, theirs hold an AAC frame's PCM
        ShadowMediaCodec.CodecConfig aac = new ShadowMediaCodec.CodecConfig(8192, 8192, (in, out) -> out.put(in));
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_AUDIO_AAC, aac);
        ShadowMediaCodec.addDecoder(MediaFormat.MIMETYPE_AUDIO_AAC, aac);
    }

    @After
    public void tearDown() throws Exception {
        // Null when openMaker was never reached, or when a test already destroyed the activity and
        // cleared the field.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        TcpClient.getInstance(null).disconnect();
        device.close();
    }

    private static void photo(String name, int color) throws Exception {
        // A 64×36 bitmap filled with one colour, written as a quality-90 JPEG into the photo save
        // folder.
        Bitmap bitmap = Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(AacInfoProvider.getSaveDir(1), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    private static void click(View view) {
        // Idling the main looper after the click runs whatever the click posted before the caller
        // asserts.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier done) throws Exception {
        // Up to 500 rounds of 20 ms, about 10 s. Idling each round lets results posted by
        // background threads reach the main thread before the condition is checked again, and the
        // final assert fails the test on timeout.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** From the flight screen: the photos chosen as clips, previewed, on to the music-video maker. */
    private CreateAddActivity openMaker() throws Exception {
        StartUpActivity home = Robolectric.buildActivity(StartUpActivity.class).setup().get();
        MainActivity flight = next(home, R.id.fly_tv, MainActivity.class);
        click(flight.findViewById(R.id.preview_tv));
        PreviewFragment chooser = (PreviewFragment) flight.getFragmentManager().findFragmentByTag("preview");
        ListView list = chooser.getView().findViewById(R.id.list_view);
        // Clicks every row so that all the photos are chosen as clips.
        for (int i = 0; i < list.getCount(); i++) {
            list.performItemClick(list.getChildAt(i), i, i);
        }
        click(chooser.getView().findViewById(R.id.submit_tv));
        // Confirms in the fragment tagged fix_type.
        click(flight.getFragmentManager().findFragmentByTag("fix_type").getView().findViewById(R.id.submit_tv));
        // Robolectric records a started activity without launching it, so each hop builds the next
        // screen from the recorded intent.
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, shadowOf(flight).getNextStartedActivity()).setup().get();
        click(preview.findViewById(R.id.next_tv));
        Intent intent = shadowOf(preview).getNextStartedActivity();
        assertEquals(CreateAddActivity.class.getName(), intent.getComponent().getClassName());
        // The controller is kept so that tearDown, or a test, can run the rest of the lifecycle.
        controller = Robolectric.buildActivity(CreateAddActivity.class, intent).setup();
        maker = controller.get();
        return maker;
    }

    private static <T extends Activity> T next(Activity from, int id, Class<T> type) {
        click(from.findViewById(id));
        return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /**
     * One event at x and at the view's vertical middle, with equal down and event times,
     * dispatched straight to the view and then recycled.
     */
    private static void touch(View view, float x, int action) {
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, view.getHeight() / 2f, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void clipsPlayInTheTemplateAndTheEffectChosenPacesTheirSegment() throws Exception {
        openMaker();
        assertEquals(2, maker.clipRecycler.getAdapter().getItemCount());
        // two photos, 3 s each: 6000 ms of storyboard
        VideoDecodeThread player = maker.getEffectEngine();
        // At 40 ms a frame, each 3000 ms clip gives 75 frames.
        assertEquals(75 * 2, player.originalFrames.size());

        click(row(maker.templateRecycler, 1));
        assertEquals(1, maker.itemAdapter.getSelectedPosition());
        // After template 1 is picked, waits for the decode thread to hold it as its param and to
        // have 6000 / 40 = 150 frames.
        await(() -> player.param == maker.templates.get(1) && player.frames.size() == 6000 / 40);

        // a finger on the second clip, three quarters along: its segment, 4500 ms in
        int width = maker.storyboardBar.getWidth();
        // Three quarters of 6000 ms is 4500 ms, past the first clip's 3000 ms, so the second clip
        // (position 1) is chosen; the 40 ms tolerance is one frame.
        touch(maker.storyboardBar, width * 0.75f, MotionEvent.ACTION_DOWN);
        touch(maker.storyboardBar, width * 0.75f, MotionEvent.ACTION_UP);
        assertEquals(1, maker.currentMvPos);
        assertEquals(4500, maker.effectData.getTimeMs(), 40);

        // the finger's playing has begun on the decode thread when an effect is tapped
        await(() -> VideoDecodeThread.effectIndex == 1);
        click(row(maker.effectRecycler, 1));
        // Waits until effect 1 and the adapter both reach state 2; effect 0 stays at 0, and the
        // position has reached at least frame 4500 / 40 = 112.
        await(() -> player.getEffects().get(1).getState() == 2 && maker.effectAdapter.getState() == 2);
        assertEquals(0, player.getEffects().get(0).getState());
        assertEquals(1, VideoDecodeThread.effectIndex);
        assertTrue(player.position >= 4500 / 40);
    }

    @Test
    public void aFinishedRecordingIsSavedIntoTheGallery() throws Exception {
        // An AAC track named giggle in the Funny style's music folder, the first row that both
        // pickers show below.
        writeAac(musicDir(MusicStyle.Funny_paragraph.ordinal()), "giggle", 200);
        openMaker();
        click(maker.musicTv);
        MVMusicFragment2 picker = (MVMusicFragment2) maker.getSupportFragmentManager().findFragmentByTag("music");
        click(row(picker.searchView, 0));
        assertEquals("giggle", maker.musicTv.getText().toString());
        // or by style: the styles picker's Funny tab
        maker.onMusicInfo(null);
        click(maker.findViewById(R.id.music_style_tv));
        // The tab is chosen by the style's ordinal, matching the folder the track was written to.
        MVMusicFragment styles = (MVMusicFragment) maker.getSupportFragmentManager().findFragmentByTag("music_styles");
        ((TabHost) styles.getView().findViewById(R.id.tab_host)).setCurrentTab(MusicStyle.Funny_paragraph.ordinal());
        shadowOf(Looper.getMainLooper()).idle();
        click(row(styles.getView().findViewById(R.id.real_tab_content).findViewById(R.id.mv_music_view), 0));
        assertEquals("giggle", maker.musicTv.getText().toString());

        click(maker.recordTv);
        // the first template: 3 s of frames
        await(() -> maker.savedPath != null);
        // its progress, the frames recorded of the total, was shown to its end
        assertEquals(maker.progressView.getMaxProgress(), maker.progressView.getProgress(), 0);
        File saved = new File(maker.savedPath);
        assertEquals(new File(AacInfoProvider.getSaveDir(0)), saved.getParentFile());
        assertFalse(new File(maker.getCacheDir(), "mv_record.mp4").exists());
        // ISO-8859-1 maps each byte to one char, so string indexes are byte offsets.
        String mp4 = new String(Files.readAllBytes(saved.toPath()), StandardCharsets.ISO_8859_1);
        // An MP4 file opens with a box whose 4-byte size is followed by its type, ftyp.
        assertEquals("ftyp", mp4.substring(4, 8));
        assertTrue(mp4.contains("avc1") && mp4.contains("mp4a") && mp4.contains("moov"));
        // the video track's sample count (stsz after avc1): 75 frames
        int stsz = mp4.indexOf("stsz", mp4.indexOf("avc1"));
        // After the stsz type come 4 bytes of version and flags and 4 of sample size, then the
        // 4-byte big-endian sample count, which is read here as hex.
        assertEquals(75, Integer.parseInt(String.format("%02x%02x%02x%02x", (int) mp4.charAt(stsz + 12), (int) mp4.charAt(stsz + 13), (int) mp4.charAt(stsz + 14), (int) mp4.charAt(stsz + 15)), 16));
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The last broadcast must be a media-scanner scan request.
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, broadcasts.get(broadcasts.size() - 1).getAction());
        // The record button shows its idle label again once saving is done.
        assertEquals(maker.getString(R.string.mv_record), maker.recordTv.getText().toString());
    }

    @Test
    public void leavingDuringARecordingDropsIt() throws Exception {
        openMaker();
        click(maker.recordTv);
        // Waits until the recorder is really running before tapping back.
        await(() -> maker.getRecordSession().getRecorder().isRecording());
        click(maker.findViewById(R.id.back_img));
        controller.pause().stop().destroy();
        // Cleared so that tearDown does not run the lifecycle a second time.
        controller = null;
        assertFalse(maker.getRecordSession().getRecorder().isRecording());
        assertFalse(new File(maker.getCacheDir(), "mv_record.mp4").exists());
        String[] videos = new File(AacInfoProvider.getSaveDir(0)).list();
        // list() returns null for a missing folder, which counts as no saved videos.
        assertEquals(0, videos == null ? 0 : videos.length);
    }
}
