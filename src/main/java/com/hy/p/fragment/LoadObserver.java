/*
 * Untyped RxJava observer for the gallery load. On completion it either shows the loaded items and
 * hides the empty view, or shows the empty view with a nothing-found message. onError and
 * onSubscribe do nothing.
 */
package com.hy.p.fragment;

import android.view.View;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import com.hy.p.R;
import com.hy.p.model.GalleryInfo;

class LoadObserver implements Observer {
    final FolderFragmentBase f;

    LoadObserver(FolderFragmentBase f) {
        this.f = f;
    }

    @Override
    public void onNext(Object item) {
        onItem((GalleryInfo) item);
    }

    @Override
    public void onComplete() {
        // The decision and the count both use the adapter's source items, not anything passed to
        // onNext.
        if (f.timeAdapter.getSourceItems().size() > 0) {
            f.emptyView.setVisibility(View.INVISIBLE);
            f.timeAdapter.setCount(f.timeAdapter.getSourceItems().size());
            // The fragment's sortOrder is applied before notifyDataSetChanged, so the list is
            // redrawn already in that order.
            f.sortHelper.apply(f.sortOrder);
            f.timeAdapter.notifyDataSetChanged();
        } else {
            f.emptyView.setVisibility(View.VISIBLE);
            f.emptyView.setText(R.string.there_is_nothing);
        }
    }

    @Override
    public void onError(Throwable error) {
    }

    /**
     * Each item passed to onNext is cast to GalleryInfo, and onItem ignores it.
     */
    public void onItem(GalleryInfo info) {
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }
}
