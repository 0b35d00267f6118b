package com.hy.p.musicvideo;

import io.reactivex.Observer;

/**
 * Drives the search screen: locks the inputs while results arrive, then shows either the result
 * list or the empty notice.
 */
class MusicSearchObserver2 implements Observer {
    final MVMusicLibrary library;

    MusicSearchObserver2(MVMusicLibrary library) {
        this.library = library;
    }

    /**
     * Visibility 0 is View.VISIBLE and 4 is View.INVISIBLE. The inputs stay disabled until the
     * completion callback enables them again.
     */
    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
        this.library.searchList.clear();
        this.library.progressView.setVisibility(0);
        this.library.bottomTv.setVisibility(0);
        this.library.searchView.setVisibility(4);
        this.library.searchNothingTv.setVisibility(4);
        this.library.searchEt.setEnabled(false);
        this.library.deleteImg.setEnabled(false);
        this.library.searchImg.setEnabled(false);
        this.library.searchLayout.setVisibility(0);
    }

    @Override
    public void onNext(Object value) {
        addMusic((MusicManagerInfo) value);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
        this.library.progressView.setVisibility(4);
        this.library.bottomTv.setVisibility(4);
        // An empty result list leaves the adapter holding its previous data.
        if (this.library.searchList.size() <= 0) {
            this.library.searchNothingTv.setVisibility(0);
        } else {
            this.library.searchAdapter.setData(this.library.searchList);
            this.library.searchAdapter.notifyDataSetChanged();
            this.library.searchView.setVisibility(0);
        }
        this.library.searchEt.setEnabled(true);
        this.library.deleteImg.setEnabled(true);
        this.library.searchImg.setEnabled(true);
    }

    /**
     * Repeats from the per-character search collapse here, by equals.
     */
    public void addMusic(MusicManagerInfo musicItem) {
        if (!this.library.searchList.contains(musicItem)) {
            this.library.searchList.add(musicItem);
        }
    }
}
