/*
 * Drives the search UI of the music library from a search observable. Subscription clears the
 * previous results, shows the progress indicator and disables the search inputs. Each emitted item
 * is added to the library's search list once. Completion hides the progress indicator and either
 * shows the nothing-found text or hands the list to the adapter, then re-enables the inputs.
 */
package com.hy.p.musicvideo;

import android.view.View;

import io.reactivex.Observer;

class LibrarySearchObserver implements Observer {
    final MVMusicLibrary library;

    LibrarySearchObserver(MVMusicLibrary library) {
        this.library = library;
    }

    /**
     * The inputs stay disabled until the completion callback enables them again.
     */
    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
        this.library.searchList.clear();
        this.library.progressView.setVisibility(View.VISIBLE);
        this.library.bottomTv.setVisibility(View.VISIBLE);
        this.library.searchView.setVisibility(View.INVISIBLE);
        this.library.searchNothingTv.setVisibility(View.INVISIBLE);
        this.library.searchEt.setEnabled(false);
        this.library.deleteImg.setEnabled(false);
        this.library.searchImg.setEnabled(false);
        this.library.searchLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNext(Object value) {
        // The raw Observer receives Object, so each value is cast. Any other type would throw
        // ClassCastException.
        addMusic((MusicManagerInfo) value);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
        this.library.progressView.setVisibility(View.INVISIBLE);
        this.library.bottomTv.setVisibility(View.INVISIBLE);
        // An empty list leaves the results view invisible, as set during subscription, and shows
        // only the nothing-found text.
        if (this.library.searchList.size() <= 0) {
            this.library.searchNothingTv.setVisibility(View.VISIBLE);
        } else {
            // The adapter gets the library's own list object, not a copy taken here.
            this.library.searchAdapter.setData(this.library.searchList);
            this.library.searchAdapter.notifyDataSetChanged();
            this.library.searchView.setVisibility(View.VISIBLE);
        }
        this.library.searchEt.setEnabled(true);
        this.library.deleteImg.setEnabled(true);
        this.library.searchImg.setEnabled(true);
    }

    public void addMusic(MusicManagerInfo musicItem) {
        // Deduplicates by equals, because the source emits an item once per matching character: a
        // search for "ab" against "abc" emits it twice, and it is added only once.
        if (!this.library.searchList.contains(musicItem)) {
            this.library.searchList.add(musicItem);
        }
    }
}
