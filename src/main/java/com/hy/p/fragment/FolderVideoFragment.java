/*
 * Video tab of the folder screen, built on the folder base with type 0 and the card's video path.
 * It adds a download panel and a loading view, looked up once the base has built the view. A
 * download marks the listener busy and runs a FolderVideoLoadThread, which reports to a
 * DownloadProgressHandler subclass. Only a what of 1 that carries a finished or failed arg1 clears
 * the busy state.
 */
package com.hy.p.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hy.p.R;
import com.hy.p.model.GalleryInfo;
import com.hy.p.util.AacInfoProvider;
import com.hy.player.view.LoadingView;

/**
 * 视频页: the videos, with a panel that shows a card video's download.
 */
public class FolderVideoFragment extends FolderFragmentBase {
    TextView downloadProgressTv;
    ProgressBar downloadProgress;
    View downloadLayout;
    LoadingView loadingView;
    /**
     * The parent handler sees every message first. This override only adds clearing the busy flag
     * when what is 1 and arg1 is 100 (done) or negative (failed); intermediate percentages leave
     * it busy.
     */
    private final Handler downloadHandler = new DownloadProgressHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1 && (msg.arg1 == 100 || msg.arg1 < 0)) {
                listener.onDownloadChanged(false);
            }
        }
    };

    public FolderVideoFragment() {
        super(0, "/SD/VIDEO");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These lookups follow super.onViewCreated, so the base has already set up the view tree
        // and emptyView.
        downloadProgressTv = view.findViewById(R.id.download_progress_tv);
        downloadProgress = view.findViewById(R.id.download_progress);
        downloadLayout = view.findViewById(R.id.download_layout);
        loadingView = view.findViewById(R.id.loading_view);
        emptyView.setOnClickListener(new FolderVideoClickListener(this));
    }

    @Override
    public void download(GalleryInfo info) {
        listener.onDownloadChanged(true);
        // Type 0 for the local directory, the same type this fragment gives its base.
        new FolderVideoLoadThread(this, 0, info.getFtpPath(), info.getName(), AacInfoProvider.getLocalDir(0), downloadHandler, 1).start();
    }
}
