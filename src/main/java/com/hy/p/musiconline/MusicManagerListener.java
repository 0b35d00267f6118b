/*
 * Handles row events for MVMusicFragment. Playing a track notifies every music listener and then
 * dismisses the fragment. Ticking the favourite box adds or removes the track in the saved
 * collection according to its isCollection flag, and no adapter refresh follows a removal.
 */
package com.hy.p.musiconline;

import com.hy.p.model.MusicManagerInfo;

class MusicManagerListener implements MusicOnlineListener{
    final MVMusicFragment fragment;
    MusicManagerListener(MVMusicFragment fragment){
        this.fragment=fragment;
    }
    @Override

    public void onPlay(MusicManagerInfo info) {
        fragment.musicChangeNotifier.notifyMusicChanged(info);
        // Listeners are notified first, so they receive the track before the fragment is
        // dismissed.
        fragment.dismiss();
    }

    @Override
    public void onItemCheck(MusicManagerInfo info) {
        if (info.isCollection()) {
            fragment.musicManager.addToCollection(info);
        } else {
            fragment.musicManager.removeFromCollection(info);
        }
    }

    @Override
    public void onPlayAt(int position, MusicManagerInfo info) {

    }

}
