/*
 * Fetches the online track list off the main thread and shows it with each entry's local path and
 * favourite state. onViewClicked does both the first load and every retry. downloadMusic saves a
 * track to that same local path through Downloader while the progress and bottom text are visible.
 * The subscription from the last load is dropped in onDestroyView, before the views are unbound.
 */
package com.hy.p.musiconline;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hy.app.hyclient.Downloader;
import com.hy.p.R;
import com.hy.p.adapter.MusicManagerAdapter;
import com.hy.p.circularProgressView.CircularProgressView;
import com.hy.p.model.MusicManagerInfo;
import com.hy.p.util.AacInfoProvider;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.libsdl.app.MusicInfo;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The online tab of MVMusicFragment: the music server's list. A track not yet here is downloaded
 * on a tap; one that is here is chosen.
 */
public class MusicOnlineFragment extends Fragment {
    static final String TAG = "MusicOnlineFragment";
    RecyclerView mvMusicView;
    CircularProgressView progressView;
    TextView bottomTv;
    TextView checkTv;

    MusicManagerAdapter adapter;
    /**
     * The listener is built on the parent fragment, so a choice made here is handled the same way
     * as the parent's search results.
     */
    MusicOnlineListener musicManagerListener;
    MusicManager musicCollector;
    private Subscription loading;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_music_online, container, false);
        unbinder = ButterKnife.bind(this, view);
        musicCollector = ((MVMusicFragment) getParentFragment()).musicManager;
        musicManagerListener = new MusicManagerListener((MVMusicFragment) getParentFragment());
        // The adapter starts empty; showList fills it once the request returns.
        adapter = new MusicManagerAdapter(new ArrayList<>(), new MusicOnlineCallback(this));
        mvMusicView.setLayoutManager(new LinearLayoutManager(getContext()));
        mvMusicView.setAdapter(adapter);
        // The first load starts as soon as the view exists, so loading is already set when
        // onDestroyView unsubscribes it.
        onViewClicked();
        return view;
    }

    /**
     * Loads the online list (again, after a failure: the check-internet text).
     */
    void onViewClicked() {
        checkTv.setVisibility(View.INVISIBLE);
        progressView.setVisibility(View.VISIBLE);
        // The request runs on an io thread and both outcomes arrive on the main thread, where
        // views may be touched. Any failure, including a non-success HTTP status, swaps the
        // spinner for the retry text.
        loading = Observable.fromCallable(new MusicListLoader())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showList, e -> {
                    progressView.setVisibility(View.INVISIBLE);
                    checkTv.setVisibility(View.VISIBLE);
                });
    }

    private void showList(List<MusicInfo> infos) {
        progressView.setVisibility(View.INVISIBLE);
        List<MusicManagerInfo> items = new ArrayList<>();
        for (MusicInfo info : infos) {
            MusicManagerInfo item = new MusicManagerInfo(info);
            // The local path is derived from the remote file path, the same rule downloadMusic
            // uses, so a downloaded track is found here next time.
            item.setLocalPath(AacInfoProvider.getMusicPath(info.getFilePath()));
            // Favourite status uses List.contains, so it depends on MusicManagerInfo.equals
            // matching the collection's entries.
            item.setCollection(musicCollector.getCollectionList().contains(item));
            items.add(item);
        }
        // setData replaces the whole list, and notifyDataSetChanged redraws every row.
        adapter.setData(items);
        adapter.notifyDataSetChanged();
    }

    void downloadMusic(int position, MusicManagerInfo info) {
        progressView.setVisibility(View.VISIBLE);
        bottomTv.setVisibility(View.VISIBLE);
        // The same path rule as showList, so a finished download ends up where the list expects
        // the track.
        String path = AacInfoProvider.getMusicPath(info.getFilePath());
        new Downloader(new MusicDownloadListener(this)).download(info.getFilePath(), path,
                new MusicLoadSubscriber(this, info, path, position));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribing first keeps a late response from showing or hiding views after unbind has
        // cleared them.
        loading.unsubscribe();
        unbinder.unbind();
    }
}
