/*
 * Handles the end of one song download for a row of the online music list. On completion it
 * records the saved path on the entry, refreshes that row and hides the progress views. On error
 * it hides them and shows a connection toast. Both outcomes re-enable mvMusicView, which
 * MusicOnlineCallback.onPlayAt disables before the download starts.
 */
package com.hy.p.musiconline;

import android.util.Log;
import android.view.View;

import com.hy.p.R;
import com.hy.p.model.MusicManagerInfo;
import com.hy.p.util.ToastUtil;

import rx.Subscriber;

class MusicLoadSubscriber extends Subscriber {

    final MusicOnlineFragment fragment;
    final MusicManagerInfo musicInfo;
    final String localPath;
    final int position;

    MusicLoadSubscriber(MusicOnlineFragment musicOnlineFragment, MusicManagerInfo musicManagerInfo, String localPath, int position) {
        this.fragment = musicOnlineFragment;
        this.musicInfo = musicManagerInfo;
        this.localPath = localPath;
        this.position = position;
    }

    @Override
    public void onCompleted() {
        Log.w(MusicOnlineFragment.TAG, "onCompleted = ");
        this.musicInfo.setLocalPath(this.localPath);
        // Passes musicInfo as the change payload so that only row position is rebound, now with
        // its new local path.
        this.fragment.adapter.notifyItemChanged(this.position, this.musicInfo);
        this.fragment.progressView.setVisibility(View.INVISIBLE);
        this.fragment.bottomTv.setVisibility(View.INVISIBLE);
        this.fragment.mvMusicView.setEnabled(true);
    }

    @Override
    public void onError(Throwable th) {
        Log.w(MusicOnlineFragment.TAG, "onError = " + th.toString());
        this.fragment.progressView.setVisibility(View.INVISIBLE);
        this.fragment.bottomTv.setVisibility(View.INVISIBLE);
        ToastUtil.showToast(this.fragment.getActivity(), R.string.check_internet);
        this.fragment.mvMusicView.setEnabled(true);
    }

    @Override
    public void onNext(Object obj) {
        Log.w(MusicOnlineFragment.TAG, "onNext = " + obj);
    }
}
