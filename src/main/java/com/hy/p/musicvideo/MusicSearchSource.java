/*
 * Supplies search results as an observable. On subscription it reads the library's current search
 * text and scans the music manager's list, emitting matches and then completing.
 * LibrarySearchObserver consumes these emissions and removes duplicates.
 */
package com.hy.p.musicvideo;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

class MusicSearchSource implements ObservableOnSubscribe<MusicManagerInfo> {
    final MVMusicLibrary library;

    MusicSearchSource(MVMusicLibrary library) {
        this.library = library;
    }

    // Emits every music item whose name contains any single character of the search text
    @Override
    public void subscribe(ObservableEmitter<MusicManagerInfo> emitter) throws Exception {
        // The text is read when subscription runs, so edits made after that don't affect this
        // search.
        char[] chars = this.library.searchEt.getText().toString().toCharArray();
        List<MusicManagerInfo> infos = this.library.musicManager.getMusicInfos();
        for (int i = 0; i < infos.size(); i++) {
            int j = 0;
            // Each matching character emits the item again: searching "aa" in a name containing
            // "a" emits it twice. Matching is case-sensitive, and an empty text emits nothing
            // before completing.
            while (j < chars.length) {
                if (infos.get(i).getMusicName().contains(String.valueOf(chars[j]))) {
                    emitter.onNext(infos.get(i));
                }
                j++;
            }
        }
        emitter.onComplete();
    }
}
