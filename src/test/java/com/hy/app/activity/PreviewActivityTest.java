/*
 * Robolectric tests of the clip preview screen, run in a fixed landscape configuration. Before
 * each test two one-byte clips are written to the save directory, and their lengths are registered
 * with the shadow metadata retriever and shadow media player, so that reading a duration and
 * playing under Robolectric both work. Each test opens the preview, either through the flight
 * screen's chooser or straight from a viewer intent. It then moves the main looper's clock with
 * idle so playback advances, and checks currentIndex, the player's data source, its playing state
 * and the time label. The touch helpers send a down event and an ending event to the seek bar at a
 * chosen x.
 */
package com.hy.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.hy.p.R;
import com.hy.p.fragment.PreviewFragment;
import com.hy.p.model.GalleryInfo;
import com.hy.p.util.AacInfoProvider;
import com.hy.photo.foldActivity.FolderActivity;
import com.hy.player.view.PreviewSeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The fixed 800dp by 400dp landscape screen gives the seek bar a set width, which the touch
 * arithmetic in the tests depends on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h400dp-land")
public class PreviewActivityTest {
    /**
     * first is a.mp4, 2000 ms long and modified at 3000; second is b.mp4, 4000 ms long and
     * modified at 2000. Because first is newer, a newest-first list puts it ahead.
     */
    private GalleryInfo first, second;

    @Before
    public void clips() throws Exception {
        // The provider is obtained with the application before clip calls its static getSaveDir.
        AacInfoProvider.getInstance(RuntimeEnvironment.getApplication());
        first = clip("a.mp4", 2000, 3000);
        second = clip("b.mp4", 4000, 2000);
    }

    /**
     * Writes a one-byte file into save directory 0 and stamps its last-modified time. It registers
     * the length ms for both the retriever and the shadow player, the latter with a preparation
     * delay of 0, and returns a GalleryInfo built from the path, name, length and time.
     */
    private static GalleryInfo clip(String name, int ms, long time) throws Exception {
        File file = new File(AacInfoProvider.getSaveDir(0), name);
        Files.write(file.toPath(), new byte[1]);
        file.setLastModified(time);
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(ms));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(ms, 0));
        return new GalleryInfo(1, file.getPath(), name, ms, time);
    }

    /**
     * Advances the main looper's clock by ms and runs every task that falls due, which is how
     * playback time passes for the shadow player.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * The data source the shadow player was last given, which shows which clip is loaded.
     */
    private static DataSource path(PreviewActivity preview) {
        return shadowOf(preview.mediaPlayer).getDataSource();
    }

    /** The preview as the flight screen opens it for these clips. */
    private static PreviewActivity preview(GalleryInfo... clips) {
        // idle(0) below runs the tasks posted during setup, so playback has started when the
        // preview is returned.
        Intent intent = FolderActivity.viewerIntent(RuntimeEnvironment.getApplication(), PreviewActivity.class, new ArrayList<>(Arrays.asList(clips)), 0);
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
        idle(0);
        return preview;
    }

    @Test
    public void clipsChosenOnTheFlightScreenPlaySegmentBySegment() throws Exception {
        // A photo in save directory 1, modified at 1000, is the oldest entry, so it ends the
        // chooser's list.
        File photo = new File(AacInfoProvider.getSaveDir(1), "p.jpg");
        Files.write(photo.toPath(), new byte[1]);
        photo.setLastModified(1000);
        MainActivity flight = StartUpActivityTest.open(StartUpActivityTest.home().get(), R.id.fly_tv, MainActivity.class);
        StartUpActivityTest.click(flight.findViewById(R.id.preview_tv));
        PreviewFragment chooser = (PreviewFragment) flight.getFragmentManager().findFragmentByTag("preview");
        ListView list = chooser.getView().findViewById(R.id.list_view);
        // Submitting with nothing selected only shows a toast.
        StartUpActivityTest.click(chooser.getView().findViewById(R.id.submit_tv));
        assertEquals("Choose clips first", ShadowToast.getTextOfLatestToast());
        assertEquals(3, list.getCount()); // newest first: a.mp4, b.mp4, p.jpg
        // All three rows are selected, the photo included.
        for (int i = 0; i < 3; i++) {
            list.performItemClick(list.getChildAt(i), i, i);
        }
        StartUpActivityTest.click(chooser.getView().findViewById(R.id.submit_tv));
        StartUpActivityTest.click(flight.getFragmentManager().findFragmentByTag("fix_type").getView().findViewById(R.id.submit_tv));
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, shadowOf(flight).getNextStartedActivity()).setup().get();

        idle(0);
        // items keeps all three choices, while galleryInfos holds only the two clips that can be
        // played.
        assertEquals(3, preview.items.size());
        assertEquals(2, preview.galleryInfos.size());
        assertEquals(DataSource.toDataSource(first.getPath()), path(preview));
        assertTrue(preview.mediaPlayer.isPlaying());
        assertEquals(R.drawable.yulan_stop, shadowOf(preview.controlImg.getDrawable()).getCreatedFromResId());
        // 1500 ms into the 2000 ms clip, the label shows whole seconds: 00:01 of 00:02.
        idle(1500);
        assertEquals("00:01/00:02", preview.timeTv.getText().toString());

        // 1000 ms more reaches 2500 ms, past the end of the first clip, so the second clip is
        // loaded and plays.
        idle(1000);
        assertEquals(1, preview.currentIndex);
        assertEquals(DataSource.toDataSource(second.getPath()), path(preview));
        assertTrue(preview.mediaPlayer.isPlaying());

        // 4500 ms more passes the 4000 ms end of the last clip, so playback stops and the control
        // shows the play icon.
        idle(4500);
        assertFalse(preview.mediaPlayer.isPlaying());
        assertEquals(R.drawable.yulan_play, shadowOf(preview.controlImg.getDrawable()).getCreatedFromResId());
        // Pressing play after the end starts again from clip 0.
        StartUpActivityTest.click(preview.controlImg);
        assertEquals(0, preview.currentIndex);
        assertEquals(DataSource.toDataSource(first.getPath()), path(preview));
        assertTrue(preview.mediaPlayer.isPlaying());
    }

    private static void touch(PreviewSeekBar bar, float x) {
        touch(bar, x, MotionEvent.ACTION_UP);
    }

    /** A touch at x ended by the action given. */
    private static void touch(PreviewSeekBar bar, float x, int end) {
        // Both events carry the same down time and the same y, the bar's vertical middle; idle(0)
        // then runs whatever the touch posted.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, end}) {
            bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, bar.getHeight() / 2f, 0));
        }
        idle(0);
    }

    @Test
    public void aTouchOnTheBarPlaysTheClipOfItsSegmentFromThere() {
        PreviewActivity preview = preview(first, second);
        PreviewSeekBar bar = preview.seekBar;
        // segments share the width less 5% padding each side and a gap, by length: 2000 ms, then 4000 ms
        float padding = bar.getWidth() / 20;
        // The dimension is truncated to whole pixels before use as the gap.
        float gap = (int) preview.getResources().getDimension(R.dimen.x4);
        float usable = bar.getWidth() - 2 * padding - gap;
        // Segments split the usable width by length, 2000 of 6000 ms and 4000 of 6000 ms, so the
        // first takes a third and the second starts one gap after it.
        float secondStart = padding + usable / 3 + gap;
        // A quarter of the way into the second segment, which spans two thirds of usable, is a
        // quarter of 4000 ms, so the position is 1000 ms, checked to within 50.
        touch(bar, secondStart + usable * 2 / 3 / 4);
        assertEquals(1, preview.currentIndex);
        assertEquals(DataSource.toDataSource(second.getPath()), path(preview));
        assertEquals(1000, preview.mediaPlayer.getCurrentPosition(), 50);

        // in the gap between segments: the clip and its place stay
        touch(bar, secondStart - gap / 2);
        assertEquals(1, preview.currentIndex);
        assertEquals(DataSource.toDataSource(second.getPath()), path(preview));
        assertEquals(1000, preview.mediaPlayer.getCurrentPosition(), 50);
        assertTrue(preview.mediaPlayer.isPlaying());
    }

    @Test
    public void deletingTheClipPlayedDropsItsSegmentAndPlaysTheNext() {
        PreviewActivity preview = preview(first, second);
        // The clip playing when the preview opens is first, so this deletes it.
        StartUpActivityTest.click(preview.findViewById(R.id.delete_img));
        idle(0);
        // The second clip moves to index 0, and both lists shrink to one entry.
        assertEquals(Arrays.asList(second.getPath()), Arrays.asList(preview.galleryInfos.get(0).getPath()));
        assertEquals(1, preview.items.size());
        assertEquals(0, preview.currentIndex);
        assertEquals(DataSource.toDataSource(second.getPath()), path(preview));
        assertTrue(preview.mediaPlayer.isPlaying());

        // Deleting the last clip releases the player, leaving mediaPlayer null.
        StartUpActivityTest.click(preview.findViewById(R.id.delete_img));
        assertTrue(preview.galleryInfos.isEmpty());
        assertEquals(null, preview.mediaPlayer);
        // With nothing left, play leaves the player null, and the label reads zero of zero.
        StartUpActivityTest.click(preview.controlImg);
        assertEquals(null, preview.mediaPlayer);
        assertEquals("00:00/00:00", preview.timeTv.getText().toString());
    }

    @Test
    public void aTouchThatIsCancelledEndsAsARelease() {
        PreviewActivity preview = preview(first, second);
        PreviewSeekBar bar = preview.seekBar;
        // 90% of the width falls inside the second segment, which runs from about 40% up to the
        // right padding at 95%.
        touch(bar, bar.getWidth() * 0.9f, MotionEvent.ACTION_CANCEL);
        assertFalse(bar.isTouching());
        // The cancelled touch still seeks, as a release would.
        assertEquals(1, preview.currentIndex);
        assertEquals(DataSource.toDataSource(second.getPath()), path(preview));
        assertTrue(preview.mediaPlayer.isPlaying());
    }

    @Test
    public void aTouchBesideTheSegmentsAfterTheLastOneIsDeleted() {
        PreviewActivity preview = preview(first, second);
        PreviewSeekBar bar = preview.seekBar;
        // The touch at 90% plays the second clip first, so the deletion below removes it.
        touch(bar, bar.getWidth() * 0.9f);
        // the first clip takes a while to load once the second is deleted
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(first.getPath()), new ShadowMediaPlayer.MediaInfo(2000, 500));
        StartUpActivityTest.click(preview.findViewById(R.id.delete_img));
        // x = 1 lies in the left padding, beside every segment, yet it selects segment 0.
        touch(bar, 1);
        assertEquals(0, bar.getIndexCurrent());
        // 600 ms is past the 500 ms delay, so by then the first clip is prepared and playing.
        idle(600);
        assertEquals(DataSource.toDataSource(first.getPath()), path(preview));
        assertTrue(preview.mediaPlayer.isPlaying());
        // no segment left
        StartUpActivityTest.click(preview.findViewById(R.id.delete_img));
        // With no segment left, a touch beside the bar leaves the player null.
        touch(bar, 1);
        assertEquals(null, preview.mediaPlayer);
    }

    @Test
    public void aBarAttachedAgainDrawsItsThumb() {
        // Passes if drawing the re-attached bar into a bitmap of its own size throws nothing; no
        // assertion follows.
        PreviewActivity preview = preview(first, second);
        PreviewSeekBar bar = preview.seekBar;
        ViewGroup parent = (ViewGroup) bar.getParent();
        parent.removeView(bar);
        parent.addView(bar);
        idle(0);
        bar.draw(new Canvas(Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888)));
    }
}
