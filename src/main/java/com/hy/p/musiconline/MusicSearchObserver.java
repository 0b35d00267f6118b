/*
 * Receives search hits for MVMusicFragment and drives the search panel. On subscribe it clears old
 * results, shows the progress view and bottom text, hides the results and the no-results text, and
 * disables the search inputs. Each hit is added once. On completion, or on error, which runs the
 * same code, it hides the progress view and shows either the results or the no-results text.
 */
package com.hy.p.musiconline;

import android.view.View;

import com.hy.p.model.MusicManagerInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class MusicSearchObserver implements Observer {
    final MVMusicFragment fragment;

    MusicSearchObserver(MVMusicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object value) {
        // Because this is a raw Observer, values arrive as Object and are cast. Any other type
        // would throw ClassCastException.
        MusicManagerInfo item = (MusicManagerInfo) value;
        addSearchResult(item);
    }

    @Override
    public void onSubscribe(Disposable d) {
        fragment.searchList.clear();
        fragment.progressView.setVisibility(View.VISIBLE);

        fragment.bottomTv.setVisibility(View.VISIBLE);
        fragment.searchView.setVisibility(View.INVISIBLE);
        fragment.searchNothingTv.setVisibility(View.INVISIBLE);
        fragment.searchEt.setEnabled(false);
        fragment.deleteImg.setEnabled(false);
        fragment.searchImg.setEnabled(false);
        fragment.searchLayout.setVisibility(View.VISIBLE);
    }

    public void addSearchResult(MusicManagerInfo item) {
        // contains uses MusicManagerInfo.equals, so a track emitted several times, once per
        // matching character, is listed only once.
        if (!fragment.searchList.contains(item)) {
            fragment.searchList.add(item);
        }
    }

    @Override
    public void onError(Throwable e) {
        // An error ends the search the same way as completion: hits gathered so far are still
        // shown, and no error message appears.
        onComplete();
    }

    @Override
    public void onComplete() {
        fragment.progressView.setVisibility(View.INVISIBLE);
        fragment.bottomTv.setVisibility(View.INVISIBLE);
        if (fragment.searchList.size() <= 0) {
            fragment.searchNothingTv.setVisibility(View.VISIBLE);
        } else {
            fragment.searchAdapter.setData(fragment.searchList);
            fragment.searchAdapter.notifyDataSetChanged();
            fragment.searchView.setVisibility(View.VISIBLE);
        }
        // Inputs are enabled again only here, on completion (or an error, which calls this).
        fragment.searchEt.setEnabled(true);
        fragment.deleteImg.setEnabled(true);
        fragment.searchImg.setEnabled(true);
    }
}
