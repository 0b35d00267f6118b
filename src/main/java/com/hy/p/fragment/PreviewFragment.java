/*
 * Picker dialog listing the phone's saved videos and photos, with the newest first across both
 * types. load fills infos, and the list's row positions match infos indices, which submit relies
 * on to map checked rows back to items. A video row shows its length. Preview passes the chosen
 * items and whether any is a photo to the Callback. An empty choice only shows a toast.
 */
package com.hy.p.fragment;

import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.hy.p.R;
import com.hy.p.model.GalleryInfo;
import com.hy.p.util.AacInfoProvider;
import com.hy.p.util.TimeFormatter;
import com.hy.p.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Picks the clips and photos of a music video from the phone's saved videos and photos (newest
 * first, a clip with its length); Preview hands the chosen ones to the Callback.
 */
public class PreviewFragment extends BindingDialogFragment {
    ListView listView;
    /**
     * Index i here is row i of the list adapter, since the names list is built in this same order.
     */
    final ArrayList<GalleryInfo> infos = new ArrayList<>();
    private Callback callback;

    public PreviewFragment setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    int layoutId() {
        return R.layout.fragment_preview;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        listView = view.findViewById(R.id.list_view);
        load();
        ArrayList<String> names = new ArrayList<>();
        for (GalleryInfo info : infos) {
            // Duration is stored in ms and cut to whole seconds before formatting, for example
            // 65400 ms becomes 65 s.
            names.add(info.isImage() ? info.getName() : info.getName() + "  " + TimeFormatter.formatDuration((int) (info.getDuration() / 1000)));
        }
        listView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_multiple_choice, names));
        view.findViewById(R.id.cancel_tv).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.submit_tv).setOnClickListener(v -> submit());
        return view;
    }

    /** The saved videos (type 0) and photos (type 1); a clip's length is read from its file. */
    void load() {
        // Cleared first so that calling load again cannot duplicate entries.
        infos.clear();
        for (int type = 0; type < 2; type++) {
            File[] files = new File(AacInfoProvider.getSaveDir(type)).listFiles();
            // listFiles gives null when the directory is missing or unreadable, and that case is
            // treated as an empty folder.
            for (File file : files != null ? files : new File[0]) {
                // A throwaway probe with no duration lets the type check run before a video's file
                // is opened. Non-media files, and files whose kind doesn't match their folder (a
                // photo in the video folder), are skipped.
                GalleryInfo probe = new GalleryInfo(-1, file.getPath(), file.getName(), 0, 0);
                probe.detectType(file.getName());
                if (!probe.isImageOrVideo() || probe.isImage() != (type == 1)) {
                    continue;
                }
                // Only videos are measured. A negative result means the length could not be read,
                // and that file is left out.
                long duration = type == 0 ? AacInfoProvider.durationMs(file.getPath()) : 0;
                if (duration < 0) {
                    continue;
                }
                // Built again with the real duration and modification time. detectType must run
                // again on this new object.
                GalleryInfo info = new GalleryInfo(-1, file.getPath(), file.getName(), duration, file.lastModified());
                info.detectType(file.getName());
                infos.add(info);
            }
        }
        // Descending by lastModified, so a file from time 2000 comes before one from time 1000,
        // whatever its type.
        Collections.sort(infos, Comparator.comparingLong(GalleryInfo::getLastModified).reversed());
    }

    void submit() {
        ArrayList<GalleryInfo> chosen = new ArrayList<>();
        boolean hasPicture = false;
        // Positions never checked read as false.
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        for (int i = 0; i < infos.size(); i++) {
            if (checked.get(i)) {
                chosen.add(infos.get(i));
                // Becomes true if any chosen item is a photo, regardless of its order.
                hasPicture |= infos.get(i).isImage();
            }
        }
        // An empty choice keeps the dialog open with a hint.
        if (chosen.isEmpty()) {
            ToastUtil.showToast(getActivity(), R.string.preview_choose);
            return;
        }
        if (callback != null) {
            callback.onPreviewResult(chosen, hasPicture);
        }
        dismiss();
    }

    public interface Callback {
        void onPreviewResult(ArrayList<GalleryInfo> galleryInfoList, boolean hasPicture);
    }
}
