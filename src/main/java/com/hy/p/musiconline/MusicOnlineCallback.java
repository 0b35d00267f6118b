/*
 * Routes row actions from the online music list to its fragment: a play goes to the fragment's
 * musicManagerListener, a play at a row starts that row's download, and a check adds the entry to
 * the collection or removes it.
 */
package com.hy.p.musiconline;

import com.hy.p.model.MusicManagerInfo;

class MusicOnlineCallback implements MusicOnlineListener {

    final MusicOnlineFragment fragment;

    MusicOnlineCallback(MusicOnlineFragment musicOnlineFragment) {
        this.fragment = musicOnlineFragment;
    }

    @Override
    public void onPlay(MusicManagerInfo musicManagerInfo) {
        this.fragment.musicManagerListener.onPlay(musicManagerInfo);
    }

    @Override
    public void onPlayAt(int position, MusicManagerInfo musicManagerInfo) {
        this.fragment.mvMusicView.setEnabled(false);
        this.fragment.downloadMusic(position, musicManagerInfo);
    }

    @Override
    public void onItemCheck(MusicManagerInfo musicManagerInfo) {
        // Chooses add or remove from the flag as it stands now, so the flag must already hold the
        // new state when this is called.
        if (musicManagerInfo.isCollection()) {
            this.fragment.musicCollector.addToCollection(musicManagerInfo);
        } else {
            this.fragment.musicCollector.removeFromCollection(musicManagerInfo);
        }
    }
}
