/*
 * Handles row events for MusicBaseFragment. Playing a track tells every registered music listener
 * through the fragment's notifier. Ticking the favourite box adds the track to the saved
 * collection or removes it, according to its current isCollection flag. onPlayAt does nothing.
 */
package com.hy.p.musiconline;

import com.hy.p.model.MusicManagerInfo;

class MusicBaseFragmentListener implements MusicOnlineListener{
    final MusicBaseFragment fragment;
    MusicBaseFragmentListener(MusicBaseFragment fragment){
        this.fragment=fragment;
    }
    @Override
    public void onPlay(MusicManagerInfo info) {
        fragment.musicChangeNotifier.notifyMusicChanged(info);
    }

    @Override
    public void onItemCheck(MusicManagerInfo info) {
        if (info.isCollection()) {
            fragment.musicManager.addToCollection(info);
        } else {
            fragment.musicManager.removeFromCollection(info);
            // the favourites tab shows that list: its row goes, the rows below are bound again
            fragment.mvMusicView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onPlayAt(int position, MusicManagerInfo info) {
    }
}
