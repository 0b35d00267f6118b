/*
 * Drives MVMusicFragment2, a picker of local tracks. A row's play image previews the track through
 * the MusicPlayer singleton, and tapping a row sends a MusicManagerInfo to MusicInfoNotifier
 * listeners and closes the picker. Delete images remove tracks and their files, and the library
 * screen downloads a track from a local MusicServer. setUp resets the three singletons, writes
 * "giggle" into the Funny_paragraph directory, serves "waves" and registers chosen as a listener;
 * tearDown stops the server.
 */
package com.hy.p.musicvideo;

import static com.hy.p.MusicTestSupport.click;
import static com.hy.p.MusicTestSupport.idle;
import static com.hy.p.MusicTestSupport.musicDir;
import static com.hy.p.MusicTestSupport.resetSingletons;
import static com.hy.p.MusicTestSupport.row;
import static com.hy.p.MusicTestSupport.waitFor;
import static com.hy.p.MusicTestSupport.writeAac;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.hy.p.MusicTestSupport;
import com.hy.p.R;
import com.hy.p.device.MusicStyle;
import com.hy.p.device2.MusicPlayer;
import com.hy.p.util.AacInfoProvider;
import com.hy.stub.music.MusicServer;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MVMusicFragment2Test {
    private FragmentActivity activity;
    private File track;
    private MusicServer server;
    private final List<MusicManagerInfo> chosen = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        resetSingletons(MusicManager.class, MusicInfoNotifier.class, MusicPlayer.class);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AacInfoProvider.getInstance(activity);
        track = writeAac(musicDir(MusicStyle.Funny_paragraph.ordinal()), "giggle", 40);
        File served = Files.createTempDirectory("served").toFile();
        writeAac(served.getPath(), "waves", 300);
        server = new MusicServer(served, 0);
        System.setProperty("hy.music.url", server.url());
        MusicInfoNotifier.getInstance().addListener(chosen::add);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("hy.music.url");
    }

    private MVMusicFragment2 show() {
        return MusicTestSupport.show(new MVMusicFragment2(), activity);
    }

    private static MediaPlayer player() throws ReflectiveOperationException {
        // Reads MusicPlayer's static "player" field by reflection to inspect the MediaPlayer it
        // holds at that moment; a later call can return a different object.
        Field field = MusicPlayer.class.getDeclaredField("player");
        field.setAccessible(true);
        return (MediaPlayer) field.get(null);
    }

    @Test
    public void previewPlaysAndStops() throws Exception {
        // Registering the local track's path lets the shadow player prepare and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(track.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        MVMusicFragment2 fragment = show();
        View play = row(fragment.searchView, 0).findViewById(R.id.play_img);
        click(play);
        MediaPlayer playing = player();
        // as on a device: a call in a wrong state throws
        shadowOf(playing).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
        assertTrue(playing.isPlaying());
        assertTrue(row(fragment.searchView, 0).findViewById(R.id.play_img).isSelected());

        click(row(fragment.searchView, 0).findViewById(R.id.play_img));
        // Stopping the preview leaves the player in END, so playing again needs another player,
        // which is why player() is read afresh below.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(playing).getState());
        assertFalse(row(fragment.searchView, 0).findViewById(R.id.play_img).isSelected());
        // and plays again
        click(row(fragment.searchView, 0).findViewById(R.id.play_img));
        assertTrue(player().isPlaying());
    }

    @Test
    public void playerSeeksOnlyOncePrepared() throws Exception {
        // This player is given a 30000 ms duration for the seek checks below.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(track.getPath()), new ShadowMediaPlayer.MediaInfo(30000, 0));
        MusicPlayer music = MusicPlayer.getInstance(activity);
        // a chosen track (the player's other entry type)
        music.setMusic(new com.hy.p.model.MusicManagerInfo());
        // before play() has a source, a seek does nothing
        music.seekTo(70000);
        music.play(track.getPath());
        // Idling lets the shadow player finish preparing before the second seek, the one expected
        // to take effect.
        idle();
        music.seekTo(70000);
        idle();
        assertEquals(10000, player().getCurrentPosition());
    }

    @Test
    public void chosenTrackReachesListenerAndClosesPicker() {
        MVMusicFragment2 fragment = show();
        click(row(fragment.searchView, 0));
        // The notified track's playable path is the file written in setUp.
        assertEquals(track.getPath(), chosen.get(0).getPlayablePath());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("music"));
    }

    @Test
    public void deletesRemoveTheirTracksAndFiles() throws Exception {
        String dir = musicDir(MusicStyle.Funny_paragraph.ordinal());
        // With "giggle" there are four rows; deleting the second row twice and then the one search
        // result must remove all three new files.
        File joke = writeAac(dir, "joke", 40), laugh = writeAac(dir, "laugh", 40), tune = writeAac(dir, "tune", 40);
        MVMusicFragment2 fragment = show();
        // the second row twice (the third moved up), then the one found by search
        click(row(fragment.searchView, 1).findViewById(R.id.delete_img));
        click(row(fragment.searchView, 1).findViewById(R.id.delete_img));
        fragment.searchEt.setText("u");
        click(fragment.searchImg);
        click(row(fragment.searchView, 0).findViewById(R.id.delete_img));
        assertFalse(joke.exists() || laugh.exists() || tune.exists());
        assertEquals(0, fragment.searchView.getAdapter().getItemCount());
        click(fragment.getView().findViewById(R.id.cancel_tv));
        // Cancelling the search restores the full list, which now holds only "giggle".
        assertEquals(1, fragment.searchView.getAdapter().getItemCount());
        assertEquals(track.getPath(), MusicManager.getInstance(activity).getMusicInfos().get(0).getPlayablePath());
        // a track whose file is already gone
        assertTrue(track.delete());
        // Deleting a row whose file is already gone still removes the row.
        click(row(fragment.searchView, 0).findViewById(R.id.delete_img));
        assertEquals(0, fragment.searchView.getAdapter().getItemCount());
    }

    @Test
    public void libraryDownloadsAndChoosesOnlineTrack() throws Exception {
        MVMusicFragment2 fragment = show();
        click(fragment.getView().findViewById(R.id.library_tv));
        // The library is shown in the activity's fragment manager under the tag "MVMusicLibrary".
        MVMusicLibrary library = (MVMusicLibrary) activity.getSupportFragmentManager().findFragmentByTag("MVMusicLibrary");
        // the header row, then the online list
        waitFor(() -> library.adapter.getItemCount() == 2);
        View row = row(library.musicView, 1);
        assertEquals("waves", ((TextView) row.findViewById(R.id.name_tv)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.download_img).getVisibility());
        click(row);
        waitFor(() -> !chosen.isEmpty());
        // The download is saved at the music path "x/waves.aac" and chosen from there.
        assertEquals(AacInfoProvider.getMusicPath("x/waves.aac"), chosen.get(0).getPlayablePath());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("MVMusicLibrary"));
        // the picker's list, read again, holds the downloaded track
        click(fragment.getView().findViewById(R.id.refresh_img));
        // Refreshing rereads the tracks: "giggle" plus the downloaded "waves" make two rows.
        assertEquals(2, fragment.searchView.getAdapter().getItemCount());
    }
}
