package com.hy.p.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hy.app.hyclient.OnItemClickListener;
import com.hy.p.R;
import com.hy.p.device.DeviceCommand;
import com.hy.p.model.GalleryInfo;
import com.hy.p.model.ViewTypeInfo;
import com.hy.p.tcp.TcpClient;
import com.hy.p.util.AacInfoProvider;

import java.io.File;
import java.util.ArrayList;

/**
 * 按日期分组的图库适配器: its rows are date headers (type 2), files (type 0) and a footer with the
 * count (type 1), each a ViewTypeInfo whose index points into the headers or the files. The page's
 * GalleryLoader fills the lists.
 */
public class FolderTimeAdapter extends FolderAdapter {
    private final ArrayList<GalleryInfo> sourceItems = new ArrayList<>();
    private final ArrayList<String> dateHeaders = new ArrayList<>();
    private final ArrayList<String> displayDateHeaders = new ArrayList<>();
    private final ArrayList<ViewTypeInfo> originalItems = new ArrayList<>();
    private final ArrayList<ViewTypeInfo> allItems = new ArrayList<>();
    private final Handler refreshHandler;
    private int count;
    public OnItemClickListener itemClickListener;

    public FolderTimeAdapter(Context context, Handler refreshHandler) {
        super(context);
        this.refreshHandler = refreshHandler;
    }

    public ArrayList<GalleryInfo> getSourceItems() {
        return sourceItems;
    }

    public ArrayList<String> getDateHeaders() {
        return dateHeaders;
    }

    public ArrayList<String> getDisplayDateHeaders() {
        return displayDateHeaders;
    }

    public ArrayList<ViewTypeInfo> getOriginalItems() {
        return originalItems;
    }

    public ArrayList<ViewTypeInfo> getAllItems() {
        return allItems;
    }

    public void addItem(int index, int type) {
        originalItems.add(new ViewTypeInfo(index, type));
    }

    public void setCount(int count) {
        this.count = count;
    }

    /** Empties every list and the selection before a new load. */
    public void clear() {
        for (ArrayList<?> list : new ArrayList[]{sourceItems, dateHeaders, displayDateHeaders, originalItems, allItems, items, selectedItems}) {
            list.clear();
        }
        count = 0;
    }

    /** Has the page load its files again (RefreshHandler's message 0). */
    public void refresh() {
        refreshHandler.sendEmptyMessage(0);
    }

    /**
     * Deletes the selected files' copies on the phone and, of the card's, the files on the device
     * (DEL_FILE with 1 for photos, 2 for videos); then the page loads its files again, after the
     * device's answer (FolderActivity.onEvent) when the card had some.
     */
    public void deleteSelected() {
        final ArrayList<GalleryInfo> card = new ArrayList<>();
        for (GalleryInfo info : selectedItems) {
            AacInfoProvider.deleteFile(new File(localPath(info)));
            if (info.isSD()) {
                card.add(info);
            }
        }
        selectedItems.clear();
        new Thread(() -> {
            if (!card.isEmpty() && TcpClient.getInstance(context).isConnected()) {
                new CommandSendTask(this, DeviceCommand.DEL_FILE, card.get(0).isImage() ? 1 : 2, card).run();
            } else {
                refresh();
            }
        }).start();
    }

    @Override
    public int getItemCount() {
        return allItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        return allItems.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            GalleryHolder holder = createGalleryHolder(parent);
            holder.itemView.setOnClickListener(new TimeItemClickListener(this));
            return holder;
        }
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_folder_text, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewTypeInfo row = allItems.get(position);
        if (row.getType() == 0) {
            bindGalleryHolder((GalleryHolder) holder, row.getIndex());
        } else {
            ((TextView) holder.itemView).setText(row.getType() == 2 ? displayDateHeaders.get(row.getIndex())
                    : context.getString(R.string.gallery_count, count));
        }
    }
}
