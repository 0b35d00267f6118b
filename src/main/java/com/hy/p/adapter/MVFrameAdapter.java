/*
 * Lists frames by name through TextListAdapter and registers itself as the item click listener, so
 * each tap becomes a Callback call with the position and the frame there.
 */
package com.hy.p.adapter;

import android.view.View;

import com.hy.app.hyclient.OnItemClickListener;
import com.hy.p.model.MvPicture;

import java.util.List;

/**
 * The MV frames by name; a tap reaches the Callback with the frame.
 */
public class MVFrameAdapter extends TextListAdapter<MvPicture> implements OnItemClickListener {
    private final Callback callback;

    public MVFrameAdapter(List<MvPicture> frames, Callback callback) {
        super(frames, names(frames));
        this.callback = callback;
        // Calling setOnItemClickListener again later would replace this adapter and stop the
        // Callback calls.
        setOnItemClickListener(this);
    }

    private static String[] names(List<MvPicture> frames) {
        String[] names = new String[frames.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = frames.get(i).getName();
        }
        return names;
    }

    @Override
    public void onItemClick(View v, int position) {
        callback.onFrameSelected(position, getItem(position));
    }

    public interface Callback {
        void onFrameSelected(int position, MvPicture picture);
    }
}
