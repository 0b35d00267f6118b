/*
 * Lists the locally stored tracks in a full-screen picker. From there the user can search them,
 * reload them, open the online library or choose no music. The view binding wires eight click
 * listeners, and onViewClicked dispatches on the view id. A search is an Observable built from
 * MusicSearchEmitter and consumed by MusicSearchObserver, both given this fragment. Choosing no
 * music sends null through the MusicInfoNotifier singleton, and destroying the view stops the
 * shared MusicPlayer.
 */
package com.hy.p.musicvideo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hy.p.R;
import com.hy.p.adapter.MVMusicAdapter;
import com.hy.p.device2.MusicPlayer;
import com.hy.p.musiconline.MusicSearchDialog;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * The music picker of the music-video maker: the local tracks, searched, previewed, deleted; the
 * online library; a chosen track (or none, null) goes to MusicInfoNotifier's listeners.
 */
public class MVMusicFragment2 extends MusicSearchDialog {
    final List<MusicManagerInfo> searchResults = new ArrayList<>();
    final MusicInfoNotifier notifier = MusicInfoNotifier.getInstance();
    MusicManager musicManager;
    MVMusicAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflate(inflater, container, R.layout.fragment_mv_music2);
        musicManager = MusicManager.getInstance(getContext());
        // The adapter starts on musicManager's current list; cancel and refresh later put that
        // list back in through setData.
        adapter = new MVMusicAdapter(getContext(), musicManager.getMusicInfos(), new MVMusicFragment2Listener(this));
        searchView.setAdapter(adapter);
        return view;
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.close_img || id == R.id.outside_view) {
            dismiss();
        } else if (id == R.id.search_img) {
            // Each tap builds a new Observable and a new observer, so one search runs per tap.
            Observable.create(new MusicSearchEmitter(this)).subscribe(new MusicSearchObserver(this));
        } else if (id == R.id.delete_img) {
            searchEt.setText("");
        } else if (id == R.id.cancel_tv || id == R.id.refresh_img) {
            // the whole list again; refresh reads the music folders first
            if (id == R.id.refresh_img) {
                // Without this, refresh would show the same list that cancel does.
                musicManager.reload();
            }
            adapter.setData(musicManager.getMusicInfos());
            adapter.notifyDataSetChanged();
            // Hides an empty notice that a search may have left visible and shows the list again.
            searchNothingTv.setVisibility(View.INVISIBLE);
            searchView.setVisibility(View.VISIBLE);
        } else if (id == R.id.library_tv) {
            new MVMusicLibrary().show(getParentFragmentManager(), "MVMusicLibrary");
        } else if (id == R.id.no_music_tv) {
            notifier.notifyMusicInfo(null);
            dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the shared player so that playback does not outlive the picker's view.
        MusicPlayer.getInstance(getContext()).stop();
    }
}
