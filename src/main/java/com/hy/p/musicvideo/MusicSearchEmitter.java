package com.hy.p.musicvideo;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

class MusicSearchEmitter implements ObservableOnSubscribe<MusicManagerInfo> {

    final MVMusicFragment2 fragment;

    MusicSearchEmitter(MVMusicFragment2 mVMusicFragment2) {
        this.fragment = mVMusicFragment2;
    }

    // Emits every music whose name contains any single character of the search text
    @Override
    public void subscribe(ObservableEmitter<MusicManagerInfo> emitter) throws Exception {
        // Matching is per character and case sensitive. Empty search text matches nothing.
        char[] charArray = this.fragment.searchEt.getText().toString().toCharArray();
        List<MusicManagerInfo> musicInfos = this.fragment.musicManager.getMusicInfos();
        for (int i = 0; i < musicInfos.size(); i++) {
            for (int j = 0; j < charArray.length; j++) {
                // A name that matches several characters reaches emitter.onNext once per match.
                // MusicSearchObserver.addSearchResult skips the repeats.
                if (musicInfos.get(i).getMusicName().contains(String.valueOf(charArray[j]))) {
                    emitter.onNext(musicInfos.get(i));
                }
            }
        }
        emitter.onComplete();
    }
}
