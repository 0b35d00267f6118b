package com.hy.p.musiconline;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTabHost;

import com.hy.p.R;
import com.hy.p.adapter.MusicManagerAdapter;
import com.hy.p.device.MusicStyle;
import com.hy.p.model.MusicManagerInfo;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * The music picker of the flight screen's MV mode: a tab per style, the favourites and the online
 * list, and a search over the local tracks. A chosen track goes to MusicChangeNotifier's listeners.
 */
public class MVMusicFragment extends MusicSearchDialog {
    FragmentTabHost tabHost;

    final List<MusicManagerInfo> searchList = new ArrayList<>();
    final MusicChangeNotifier musicChangeNotifier = MusicChangeNotifier.getInstance();
    MusicManager musicManager;
    MusicManagerAdapter searchAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflate(inflater, container, R.layout.fragment_mv_music);
        // the tracks and favourites as they are now (the music line's picker deletes tracks)
        musicManager = new MusicManager(getContext());
        searchAdapter = new MusicManagerAdapter(searchList, new MusicManagerListener(this));
        searchView.setAdapter(searchAdapter);
        tabHost.setup(getContext(), getChildFragmentManager(), R.id.real_tab_content);
        String[] names = getResources().getStringArray(R.array.music_styles);
        for (int i = 0; i <= MusicStyle.Online.ordinal(); i++) {
            Bundle args = new Bundle();
            args.putInt("type", i);
            tabHost.addTab(tabHost.newTabSpec(names[i]).setIndicator(names[i]),
                    i == MusicStyle.Online.ordinal() ? MusicOnlineFragment.class : MusicBaseFragment.class, args);
        }
        tabHost.setOnTabChangedListener(new SearchTabChangeListener(this));
        return view;
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.close_img) {
            dismiss();
        } else if (id == R.id.search_img) {
            Observable.create(new MusicSearchSubscriber(this)).subscribe(new MusicSearchObserver(this));
        } else if (id == R.id.delete_img) {
            searchEt.setText("");
        } else if (id == R.id.cancel_tv) {
            searchLayout.setVisibility(View.INVISIBLE);
        }
    }
}
