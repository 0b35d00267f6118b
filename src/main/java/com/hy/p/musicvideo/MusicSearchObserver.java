/*
 * Drives MVMusicFragment2's search UI while a song search runs. onSubscribe resets the UI and
 * locks it, and each emitted song is collected into the fragment's searchResults. onComplete
 * either shows the no-result label or hands the results to the adapter, and then unlocks the
 * controls.
 */
package com.hy.p.musicvideo;

import android.view.View;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

class MusicSearchObserver implements Observer {

    final MVMusicFragment2 fragment;

    MusicSearchObserver(MVMusicFragment2 mVMusicFragment2) {
        this.fragment = mVMusicFragment2;
    }

    @Override
    public void onNext(Object obj) {
        // The observer is raw, so each item is cast here; anything other than a MusicManagerInfo
        // throws ClassCastException.
        addSearchResult((MusicManagerInfo) obj);

    }

    /**
     * Clears earlier results, hides both result views and locks the search controls until onComplete
     * unlocks them.
     */
    @Override
    public void onSubscribe(Disposable disposable) {
        this.fragment.searchResults.clear();
        this.fragment.progressView.setVisibility(View.VISIBLE);
        this.fragment.bottomTv.setVisibility(View.VISIBLE);
        this.fragment.searchView.setVisibility(View.INVISIBLE);
        this.fragment.searchNothingTv.setVisibility(View.INVISIBLE);
        this.fragment.searchEt.setEnabled(false);
        this.fragment.deleteImg.setEnabled(false);
        this.fragment.searchImg.setEnabled(false);
        this.fragment.searchLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(Throwable th) {
    }

    public void addSearchResult(MusicManagerInfo musicManagerInfo) {
        // MusicManagerInfo keeps Object's equals, so this compares references. The search emits
        // the same entry once per matching character: a name "ab" searched with "ab" arrives twice
        // and is kept once.
        if (!this.fragment.searchResults.contains(musicManagerInfo)) {
            this.fragment.searchResults.add(musicManagerInfo);
        }
    }

    @Override
    public void onComplete() {
        this.fragment.progressView.setVisibility(View.INVISIBLE);
        this.fragment.bottomTv.setVisibility(View.INVISIBLE);
        // With no results, the adapter keeps whatever data it showed before, and only the label is
        // shown.
        if (this.fragment.searchResults.size() <= 0) {
            this.fragment.searchNothingTv.setVisibility(View.VISIBLE);
        } else {
            this.fragment.adapter.setData(this.fragment.searchResults);
            this.fragment.adapter.notifyDataSetChanged();
            this.fragment.searchView.setVisibility(View.VISIBLE);
        }
        this.fragment.searchEt.setEnabled(true);
        this.fragment.deleteImg.setEnabled(true);
        this.fragment.searchImg.setEnabled(true);
    }
}
