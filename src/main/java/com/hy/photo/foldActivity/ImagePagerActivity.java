/*
 * Reads the gallery list and start position from the intent and builds one zoomable image page per
 * item, loaded from the item's local file. currentPosition stays in step with the pager. The bound
 * buttons act on the item at currentPosition: delete asks through a dialog, save and device
 * commands run on new threads, and share hands the list to ShareActivity. handler is tied to the
 * main looper, so its toast shows on the UI thread whichever thread sends the message.
 */
package com.hy.photo.foldActivity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.hy.p.R;
import com.hy.p.adapter.FolderAdapter;
import com.hy.p.adapter.ImagePagerAdapter;
import com.hy.p.device.DeviceCommand;
import com.hy.p.fragment.ButtonDialogFragment;
import com.hy.p.model.GalleryInfo;
import com.hy.p.tcp.TcpClient;
import com.hy.p.util.AacInfoProvider;
import com.hy.p.util.ToastUtil;
import com.hy.player.view.ScaleImageView;

import java.io.File;
import java.util.ArrayList;

import butterknife.ButterKnife;

/**
 * 照片浏览: swipes through the photos of the gallery's page; deletes, saves (a card photo, into the
 * phone's save folder) and shares the one shown.
 */
public class ImagePagerActivity extends AppCompatActivity {
    ViewPager viewPager;
    TextView titleTv;
    ImageView saveImg;
    ArrayList<GalleryInfo> galleryInfos;
    int currentPosition;
    /**
     * The app-wide client, checked for a connection before any device command is sent.
     */
    TcpClient deviceClient;
    /** 3: a save's progress; 2: the save is over. */
    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Only message 2 has an effect; any other what, including 3, is ignored here.
            if (msg.what == 2) {
                ToastUtil.showToast(ImagePagerActivity.this, R.string.gallery_saved);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_pager);
        ButterKnife.bind(this);
        AacInfoProvider.getInstance(this);
        deviceClient = TcpClient.getInstance(getApplicationContext());
        galleryInfos = FolderActivity.items(getIntent());
        // A page is built for every item up front, so all the images start loading as soon as the
        // screen opens.
        ArrayList<ImageView> pages = new ArrayList<>();
        for (GalleryInfo info : galleryInfos) {
            ScaleImageView page = new ScaleImageView(this);
            Glide.with(this).load(new File(FolderAdapter.localPath(info))).into(page);
            pages.add(page);
        }
        viewPager.setAdapter(new ImagePagerAdapter(pages, viewPager));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                show(position);
            }
        });
        // show is called directly for the start position, so the title and the save button are set
        // before any page-change event. With an empty list, the get inside show throws, so callers
        // must pass at least one item.
        show(getIntent().getIntExtra("position", 0));
        viewPager.setCurrentItem(currentPosition);
    }

    private void show(int position) {
        currentPosition = position;
        titleTv.setText(galleryInfos.get(position).getName());
        // The save button appears only for items where isSD holds, for example a photo on the
        // card; other photos hide it.
        saveImg.setVisibility(galleryInfos.get(position).isSD() ? View.VISIBLE : View.GONE);
    }

    void removeFile(String path) {
        // Deletion goes through AacInfoProvider's static helper, with the path wrapped in a File.
        AacInfoProvider.deleteFile(new File(path));
    }

    void sendDeviceCommand(DeviceCommand command, int index, ArrayList<GalleryInfo> items) {
        // With no connection the command is skipped without notice; otherwise it runs on a new
        // thread, keeping network work off the main thread.
        if (deviceClient.isConnected()) {
            new Thread(new ImagePagerDeleteTask(this, command, index, items)).start();
        }
    }

    public void onViewClicked(View view) {
        // Read before the switch, so every button acts on the page that was shown when the tap
        // arrived.
        GalleryInfo info = galleryInfos.get(currentPosition);
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
            case R.id.delete_img:
                // The dialog's two buttons are cancel_tv and submit_tv, and
                // ImagePagerDialogCallback receives the choice.
                ButtonDialogFragment.newInstance(this, R.layout.dialog_gallery_delete, new int[]{R.id.cancel_tv, R.id.submit_tv})
                        .setOnButtonClickListener(new ImagePagerDialogCallback(this)).showDialog();
                break;
            case R.id.save_img:
                // Saving runs on its own thread and receives the item's type flag, the value of
                // getFtpPath and the name.
                new Thread(new ImagePagerSaveTask(this, info.isImage(), info.getFtpPath(), info.getName())).start();
                break;
            case R.id.share_img:
                // ShareActivity receives the same JSON list and position that the viewers get,
                // built by FolderActivity.viewerIntent.
                startActivity(FolderActivity.viewerIntent(this, ShareActivity.class, galleryInfos, currentPosition));
                break;
            default:
                break;
        }
    }
}
