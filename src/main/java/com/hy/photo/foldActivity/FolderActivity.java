/*
 * Shows two pages of gallery items in a ViewPager, videos at index 0 and photos at index 1. Each
 * page has a fragment and a list adapter, and folderManager hands out whichever one is current.
 * Every bound view's click arrives in onViewClicked, which switches on the view id and acts on the
 * current page's adapter. selectMode is stored here and re-applied to whichever page becomes
 * current, while the title, select-all and cancel controls follow it. Opening an item hands the
 * whole list to a viewer as JSON; device delete events and returning from a viewer reload the
 * current page.
 */
package com.hy.photo.foldActivity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hy.app.activity.PlayerActivity;
import com.hy.p.R;
import com.hy.p.adapter.FolderAdapter;
import com.hy.p.adapter.FolderPagerAdapter;
import com.hy.p.adapter.FolderTimeAdapter;
import com.hy.p.device.DeviceCommand;
import com.hy.p.fragment.FolderFragmentBase;
import com.hy.p.fragment.GalleryDialogFragment;
import com.hy.p.model.GalleryInfo;
import com.hy.p.model.JsonInfo;
import com.hy.p.tcp.TcpClient;
import com.hy.p.tcp.TcpListener;
import com.hy.p.util.AacInfoProvider;

import java.io.File;
import java.util.ArrayList;

import butterknife.ButterKnife;

/**
 * 图库: the videos and photos of the phone and of the device's card, a page each; open, select,
 * download, delete and share them.
 */
public class FolderActivity extends AppCompatActivity implements TcpListener {
    /**
     * Also used as the tag for the leave-select-mode dialog.
     */
    static final String TAG = "FolderActivity";
    FolderPagerAdapter folderManager;
    /**
     * Checked by openItem alone: while true, tapping an item that is not yet on the phone starts
     * no download.
     */
    boolean inDownLoad;
    /**
     * Kept here rather than in either adapter, so a page switch can copy it to the newly shown
     * page.
     */
    private boolean selectMode;
    private final FolderAdapterListener adapterListener = new FolderAdapterListener(this);
    ViewPager viewPager;
    View bottomBar;
    ImageView selectAllImg;
    View selectImg;
    View selectTv;
    View selectAllTv;
    View cancelImg;
    View cancelTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folder);
        // Must run before the pager and select views are used below, because the binding fills in
        // those fields.
        ButterKnife.bind(this);
        AacInfoProvider.getInstance(this);
        folderManager = new FolderPagerAdapter(getSupportFragmentManager(), adapterListener, false);
        viewPager.setAdapter(folderManager);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // the select mode goes with the user to the other page
                folderManager.setSelectedPosition(position);
                // The calls below ask folderManager for its current adapter and title after the
                // new position has been handed to it. The count then shows the new page's own
                // selection, for example 0 on a page where nothing was picked.
                folderManager.getCurrentAdapter().setSelectMode(selectMode);
                setSelectMode(selectMode);
                updateSelectedCount(folderManager.getCurrentAdapter().getSelectedItems().size());
                adapterListener.onPositionChanged(position);
            }
        });
        // Registered with the app-wide client here and removed in onDestroy, so device events stop
        // reaching this activity once it is destroyed.
        TcpClient.getInstance(getApplicationContext()).addListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TcpClient.getInstance(getApplicationContext()).removeListener(this);
    }

    /** The device's answer to a delete (here or in a viewer): the card's files are gone, so the page loads again. */
    @Override
    public void onEvent(JsonInfo m) {
        // The device's command number is compared with the enum constant's ordinal, so the order
        // of DeviceCommand's constants must match the device's numbering.
        if (m.getCmd() == DeviceCommand.DEL_FILE.ordinal()) {
            folderManager.refreshCurrent();
        }
    }

    @Override
    public void onData(byte[] data) {
    }

    /** Back from a viewer, which may have deleted a file. */
    @Override
    protected void onRestart() {
        super.onRestart();
        folderManager.refreshCurrent();
    }

    private FolderFragmentBase currentPage() {
        // Looks up the fragment for the pager's current index through the pager adapter's getItem.
        return (FolderFragmentBase) folderManager.getItem(viewPager.getCurrentItem());
    }

    /** Opens the current page's item: in a viewer, or, a card file not copied yet, downloads it. */
    void openItem(int index) {
        ArrayList<GalleryInfo> items = folderManager.getCurrentAdapter().getItems();
        GalleryInfo info = items.get(index);
        // An item counts as on the phone when a file exists at its local path; only then is a
        // viewer opened.
        if (new File(FolderAdapter.localPath(info)).exists()) {
            // Images go to ImagePagerActivity. Other items go to ScalePlayerActivity when isSD
            // holds and to PlayerActivity otherwise; for example, a card video opens
            // ScalePlayerActivity.
            Class<?> viewer = info.isImage() ? ImagePagerActivity.class : info.isSD() ? ScalePlayerActivity.class : PlayerActivity.class;
            startActivity(viewerIntent(this, viewer, items, index));
        } else if (!inDownLoad) {
            currentPage().download(info);
        }
    }

    void toggleSelection(int index) {
        folderManager.getCurrentAdapter().toggle(index);
        // The count is read back from the adapter after the toggle rather than tracked here, so
        // the title always matches the adapter's selection.
        updateSelectedCount(folderManager.getCurrentAdapter().getSelectedItems().size());
    }

    /** true: select-all would select every item; false: every item is selected already. */
    void setCheckState(boolean checkable) {
        selectAllImg.setSelected(!checkable);
    }

    void updateSelectedCount(int count) {
        // gallery_selected is a format string that takes the count; for example, 3 selected items
        // put 3 into the title.
        folderManager.getCurrentTitle().setText(getString(R.string.gallery_selected, count));
    }

    void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        // Only the current page's title is shown or hidden here; the page listener calls this
        // again after each page switch.
        for (View view : new View[]{selectAllImg, selectAllTv, cancelImg, cancelTv, folderManager.getCurrentTitle()}) {
            view.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        }
        selectImg.setVisibility(selectMode ? View.GONE : View.VISIBLE);
        selectTv.setVisibility(selectMode ? View.GONE : View.VISIBLE);
    }

    void setBottomBarVisibility(int visibility) {
        bottomBar.setVisibility(visibility);
    }

    @Override
    public void onBackPressed() {
        if (selectMode) {
            // While selecting, back opens a dialog instead of closing the screen, and the answer
            // goes to FolderGalleryDialogListener.
            GalleryDialogFragment.newInstance(getString(R.string.gallery_leave_select))
                    .setCallback(new FolderGalleryDialogListener(this)).show(getFragmentManager(), TAG);
        } else {
            super.onBackPressed();
        }
    }

    public void onViewClicked(View view) {
        FolderTimeAdapter adapter = folderManager.getCurrentAdapter();
        switch (view.getId()) {
            case R.id.back_img:
            case R.id.back_tv:
            case R.id.cancel_img:
            case R.id.cancel_tv:
                // Back and cancel share one path, so leaving select mode always goes through the
                // same dialog as the back key.
                onBackPressed();
                break;
            case R.id.video_img:
            case R.id.video_tv:
                // Page index 0 holds videos and index 1 holds photos. Changing the page fires the
                // listener set in onCreate, which carries select mode over.
                viewPager.setCurrentItem(0);
                break;
            case R.id.photo_img:
            case R.id.photo_tv:
                viewPager.setCurrentItem(1);
                break;
            case R.id.top_tv:
                currentPage().recyclerView.scrollToPosition(0);
                break;
            case R.id.refresh_img:
            case R.id.refresh_tv:
                folderManager.refreshCurrent();
                break;
            case R.id.select_img:
            case R.id.select_tv:
                // Select mode starts with zero items selected, and setCheckState(true) leaves the
                // select-all icon unselected.
                adapter.setSelectMode(true);
                setSelectMode(true);
                updateSelectedCount(0);
                setCheckState(true);
                setBottomBarVisibility(View.VISIBLE);
                break;
            case R.id.select_all_img:
            case R.id.select_all_tv:
                // The argument flips the page's current all-selected state: a fully selected page
                // is cleared, and any other page is filled. The icon and the count are then read
                // from the adapter's new state.
                adapter.selectAll(!adapter.isAllSelected());
                setCheckState(!adapter.isAllSelected());
                updateSelectedCount(adapter.getSelectedItems().size());
                break;
            case R.id.download_img:
            case R.id.download_tv:
                for (GalleryInfo info : adapter.getSelectedItems()) {
                    // Only selected items with no local file are downloaded, and this loop does
                    // not look at inDownLoad.
                    if (!new File(FolderAdapter.localPath(info)).exists()) {
                        currentPage().download(info);
                    }
                }
                break;
            case R.id.delete_img:
            case R.id.delete_tv:
                // After deleting, the count is set to zero rather than read back from the adapter.
                adapter.deleteSelected();
                updateSelectedCount(0);
                break;
            case R.id.share_img:
            case R.id.share_tv:
                // Only selected items already on the phone are shared. If none are, the chooser
                // still opens with an empty stream list.
                ArrayList<Uri> uris = new ArrayList<>();
                for (GalleryInfo info : adapter.getSelectedItems()) {
                    File file = new File(FolderAdapter.localPath(info));
                    if (file.exists()) {
                        uris.add(ShareActivity.uriOf(this, file));
                    }
                }
                // The read-grant flag lets the receiving app open the content URIs returned by
                // uriOf.
                startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND_MULTIPLE).setType("*/*")
                        .putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION), getString(R.string.gallery_share)));
                break;
            default:
                break;
        }
    }

    /** Starts a viewer on items at position; the list goes as JSON, which keeps every field. */
    public static Intent viewerIntent(Context context, Class<?> viewer, ArrayList<GalleryInfo> items, int position) {
        // Gson turns the whole list into one string extra, and items() turns it back on the
        // receiving side.
        return new Intent(context, viewer).putExtra("items", new Gson().toJson(items)).putExtra("position", position);
    }

    public static ArrayList<GalleryInfo> items(Intent intent) {
        // The anonymous TypeToken subclass keeps the element type GalleryInfo, which a plain class
        // literal would lose to erasure.
        return new Gson().fromJson(intent.getStringExtra("items"), new TypeToken<ArrayList<GalleryInfo>>() { }.getType());
    }
}
