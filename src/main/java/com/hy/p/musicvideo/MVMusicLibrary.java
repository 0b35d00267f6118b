/*
 * Shows the online music list in a full-screen dialog, with a search over it and a download when a
 * track is chosen. onCreateView builds two adapters that share one MVMusicLibraryListener:
 * onlineList under a header in musicView, and searchList in searchView. It then loads the list on
 * an IO thread and delivers it to showList on the main thread. A search feeds
 * LibrarySearchObserver, which fills searchList and toggles the shared search views. selectMusic
 * downloads a track, rereads local music and sends the track through MusicInfoNotifier.
 */
package com.hy.p.musicvideo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hy.app.hyclient.Downloader;
import com.hy.p.R;
import com.hy.p.adapter.HeaderFooterAdapter;
import com.hy.p.adapter.MVMusicAdapter;
import com.hy.p.device2.MusicPlayer;
import com.hy.p.musiconline.MusicSearchDialog;
import com.hy.p.util.AacInfoProvider;
import com.hy.p.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

import org.libsdl.app.MusicInfo2;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.observers.Subscribers;
import rx.schedulers.Schedulers;

/**
 * The online music library of the music-video maker: the music server's list under a header; a
 * track tapped is downloaded into the music folder and chosen (MusicInfoNotifier).
 */
public class MVMusicLibrary extends MusicSearchDialog {
    RecyclerView musicView;

    boolean debug;
    /**
     * Owned here but cleared and filled by LibrarySearchObserver; searchAdapter is built over this
     * same list object.
     */
    final List<MusicManagerInfo> searchList = new ArrayList<>();
    /**
     * Only showList appends to it. The header adapter wraps an adapter over this list, so changes
     * reach the screen only through adapter.notifyDataSetChanged.
     */
    private final List<MusicManagerInfo> onlineList = new ArrayList<>();
    MusicManager musicManager;
    HeaderFooterAdapter adapter;
    MVMusicAdapter searchAdapter;
    private Subscription loading;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflate(inflater, container, R.layout.fragment_mv_music_library);
        musicManager = MusicManager.getInstance(getContext());
        MVMusicLibraryListener listener = new MVMusicLibraryListener(this);
        adapter = new HeaderFooterAdapter(new MVMusicAdapter(getContext(), onlineList, listener));
        musicView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.addHeaderView(inflater.inflate(R.layout.header_music_library, musicView, false));
        musicView.setAdapter(adapter);
        searchAdapter = new MVMusicAdapter(getContext(), searchList, listener);
        searchView.setAdapter(searchAdapter);
        // The subscription is kept so that onDestroyView can unsubscribe it and showList never
        // runs after the view is gone. A failed request only shows the check-internet toast.
        loading = rx.Observable.fromCallable(new MusicListLoader())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showList, e -> ToastUtil.showToast(getContext(), R.string.check_internet));
        return view;
    }

    private void showList(List<MusicInfo2> infos) {
        for (MusicInfo2 info : infos) {
            MusicManagerInfo item = new MusicManagerInfo(info);
            // Each online item gets the path it would have in the local music folder, which is the
            // same path selectMusic downloads to.
            item.setLocalPath(AacInfoProvider.getMusicPath(info.getFilePath()));
            onlineList.add(item);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Downloads the track, then hands it to MusicInfoNotifier's listeners and closes.
     */
    void selectMusic(int position, MusicManagerInfo musicInfo) {
        String path = AacInfoProvider.getMusicPath(musicInfo.getFilePath());
        new Downloader(new DownloadLogListener(this)).download(musicInfo.getFilePath(), path, Subscribers.create(
                o -> { },
                e -> ToastUtil.showToast(getContext(), R.string.check_internet),
                () -> {
                    // Runs only on completion. The local path is set first, then the manager
                    // reloads so the new file joins the local list, then the listeners are
                    // notified and the dialog closes. A download error leaves the dialog open and
                    // shows a toast.
                    musicInfo.setLocalPath(path);
                    musicManager.reload();
                    MusicInfoNotifier.getInstance().notifyMusicInfo(musicInfo);
                    dismiss();
                }));
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.close_img) {
            // While a search overlay is showing, close only hides it; the next tap then dismisses
            // the dialog.
            if (searchLayout.getVisibility() == View.VISIBLE) {
                searchLayout.setVisibility(View.INVISIBLE);
            } else {
                dismiss();
            }
        } else if (id == R.id.search_img) {
            Observable.create(new MusicSearchSource(this)).subscribe(new LibrarySearchObserver(this));
        } else if (id == R.id.delete_img) {
            searchEt.setText("");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MusicPlayer.getInstance(getContext()).stop();
        // loading is assigned in onCreateView, so this relies on onCreateView having finished.
        loading.unsubscribe();
    }
}
