/*
 * Holds the folder's files (items) and the chosen subset (selectedItems), which subclasses such as
 * FolderTimeAdapter fill and lay out into rows. This class supplies the thumbnail holder and its
 * binding, while subclasses decide the rows and view types. setSelectMode, toggle and selectAll
 * each redraw the whole list, so every check mark follows the selection. Thumbnails load through
 * Glide from localPath, and FolderThumbListener gets the adapter and holder for the result.
 */
package com.hy.p.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hy.p.R;
import com.hy.p.model.GalleryInfo;
import com.hy.p.util.AacInfoProvider;
import com.hy.player.view.GalleryItemView;

import java.io.File;
import java.util.ArrayList;

/**
 * 图库缩略图适配器: the thumbnails of a folder's files, with a check mark on each in select mode.
 */
public abstract class FolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final Context context;
    final ArrayList<GalleryInfo> items = new ArrayList<>();
    final ArrayList<GalleryInfo> selectedItems = new ArrayList<>();
    private boolean selectMode;

    FolderAdapter(Context context) {
        this.context = context;
    }

    public ArrayList<GalleryInfo> getItems() {
        return items;
    }

    public ArrayList<GalleryInfo> getSelectedItems() {
        return selectedItems;
    }

    public boolean isBrowseMode() {
        return !selectMode;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        notifyDataSetChanged();
    }

    public boolean isAllSelected() {
        // An empty folder never counts as all selected, even though both lists then have size 0.
        return !items.isEmpty() && selectedItems.size() == items.size();
    }

    /** Selects the item at index, or unselects it when it was selected. */
    public void toggle(int index) {
        GalleryInfo info = items.get(index);
        // remove returns false when the item was not selected, so this one call both tests the
        // selection and unselects; matching uses GalleryInfo's own equality.
        if (!selectedItems.remove(info)) {
            selectedItems.add(info);
        }
        notifyDataSetChanged();
    }

    public void selectAll(boolean all) {
        selectedItems.clear();
        if (all) {
            selectedItems.addAll(items);
        }
        notifyDataSetChanged();
    }

    /** Where a file is on the phone: a card file's local copy, else its own path. */
    public static String localPath(GalleryInfo info) {
        // A card photo resolves to getLocalDir(1) plus "/" and its name, and a card video to
        // getLocalDir(0) plus its name.
        return info.isSD() ? AacInfoProvider.getLocalDir(info.isImage() ? 1 : 0) + "/" + info.getName() : info.getPath();
    }

    GalleryHolder createGalleryHolder(ViewGroup parent) {
        return new GalleryHolder(LayoutInflater.from(context).inflate(R.layout.item_folder_gallery, parent, false));
    }

    void bindGalleryHolder(GalleryHolder holder, int index) {
        GalleryInfo info = items.get(index);
        // The tag holds the index into items, which differs from the adapter position when header
        // rows come before it.
        holder.itemView.setTag(index);
        // The overlays are reset on every bind because a recycled holder may still show the
        // previous load's state.
        holder.loadingLayout.setVisibility(View.VISIBLE);
        holder.loadFailedLayout.setVisibility(View.GONE);
        holder.cardTv.setVisibility(info.isSD() ? View.VISIBLE : View.GONE);
        holder.checkImg.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        holder.checkImg.setSelected(selectedItems.contains(info));
        Glide.with(context).load(new File(localPath(info))).listener(new FolderThumbListener(this, holder)).into(holder.galleryImg);
    }

    public static class GalleryHolder extends RecyclerView.ViewHolder {
        final View loadingLayout;
        final View loadFailedLayout;
        final View cardTv;
        final GalleryItemView galleryImg;
        final ImageView checkImg;

        GalleryHolder(View view) {
            super(view);
            loadingLayout = view.findViewById(R.id.loading_layout);
            loadFailedLayout = view.findViewById(R.id.load_failed_layout);
            cardTv = view.findViewById(R.id.card_tv);
            galleryImg = view.findViewById(R.id.gallery_img);
            checkImg = view.findViewById(R.id.check_img);
        }
    }
}
