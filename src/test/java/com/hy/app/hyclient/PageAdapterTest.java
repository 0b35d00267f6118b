/*
 * Checks that the play image of a list row toggles a preview of its track. A local MusicServer
 * serves one generated AAC track, and MusicListLoader fetches the track list from the URL in the
 * "hy.music.url" system property. A PageAdapter built from that list is bound to a laid-out
 * RecyclerView, and three clicks on the first row's play image must leave the adapter's player
 * playing, paused, then playing again. The finally block stops the server and clears the property
 * so later tests start without them.
 */
package com.hy.app.hyclient;

import static com.hy.p.MusicTestSupport.writeAac;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hy.p.R;
import com.hy.p.musiconline.MusicListLoader;
import com.hy.stub.music.MusicServer;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.libsdl.app.MusicInfo;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PageAdapterTest {

    @Test
    public void previewPlaysPausesAndPlaysAgain() throws Exception {
        File served = Files.createTempDirectory("served").toFile();
        writeAac(served.getPath(), "tide", 50);
        MusicServer server = new MusicServer(served, 0);
        // The loader takes its list location from this property, so it has to be set before call()
        // runs.
        System.setProperty("hy.music.url", server.url());
        try {
            List<MusicInfo> infos = new MusicListLoader().call();
            // The shadow media player only plays data sources registered with it; this registers
            // the first track's path with a 1000 ms duration and no preparation delay, so start()
            // can succeed at once.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(infos.get(0).getFilePath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
            PageAdapter adapter = new PageAdapter(infos);
            RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
            list.setLayoutManager(new LinearLayoutManager(list.getContext()));
            list.setAdapter(adapter);
            // Measuring and laying out the list at 480x800 makes it create its view holders;
            // without this, findViewHolderForAdapterPosition(0) returns null.
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 800);
            View play = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.play_img);

            // The same view is clicked each time, so the play, pause and play states all come from
            // the adapter's own player and not from a rebound row.
            play.performClick();
            assertTrue(adapter.player.isPlaying());
            play.performClick();
            assertFalse(adapter.player.isPlaying());
            play.performClick();
            assertTrue(adapter.player.isPlaying());
        } finally {
            server.stop();
            System.clearProperty("hy.music.url");
        }
    }
}
