/*
 * Builds the date-grouped gallery list inside the fragment's adapter when subscribed. It prepares
 * the load, sorts the source items with the fragment's comparator, and walks them to record one
 * header per formatted date. It then copies the results into the adapter's display lists. No items
 * are emitted; only onComplete is signalled.
 */
package com.hy.p.fragment;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import com.hy.p.model.GalleryInfo;
import com.hy.p.util.TimeFormatter;

import java.util.ArrayList;
import java.util.Collections;

class GalleryLoader implements ObservableOnSubscribe<GalleryInfo> {
    final FolderFragmentBase f;

    GalleryLoader(FolderFragmentBase f) {
        this.f = f;
    }

    @Override
    public void subscribe(ObservableEmitter<GalleryInfo> emitter) throws Exception {
        f.prepareLoad();
        ArrayList<GalleryInfo> items = f.timeAdapter.getSourceItems();
        // The sort comes first so headers are collected in comparator order.
        Collections.sort(items, f.sortComparator);
        int headerIndex = 0;
        int itemIndex = 0;
        for (GalleryInfo info : items) {
            String date = TimeFormatter.formatDate(info.getLastModified());
            // Items whose dates format alike share one header. Example: three items on two dates
            // add two headers, so headerIndex ends at 2 and itemIndex at 3.
            if (!f.timeAdapter.getDateHeaders().contains(date)) {
                f.timeAdapter.getDateHeaders().add(date);
                f.timeAdapter.addItem(headerIndex, 2);
                headerIndex++;
            }
            f.timeAdapter.addItem(itemIndex, 0);
            itemIndex++;
        }
        // Runs after the loop even when there are no items.
        f.timeAdapter.addItem(0, 1);
        f.timeAdapter.getAllItems().addAll(f.timeAdapter.getOriginalItems());
        f.timeAdapter.getDisplayDateHeaders().addAll(f.timeAdapter.getDateHeaders());
        f.timeAdapter.getItems().addAll(items);
        emitter.onComplete();
    }

}
