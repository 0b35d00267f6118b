/*
 * Handles music-list row actions for MVMusicFragment2. A delete removes the song's file and its
 * entry. A choose broadcasts the entry through the fragment's notifier and closes the fragment.
 * Downloads, row changes and collection toggles are ignored.
 */
package com.hy.p.musicvideo;

import android.util.Log;

import com.hy.p.util.AacInfoProvider;

import java.io.File;

class MVMusicFragment2Listener implements MusicManagerActionListener {

    final MVMusicFragment2 fragment;

    MVMusicFragment2Listener(MVMusicFragment2 mVMusicFragment2) {
        this.fragment = mVMusicFragment2;
    }

    @Override
    public void onDownload(int position, MusicManagerInfo musicManagerInfo) {
    }

    @Override
    public void onRowChanged(int position) {
    }

    @Override
    public void onCollectToggled(MusicManagerInfo musicManagerInfo) {
    }

    @Override
    public void onDelete(int position, MusicManagerInfo musicManagerInfo) {
        // Deletes the entry's file, then the entry from the shared MusicManager list and the search
        // results; position is its row in the adapter's current list.
        Log.i("MVMusicFragment", "onDelete:" + musicManagerInfo.getPlayablePath());
        // Only an entry whose file still exists has that file deleted; an entry without a file is
        // still dropped from both lists.
        if (musicManagerInfo.isFileAvailable()) {
            AacInfoProvider.deleteFile(new File(musicManagerInfo.getPlayablePath()));
        }
        // getMusicInfos hands back MusicManager's own list, so this removal holds until reload
        // loads a new one. The match is by reference, because MusicManagerInfo keeps Object's
        // equals.
        this.fragment.musicManager.getMusicInfos().remove(musicManagerInfo);
        this.fragment.searchResults.remove(musicManagerInfo);
        this.fragment.adapter.notifyItemRemoved(position);
    }

    @Override
    public void onChoose(MusicManagerInfo musicManagerInfo) {
        this.fragment.notifier.notifyMusicInfo(musicManagerInfo);
        this.fragment.dismiss();
    }
}
