/*
 * Shows one gallery page in a four-column grid, filled by a background listing of the phone's save
 * folder and, while TcpClient reports a connection, of cardDir on the device's FTP server. refresh
 * clears the adapter, runs the listing on the shared LOADER thread and delivers the result through
 * refreshHandler. Each file becomes a GalleryInfo marked as card or local and is kept only if the
 * filter accepts it. SortHelper orders the adapter's items by GalleryInfoComparator or its
 * reverse.
 */
package com.hy.p.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hy.p.R;
import com.hy.p.adapter.FolderPagerAdapter;
import com.hy.p.adapter.FolderTimeAdapter;
import com.hy.p.gallery.GalleryInfoComparator;
import com.hy.p.model.GalleryInfo;
import com.hy.p.tcp.TcpClient;
import com.hy.p.tcp.TcpManager;
import com.hy.p.util.AacInfoProvider;

import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.concurrent.Executors;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * 图库的一页: the files of one kind from the phone's save folder and, while the device is linked,
 * from its card, grouped by date, newest first.
 */
public abstract class FolderFragmentBase extends Fragment {
    /**
     * Static, so every page instance shares this single thread.
     */
    private static final Scheduler LOADER = Schedulers.from(Executors.newSingleThreadExecutor());
    public TextView titleView;
    TextView emptyView;
    public RecyclerView recyclerView;
    public FolderTimeAdapter timeAdapter;
    /**
     * Raw Comparator over GalleryInfo. SortHelper uses it as is or reversed.
     */
    final Comparator sortComparator = new GalleryInfoComparator();
    final SortHelper sortHelper = new SortHelper();
    /** 0 newest first, else oldest first. */
    int sortOrder;
    FolderPagerAdapter.FolderPagerListener listener;
    /**
     * Shared with the adapter and used as the executor that delivers load results.
     */
    final Handler refreshHandler = new RefreshHandler(this);
    /**
     * Decides which listed files the page keeps. Files it rejects never reach the adapter.
     */
    private final GalleryFilter filter = new GalleryFilter(this);
    /** AacInfoProvider's kind of the page's folders: 0 video, 1 photo. */
    final int type;
    /**
     * Directory listed over FTP. It is also prepended to each card file's path.
     */
    private final String cardDir;

    FolderFragmentBase(int type, String cardDir) {
        this.type = type;
        this.cardDir = cardDir;
    }

    public void setListener(FolderPagerAdapter.FolderPagerListener listener) {
        this.listener = listener;
    }

    /** Copies the card file to its local copy (AacInfoProvider.getLocalDir) on a thread. */
    public abstract void download(GalleryInfo info);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_folder, container, false);
        titleView = view.findViewById(R.id.title_tv);
        emptyView = view.findViewById(R.id.empty_tv);
        recyclerView = view.findViewById(R.id.recycler_view);
        timeAdapter = new FolderTimeAdapter(getContext(), refreshHandler);
        // Forwards the position with false. setListener must have been called before the first
        // click, or this throws.
        timeAdapter.itemClickListener = (v, position) -> listener.onCheckedChangedAt(false, position);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // View type 0 takes one of the four columns, so four such items fit in a row. Any
                // other type spans the whole row.
                return timeAdapter.getItemViewType(position) == 0 ? 1 : 4;
            }
        });
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(timeAdapter);
        // Starts the first load as soon as the views exist.
        refresh();
        return view;
    }

    /** Lists the page's files into the adapter's source list; runs on the loader's thread. */
    void prepareLoad() throws Exception {
        // Cleared again here, on the loader thread, so a load always starts from an empty source
        // list.
        timeAdapter.clear();
        // listFiles returns null when the folder is missing or cannot be read, and that case is
        // treated as no files.
        File[] files = new File(AacInfoProvider.getSaveDir(type)).listFiles();
        for (File file : files != null ? files : new File[0]) {
            add(file.getPath(), file.getName(), file.lastModified(), false);
        }
        // Without a device connection, only the local files are listed.
        if (!TcpClient.getInstance(getContext()).isConnected()) {
            return;
        }
        FTPClient ftp = new FTPClient();
        try {
            ftp.connect(TcpManager.host(), TcpManager.port(true));
            // Anonymous login, then passive mode so the data connection is opened from this side.
            ftp.login("anonymous", "app");
            ftp.enterLocalPassiveMode();
            for (FTPFile file : ftp.mlistDir(cardDir)) {
                // Card paths are cardDir + "/" + name, and the timestamp comes from the FTP
                // listing.
                add(cardDir + "/" + file.getName(), file.getName(), file.getTimestamp().getTimeInMillis(), true);
            }
            ftp.disconnect();
        } catch (IOException e) {
            // An FTP failure is only logged. Local files, and card files added before the failure,
            // stay in the list.
            e.printStackTrace();
        }
    }

    private void add(String path, String name, long time, boolean card) throws Exception {
        GalleryInfo info = new GalleryInfo(-1, path, name, 0, time);
        info.detectType(name);
        info.setSD(card);
        // Only card files keep an FTP path; local files get null.
        info.setFtpPath(card ? path : null);
        if (filter.test(info)) {
            timeAdapter.getSourceItems().add(info);
        }
    }

    /**
     * Loads the page's files again: the list empties at once, the listing runs on the loaders' one
     * thread (loads one after another) and the main thread shows the result.
     */
    public void refresh() {
        // Runs on the calling thread, so old entries disappear before the new load begins.
        timeAdapter.clear();
        timeAdapter.notifyDataSetChanged();
        Observable.create(new GalleryLoader(this)).subscribeOn(LOADER)
                .observeOn(Schedulers.from(refreshHandler::post)).subscribe(new LoadObserver(this));
    }

    class SortHelper {
        void apply(int order) {
            // Sorts the displayed items in place. Order 0 uses the comparator as is, and any other
            // value reverses it.
            Collections.sort(timeAdapter.getItems(), order == 0 ? sortComparator : Collections.reverseOrder(sortComparator));
        }
    }
}
