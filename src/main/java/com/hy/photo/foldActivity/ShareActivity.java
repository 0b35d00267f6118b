/*
 * Reads the item list and position from the launching intent the same way the player does. It
 * resolves the item's local file through FolderAdapter.localPath and loads that file with Glide
 * into the gallery image, with ShareImageLoadListener watching the load. Sharing wraps the file in
 * a content URI and lets the receiving app read it. Deleting removes the file and closes the
 * screen.
 */
package com.hy.photo.foldActivity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.hy.p.R;
import com.hy.p.adapter.FolderAdapter;
import com.hy.p.model.GalleryInfo;
import com.hy.p.util.AacInfoProvider;

import java.io.File;

import butterknife.ButterKnife;

/**
 * 分享: shows a photo or video of the gallery and hands it to the system share sheet, or deletes it
 * from the phone.
 */
public class ShareActivity extends AppCompatActivity {
    ImageView shareImg;
    ImageView deleteImg;
    ImageView galleryImg;
    private GalleryInfo info;
    private File file;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ButterKnife.bind(this);
        AacInfoProvider.getInstance(this);
        // A position outside the list throws here, before anything is shown.
        info = FolderActivity.items(getIntent()).get(getIntent().getIntExtra("position", 0));
        file = new File(FolderAdapter.localPath(info));
        Glide.with(this).load(file).listener(new ShareImageLoadListener(this)).into(galleryImg);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.share_img:
                startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType(info.isImage() ? "image/*" : "video/*")
                        .putExtra(Intent.EXTRA_STREAM, uriOf(this, file))
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION), getString(R.string.gallery_share)));
                break;
            case R.id.delete_img:
                AacInfoProvider.deleteFile(file);
                finish();
                break;
            // Any other clicked view closes the screen.
            default:
                finish();
                break;
        }
    }

    /** A content URI of the file that other apps may read (the manifest's FileProvider). */
    static Uri uriOf(Context context, File file) {
        // The authority is the package name plus ".files". getUriForFile throws
        // IllegalArgumentException when no provider with that authority covers the file's path.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".files", file);
    }
}
