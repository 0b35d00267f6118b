/*
 * Shows one track list in a RecyclerView. The parent MVMusicFragment supplies the shared
 * MusicManager, the "type" argument selects the list, and taps go to a listener built on this
 * fragment. The views bound in onCreateView are released in onDestroyView.
 */
package com.hy.p.musiconline;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hy.p.R;
import com.hy.p.adapter.MusicManagerAdapter;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A tab of MVMusicFragment: the local tracks of one style, or the favourites (argument "type", a
 * MusicStyle ordinal).
 */
public class MusicBaseFragment extends Fragment {
    RecyclerView mvMusicView;
    final MusicChangeNotifier musicChangeNotifier = MusicChangeNotifier.getInstance();
    MusicManager musicManager;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_music_base, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The parent must be an MVMusicFragment whose onCreateView has already set musicManager;
        // otherwise the cast or the later call on the manager fails.
        musicManager = ((MVMusicFragment) getParentFragment()).musicManager;
        mvMusicView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The tab host passes the Bundle built by the parent; if "type" were missing, getInt would
        // return 0.
        mvMusicView.setAdapter(new MusicManagerAdapter(musicManager.getListByType(getArguments().getInt("type")),
                new MusicBaseFragmentListener(this)));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the view fields that ButterKnife set on this fragment.
        unbinder.unbind();
    }
}
