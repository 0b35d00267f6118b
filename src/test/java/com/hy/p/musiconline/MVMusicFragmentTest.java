/*
 * Drives the music picker MVMusicFragment in an activity. Style tabs list the AAC files written
 * into each style's directory, and search filters them. Choosing a row notifies
 * MusicChangeNotifier listeners and closes the picker. Favourites must survive fresh MusicManager
 * and AppPreferences instances. The Online tab lists, downloads and retries against a local
 * MusicServer. Replies arrive off the main thread, so those tests poll with waitFor.
 */
package com.hy.p.musiconline;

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
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.hy.p.MusicTestSupport;
import com.hy.p.R;
import com.hy.p.device.MusicStyle;
import com.hy.p.device2.AppPreferences;
import com.hy.p.model.MusicManagerInfo;
import com.hy.p.util.AacInfoProvider;
import com.hy.stub.music.MusicServer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MVMusicFragmentTest {
    private FragmentActivity activity;
    private File served;
    private MusicServer server;

    @Before
    public void setUp() throws Exception {
        // The singletons are reset before the activity is built, so the fragment gets fresh
        // instances and no favourite or listener leaks in from another test.
        resetSingletons(MusicManager.class, MusicChangeNotifier.class, AppPreferences.class);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // AacInfoProvider is created with the activity before musicDir() and getMusicPath() are
        // used below.
        AacInfoProvider.getInstance(activity);
        writeAac(musicDir(MusicStyle.Hip_hop_rap.ordinal()), "beat", 40);
        writeAac(musicDir(MusicStyle.Popular_Classic.ordinal()), "ballad", 40);
        served = Files.createTempDirectory("served").toFile();
        // Worked: 500 frames of 1024 samples at 44.1 kHz last about 11.6 s, which the Online row
        // shows as "00:11".
        writeAac(served.getPath(), "sunrise", 500);
        server = new MusicServer(served, 0);
        System.setProperty("hy.music.url", server.url());
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("hy.music.url");
    }

    private MVMusicFragment show() {
        return MusicTestSupport.show(new MVMusicFragment(), activity);
    }

    private static RecyclerView tab(MVMusicFragment fragment, MusicStyle style) {
        // Idling after the tab switch lets the tab's fragment be attached, so its list can then be
        // found inside real_tab_content.
        fragment.tabHost.setCurrentTab(style.ordinal());
        idle();
        return fragment.getView().findViewById(R.id.real_tab_content).findViewById(R.id.mv_music_view);
    }

    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.name_tv)).getText().toString();
    }

    @Test
    public void styleTabListsItsTracks() {
        RecyclerView list = tab(show(), MusicStyle.Hip_hop_rap);
        // Only "beat" was written to the Hip_hop_rap directory, so its tab holds one row.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("beat", name(row(list, 0)));
    }

    @Test
    public void searchMatchesAnyLetterOrShowsNothing() {
        MVMusicFragment fragment = show();
        fragment.searchEt.setText("d");
        click(fragment.searchImg);
        assertEquals(View.VISIBLE, fragment.searchLayout.getVisibility());
        // The search spans the styles; of "beat" and "ballad" only "ballad" contains "d".
        assertEquals(1, fragment.searchView.getAdapter().getItemCount());
        assertEquals("ballad", name(row(fragment.searchView, 0)));

        fragment.searchEt.setText("xyz");
        click(fragment.searchImg);
        // "xyz" matches no track, so the empty-result text shows.
        assertEquals(View.VISIBLE, fragment.searchNothingTv.getVisibility());
        // switching tabs closes the search
        tab(fragment, MusicStyle.Popular_Classic);
        assertEquals(View.INVISIBLE, fragment.searchLayout.getVisibility());
    }

    @Test
    public void failedSearchFreesItsInputs() {
        MVMusicFragment fragment = show();
        // An error is delivered straight to the observer; it must still hide the progress view and
        // re-enable the field and button.
        Observable.error(new IOException("list unreadable")).subscribe(new MusicSearchObserver(fragment));
        assertEquals(View.INVISIBLE, fragment.progressView.getVisibility());
        assertTrue(fragment.searchEt.isEnabled() && fragment.searchImg.isEnabled());
    }

    @Test
    public void chosenTrackReachesListenerAndClosesPicker() {
        List<MusicManagerInfo> chosen = new ArrayList<>();
        MusicChangeNotifier.getInstance().addListener(chosen::add);
        MVMusicFragment fragment = show();
        fragment.searchEt.setText("b");
        click(fragment.searchImg);
        // "b" matches both tracks, and the second result row is expected to be "beat".
        click(row(fragment.searchView, 1));
        assertEquals("beat", chosen.get(0).getName());
        assertTrue(chosen.get(0).hasAvailableFile());
        // Choosing a track dismisses the dialog shown under the tag "music".
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("music"));
    }

    @Test
    public void favouriteKeptAcrossRestarts() throws Exception {
        MVMusicFragment fragment = show();
        // One track in each style tab is marked, so the favourites tab holds two rows.
        click(row(tab(fragment, MusicStyle.Hip_hop_rap), 0).findViewById(R.id.collect_img));
        click(row(tab(fragment, MusicStyle.Popular_Classic), 0).findViewById(R.id.collect_img));

        // Resetting only these two singletons stands for a restart; the new MusicManager must
        // rebuild the marks without the fragment.
        resetSingletons(MusicManager.class, AppPreferences.class);
        MusicManager restarted = MusicManager.getInstance(activity);
        assertEquals("beat", restarted.getListByType(MusicStyle.Collection.ordinal()).get(0).getName());
        assertTrue(restarted.getListByType(MusicStyle.Hip_hop_rap.ordinal()).get(0).isCollection());
        // unmarking one of the two in the favourites tab takes its row, and its star in its style tab
        fragment = show();
        RecyclerView list = tab(fragment, MusicStyle.Collection);
        click(row(list, 0).findViewById(R.id.collect_img));
        assertEquals("ballad", name(row(list, 0)));
        // Before the tap the favourites tab had "beat" and "ballad"; after it only "ballad" is
        // left.
        assertEquals(1, list.getAdapter().getItemCount());
        assertFalse(row(tab(fragment, MusicStyle.Hip_hop_rap), 0).findViewById(R.id.collect_img).isSelected());
        // and forgets it after the next start too
        resetSingletons(MusicManager.class, AppPreferences.class);
        assertEquals(1, MusicManager.getInstance(activity).getListByType(MusicStyle.Collection.ordinal()).size());
    }

    @Test
    public void onlineTrackDownloadedWithProgress() throws Exception {
        MVMusicFragment fragment = show();
        RecyclerView list = tab(fragment, MusicStyle.Online);
        // The list comes from the server on another thread; waitFor idles the main looper until
        // the adapter holds the one served track.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        View row = row(list, 0);
        assertEquals("sunrise", name(row));
        assertEquals("00:11", ((TextView) row.findViewById(R.id.time_tv)).getText().toString());
        // The log is cleared so the progress check below sees only this download's messages.
        ShadowLog.clear();
        click(row);
        File saved = new File(AacInfoProvider.getMusicPath("x/sunrise.aac"));
        MusicOnlineFragment online = (MusicOnlineFragment) fragment.getChildFragmentManager().findFragmentById(R.id.real_tab_content);
        // The progress view going invisible marks the end of the download.
        waitFor(() -> online.progressView.getVisibility() == View.INVISIBLE);
        // Matching the served file's length shows that the whole file was saved.
        assertEquals(new File(served, "sunrise.aac").length(), saved.length());
        assertTrue(ShadowLog.getLogsForTag(MusicOnlineFragment.TAG).stream().anyMatch(l -> l.msg.equals("DownloadListener progress = 100")));
        assertTrue(list.isEnabled());
        // a tap now chooses the downloaded track
        List<MusicManagerInfo> chosen = new ArrayList<>();
        MusicChangeNotifier.getInstance().addListener(chosen::add);
        click(row(list, 0));
        // The second tap chooses the saved file rather than starting another download.
        assertEquals(saved.getPath(), chosen.get(0).getAvailablePath());
    }

    @Test
    public void downloadErrorShown() throws Exception {
        RecyclerView list = tab(show(), MusicStyle.Online);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Deleting the served file after the list has arrived makes the download request fail.
        assertTrue(new File(served, "sunrise.aac").delete());
        click(row(list, 0));
        // The list is re-enabled once the failed download ends, so it serves as the wait
        // condition.
        waitFor(list::isEnabled);
        assertEquals(activity.getString(R.string.check_internet), ShadowToast.getTextOfLatestToast());
        // A failed download must leave no file at the target path.
        assertFalse(new File(AacInfoProvider.getMusicPath("x/sunrise.aac")).exists());
    }

    @Test
    public void listOfflineOffersRetry() throws Exception {
        // Stopping the server before the picker opens makes the first list load fail, so the retry
        // text appears.
        server.stop();
        MVMusicFragment fragment = show();
        RecyclerView list = tab(fragment, MusicStyle.Online);
        MusicOnlineFragment online = (MusicOnlineFragment) fragment.getChildFragmentManager().findFragmentById(R.id.real_tab_content);
        waitFor(() -> online.checkTv.getVisibility() == View.VISIBLE);
        server = new MusicServer(served, 0);
        // A new server on the same directory is started, and the property is set to its url before
        // the retry.
        System.setProperty("hy.music.url", server.url());
        click(online.checkTv);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The retry fills the adapter already on the list instead of installing another one.
        assertSame(online.adapter, list.getAdapter());
    }
}
