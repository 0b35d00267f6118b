/*
 * Connects music-list row actions to MVMusicLibrary: a download request selects the song, and a
 * row change refreshes the adapter. The other actions do nothing.
 */
package com.hy.p.musicvideo;

class MVMusicLibraryListener implements MusicManagerActionListener {

    final MVMusicLibrary library;

    MVMusicLibraryListener(MVMusicLibrary mVMusicLibrary) {
        this.library = mVMusicLibrary;
    }

    @Override
    public void onDownload(int position, MusicManagerInfo musicInfo) {
        this.library.selectMusic(position, musicInfo);
    }

    @Override
    public void onRowChanged(int position) {
        if (this.library.adapter != null) {
            // Adapter rows run one ahead of position, so position 3 refreshes row 4. The refresh
            // is skipped while the adapter is still null.
            this.library.adapter.notifyItemChanged(position + 1);
        }
    }

    @Override
    public void onDelete(int position, MusicManagerInfo musicInfo) {
    }

    @Override
    public void onChoose(MusicManagerInfo musicInfo) {
    }

    @Override
    public void onCollectToggled(MusicManagerInfo musicInfo) {
    }
}
