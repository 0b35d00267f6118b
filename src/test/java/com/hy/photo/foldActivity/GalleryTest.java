package com.hy.photo.foldActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.hy.app.activity.MainActivity;
import com.hy.app.activity.PlayerActivity;
import com.hy.app.activity.StartUpActivity;
import com.hy.p.R;
import com.hy.p.adapter.FolderTimeAdapter;
import com.hy.p.fragment.FolderFragmentBase;
import com.hy.p.model.GalleryInfo;
import com.hy.p.model.ViewTypeInfo;
import com.hy.p.tcp.TcpClient;
import com.hy.p.tcp.TcpManager;
import com.hy.p.util.AacInfoProvider;
import com.hy.p.util.TimeFormatter;
import com.hy.player.view.GalleryItemView;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    private static final long DAY = 86_400_000L;
    /**
     * Epoch 1 700 000 000 000 ms cut down to a whole number of days, plus half a day: a midday in
     * UTC, so adding an hour stays on the same UTC day and subtracting two days lands on another.
     */
    private static final long NOON = 1_700_000_000_000L / DAY * DAY + DAY / 2;
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private DeviceStandIn device;
    private File card;

    @Before
    public void setUp() {
        AacInfoProvider.getInstance(RuntimeEnvironment.getApplication());
        // this machine, also for the tests without the device: never the device's usual address
        System.setProperty("hy.device.host", "127.0.0.1");
    }

    @After
    public void tearDown() throws Exception {
        TcpClient.getInstance(null).disconnect();
        if (device != null) {
            device.close();
        }
    }

    /**
     * Only the tests that need a card call this; the host was already set in setUp.
     */
    private void startDevice() throws Exception {
        card = folder.newFolder("card");
        device = new DeviceStandIn(card, 0, 0);
        System.setProperty("hy.device.port", String.valueOf(device.port()));
        System.setProperty("hy.device.ftpPort", String.valueOf(device.ftpPort()));
    }

    /**
     * Parent folders are created first; the modified time set last is what the listing's order and
     * date headers are checked against.
     */
    private static File write(String dir, String name, long time, byte[] bytes) throws Exception {
        File file = new File(dir, name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), bytes);
        file.setLastModified(time);
        return file;
    }

    private static void await(BooleanSupplier done) throws Exception {
        // Up to 300 rounds of 20 ms, about 6 s, idling the main looper each round so that
        // background results are delivered before the last check asserts.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static void click(Activity activity, View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity activity, int id) {
        click(activity, activity.findViewById(id));
    }

    /** The gallery opened from the home screen (linked to the device stand-in if one runs), on the page asked, loaded. */
    private FolderActivity gallery(int page) throws Exception {
        StartUpActivity home = Robolectric.buildActivity(StartUpActivity.class).setup().get();
        if (device != null) {
            await(() -> TcpClient.getInstance(null).isReady());
        }
        click(home, R.id.gallery_tv);
        FolderActivity activity = next(home, FolderActivity.class);
        // Page 0 is the video tab, and any other value is the photo tab.
        click(activity, page == 0 ? R.id.video_tv : R.id.photo_tv);
        View empty = page(activity).getView().findViewById(R.id.empty_tv);
        // The empty view leaving GONE is taken as the sign that the page has finished loading.
        await(() -> empty.getVisibility() != View.GONE);
        return activity;
    }

    private static FolderFragmentBase page(FolderActivity activity) {
        // The fragment shown is the one at the view pager's current item.
        return (FolderFragmentBase) activity.folderManager.getItem(activity.viewPager.getCurrentItem());
    }

    /** Taps the item of the current page at index in the list of files. */
    private static void tapItem(FolderActivity activity, int index) {
        FolderTimeAdapter adapter = activity.folderManager.getCurrentAdapter();
        // Rows mix date headers and files; only type-0 rows are files, matched by their index into
        // the file list, and nothing is clicked when no row matches.
        for (int row = 0; row < adapter.getItemCount(); row++) {
            ViewTypeInfo info = adapter.getAllItems().get(row);
            if (info.getType() == 0 && info.getIndex() == index) {
                // The view holder is looked up by adapter position, so the row must already be
                // laid out.
                click(activity, page(activity).recyclerView.findViewHolderForAdapterPosition(row).itemView);
                return;
            }
        }
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails if the last started activity is not of the expected class, before building it.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void filesAreListedByDateNewestFirstAndAnEmptyPageSaysSo() throws Exception {
        String photos = AacInfoProvider.getSaveDir(1);
        // Three photos on two days plus a text file: new is an hour after noon, mid is at noon
        // with an upper-case extension, old is two days earlier, and the text file must not be
        // listed.
        write(photos, "old.jpg", NOON - 2 * DAY, new byte[1]);
        write(photos, "new.jpg", NOON + 3_600_000, new byte[1]);
        write(photos, "mid.JPG", NOON, new byte[1]);
        write(photos, "notes.txt", NOON, new byte[1]);
        FolderActivity activity = gallery(1);
        FolderTimeAdapter adapter = activity.folderManager.getCurrentAdapter();
        List<String> names = new ArrayList<>();
        List<Integer> rows = new ArrayList<>();
        for (GalleryInfo info : adapter.getItems()) {
            names.add(info.getName());
        }
        for (ViewTypeInfo row : adapter.getAllItems()) {
            rows.add(row.getType());
        }
        assertEquals(Arrays.asList("new.jpg", "mid.JPG", "old.jpg"), names);
        assertEquals(Arrays.asList(TimeFormatter.formatDate(NOON), TimeFormatter.formatDate(NOON - 2 * DAY)), adapter.getDisplayDateHeaders());
        // The rows are a header, the two files of noon's day, a header, the old file, then one row
        // of type 1.
        assertEquals(Arrays.asList(2, 0, 0, 2, 0, 1), rows);

        // The video page has no files, so its empty view shows with its message.
        click(activity, R.id.video_tv);
        TextView empty = page(activity).getView().findViewById(R.id.empty_tv);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("There is nothing here", empty.getText().toString());
    }

    @Test
    public void selectAllAndDeleteEmptiesThePage() throws Exception {
        File a = write(AacInfoProvider.getSaveDir(1), "a.jpg", NOON, new byte[1]);
        File b = write(AacInfoProvider.getSaveDir(1), "b.jpg", NOON, new byte[1]);
        FolderActivity activity = gallery(1);
        click(activity, R.id.select_tv);
        // Select mode shows the bottom bar; select all marks its button, and the title counts the
        // two files.
        assertEquals(View.VISIBLE, activity.bottomBar.getVisibility());
        click(activity, R.id.select_all_img);
        assertTrue(activity.selectAllImg.isSelected());
        assertEquals("2 selected", activity.folderManager.getCurrentTitle().getText().toString());
        click(activity, R.id.delete_img);
        View empty = page(activity).getView().findViewById(R.id.empty_tv);
        await(() -> empty.getVisibility() == View.VISIBLE);
        assertFalse(a.exists() || b.exists());
        RecyclerView list = page(activity).recyclerView;
        for (int i = 0; i < list.getChildCount(); i++) {
            // No remaining child is a file row (type 0).
            assertNotEquals(0, list.getChildViewHolder(list.getChildAt(i)).getItemViewType());
        }
    }

    @Test
    public void aPhoneVideoPlaysToItsEnd() throws Exception {
        File video = write(AacInfoProvider.getSaveDir(0), "clip.mp4", NOON, new byte[1]);
        // Robolectric's player reports a 2000 ms duration for this path, with no preparation
        // delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getPath()), new ShadowMediaPlayer.MediaInfo(2000, 0));
        FolderActivity activity = gallery(0);
        tapItem(activity, 0);
        ScalePlayerActivity player = next(activity, PlayerActivity.class);
        assertEquals(1, player.playState);
        // Idling 2500 ms runs past the 2000 ms end: playState goes from 1 to 0, the play icon
        // returns, and the bar and time read full.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(0, player.playState);
        assertEquals(R.drawable.src_play, shadowOf(player.controlImg.getDrawable()).getCreatedFromResId());
        assertEquals(100, player.videoSeekbar.getProgress());
        assertEquals("00:02/00:02", player.timeTv.getText().toString());
    }

    @Test
    public void aVideoThatFailsToOpenLeavesThePlayerStopped() throws Exception {
        // good is a second newer, so it is index 0 in the newest-first list and broken follows it;
        // opening broken throws IOException.
        File good = write(AacInfoProvider.getSaveDir(0), "good.mp4", NOON + 1000, new byte[1]);
        File broken = write(AacInfoProvider.getSaveDir(0), "broken.mp4", NOON, new byte[1]);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(good.getPath()), new ShadowMediaPlayer.MediaInfo(2000, 0));
        ShadowMediaPlayer.addException(DataSource.toDataSource(broken.getPath()), new IOException("broken"));
        FolderActivity activity = gallery(0);
        tapItem(activity, 0);
        ActivityController<PlayerActivity> controller = Robolectric.buildActivity(PlayerActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        ScalePlayerActivity player = controller.get();
        assertEquals(1, player.playState);
        // Moving on to the broken video must leave playState at 0.
        click(player, R.id.next_img);
        assertEquals(0, player.playState);
        // left (back, the home key): its pause throws nothing
        controller.pause().stop().destroy();
    }

    @Test
    public void aCardVideoDownloadsWithProgress() throws Exception {
        startDevice();
        byte[] bytes = new byte[300_000];
        // A non-zero last byte, so that a copy cut short would not match.
        bytes[299_999] = 7;
        write(card + "/SD/VIDEO", "fly.mp4", NOON, bytes);
        FolderActivity activity = gallery(0);
        tapItem(activity, 0);
        File copy = new File(AacInfoProvider.getLocalDir(0), "fly.mp4");
        // inDownLoad clears when the transfer ends; the copy must then match the card file byte
        // for byte, the progress text must read 100%, and the download panel must be hidden.
        await(() -> !activity.inDownLoad);
        assertArrayEquals(bytes, Files.readAllBytes(copy.toPath()));
        View panel = page(activity).getView();
        assertEquals("100%", ((TextView) panel.findViewById(R.id.download_progress_tv)).getText().toString());
        assertEquals(View.GONE, panel.findViewById(R.id.download_layout).getVisibility());
    }

    @Test
    public void aCardVideoThatFailsToDownloadLeavesTheGalleryFreeToDownload() throws Exception {
        startDevice();
        File onCard = write(card + "/SD/VIDEO", "fly.mp4", NOON, new byte[1000]);
        FolderActivity activity = gallery(0);
        // gone from the card after it was listed: the transfer fails
        assertTrue(onCard.delete());
        tapItem(activity, 0);
        // Even after a failed transfer the flag clears and the download panel is hidden, so
        // another download can start.
        await(() -> !activity.inDownLoad);
        assertEquals(View.GONE, page(activity).getView().findViewById(R.id.download_layout).getVisibility());
    }

    @Test
    public void aPhotoTakenOnTheFlightScreenIsAmongTheCardPhotos() throws Exception {
        startDevice();
        StartUpActivity home = Robolectric.buildActivity(StartUpActivity.class).setup().get();
        await(() -> TcpClient.getInstance(null).isReady());
        click(home, R.id.fly_tv);
        ActivityController<MainActivity> flight = Robolectric.buildActivity(MainActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        click(flight.get(), R.id.photo_tv);
        File photos = new File(card, "SD/PHOTO");
        // The photo button on the flight screen must make exactly one file appear in the card's
        // SD/PHOTO folder.
        await(() -> photos.list() != null && photos.list().length == 1);
        flight.pause().stop().destroy();
        FolderActivity activity = gallery(1);
        List<GalleryInfo> items = activity.folderManager.getCurrentAdapter().getItems();
        assertEquals(1, items.size());
        // The one listed photo is marked as a card file, and its file on the card decodes as an
        // image 64 pixels wide.
        assertTrue(items.get(0).isSD());
        assertEquals(64, ImageIO.read(new File(photos, items.get(0).getName())).getWidth());
    }

    @Test
    public void aCardPhotoIsSavedSharedAndDeletedOnTheDevice() throws Exception {
        startDevice();
        File onCard = write(card + "/SD/PHOTO", "p.jpg", NOON, new byte[]{1, 2, 3});
        // A local copy with the same three bytes sits in local folder 1 alongside the card file.
        write(AacInfoProvider.getLocalDir(1), "p.jpg", NOON, new byte[]{1, 2, 3});
        FolderActivity activity = gallery(1);
        tapItem(activity, 0);
        ImagePagerActivity pager = next(activity, ImagePagerActivity.class);

        click(pager, R.id.save_img);
        // Saving is confirmed by the Saved toast and by the bytes reaching the photo save folder.
        await(() -> "Saved".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(new File(AacInfoProvider.getSaveDir(1), "p.jpg").toPath()));

        click(pager, R.id.share_img);
        ShareActivity share = next(pager, ShareActivity.class);
        click(share, R.id.share_img);
        // Sharing goes through a chooser that wraps an ACTION_SEND whose stream is a content URI.
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("content", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());

        click(pager, R.id.delete_img);
        Fragment dialog = pager.getFragmentManager().findFragmentByTag("fix_type");
        // Deleting asks for confirmation in the fragment tagged fix_type; once it is confirmed,
        // the card file goes and the pager finishes.
        click(pager, dialog.getView().findViewById(R.id.submit_tv));
        await(() -> !onCard.exists());
        assertTrue(pager.isFinishing());
    }

    @Test
    public void aCardPhotoDeletedInSelectModeStaysGone() throws Exception {
        startDevice();
        File onCard = write(card + "/SD/PHOTO", "p.jpg", NOON, new byte[1]);
        FolderActivity activity = gallery(1);
        // a device that answers later: each command reaches it half a second after it is sent
        TcpClient client = TcpClient.getInstance(null);
        // Each send is put off by 500 ms on a delayed executor and reported as sent at once.
        TcpManager late = new TcpManager(client) {
            @Override
            public boolean send(String cmd) {
                CompletableFuture.delayedExecutor(500, TimeUnit.MILLISECONDS).execute(() -> super.send(cmd));
                return true;
            }
        };
        // The delayed manager connects and becomes ready before it is put into the shared client.
        late.connect();
        await(late::isReady);
        client.setTcpManager(late);
        click(activity, R.id.select_tv);
        click(activity, R.id.select_all_img);
        click(activity, R.id.delete_img);
        View empty = page(activity).getView().findViewById(R.id.empty_tv);
        await(() -> empty.getVisibility() == View.VISIBLE);
        assertFalse(onCard.exists());
        // The deleted photo must stay gone from the card and from the adapter even though the
        // device answers late.
        assertTrue(activity.folderManager.getCurrentAdapter().getItems().isEmpty());
    }

    @Test
    @Config(qualifiers = "w480dp-h800dp-mdpi")
    public void aPhotoOnASmallScreenIsFittedOnceItHasLoaded() throws Exception {
        // A 200×100 black JPEG, opened straight in the pager from an intent built by viewerIntent
        // at position 0.
        File photo = new File(AacInfoProvider.getSaveDir(1), "p.jpg");
        ImageIO.write(new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        GalleryInfo info = new GalleryInfo(0, photo.getPath(), "p.jpg", 0, NOON);
        Intent intent = FolderActivity.viewerIntent(RuntimeEnvironment.getApplication(), ImagePagerActivity.class, new ArrayList<>(Arrays.asList(info)), 0);
        ImagePagerActivity pager = Robolectric.buildActivity(ImagePagerActivity.class, intent).setup().get();
        // the photo loads after the first layout
        ImageView page = (ImageView) pager.viewPager.getChildAt(0);
        await(() -> page.getDrawable() != null);
        // After the drawable arrives, a further 100 ms is idled before the image matrix is read;
        // its horizontal scale must be 0.8.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        float[] values = new float[9];
        page.getImageMatrix().getValues(values);
        assertEquals(0.8f, values[Matrix.MSCALE_X], 0.001f);
    }

    /**
     * Native graphics mode makes drawing produce real pixels to inspect.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aGalleryItemsBorderShows() {
        GalleryItemView item = new GalleryItemView(RuntimeEnvironment.getApplication());
        item.layout(0, 0, 40, 40);
        Bitmap drawn = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        item.draw(new Canvas(drawn));
        int[] pixels = new int[40 * 40];
        drawn.getPixels(pixels, 0, 40, 0, 0, 40, 40);
        // Some pixel of the 40×40 drawing must be non-transparent.
        assertTrue(Arrays.stream(pixels).anyMatch(pixel -> Color.alpha(pixel) > 0));
        // top, right and bottom edges
        assertTrue(Color.alpha(drawn.getPixel(20, 0)) > 0);
        assertTrue(Color.alpha(drawn.getPixel(39, 20)) > 0);
        assertTrue(Color.alpha(drawn.getPixel(20, 39)) > 0);
    }
}
