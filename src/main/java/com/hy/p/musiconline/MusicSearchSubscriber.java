/*
 * Emits each local track whose name contains at least one character of the search box text, then
 * completes. A track is emitted once per matching character, so the query "ab" against a name
 * holding both letters emits that track twice. An empty query emits nothing and completes at once.
 */
package com.hy.p.musiconline;

import com.hy.p.model.MusicManagerInfo;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

class MusicSearchSubscriber implements ObservableOnSubscribe<MusicManagerInfo> {
    final MVMusicFragment fragment;
    MusicSearchSubscriber(MVMusicFragment fragment){
        this.fragment=fragment;
    }
    @Override
    public void subscribe(ObservableEmitter<MusicManagerInfo> e) throws Exception {
        char[] chars = fragment.searchEt.getText().toString().toCharArray();
        List<MusicManagerInfo> musicManagerInfos = fragment.musicManager.getMusicManagerInfos();
        for (int j = 0; j < musicManagerInfos.size(); j++) {
            for (int i = 0; i < chars.length; i++) {
                if (musicManagerInfos.get(j).getName().contains(String.valueOf(chars[i]))) {
                    e.onNext(musicManagerInfos.get(j));
                }
            }
        }
        // Completion always follows the full scan, which is what re-enables the search inputs in
        // MusicSearchObserver.
        e.onComplete();
    }
}
