package com.hy.p.adapter;

import com.hy.p.R;
import com.hy.p.model.MVModelInfo;

import java.util.List;

/**
 * The music-video templates by name, the chosen one marked (selected).
 */
public class MVTemplateAdapter extends TextListAdapter<MVModelInfo> {
    private int selectedPosition = 0;

    public MVTemplateAdapter(List<MVModelInfo> templates, String[] names) {
        super(templates, names);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /** Marks position chosen; the row it leaves is redrawn here, the new one by updateItem. */
    public void setSelectedPosition(int position) {
        int old = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(old);
    }

    public void updateItem(int position) {
        notifyItemChanged(position);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.itemView.setBackgroundResource(R.drawable.mv_item_bg);
        holder.itemView.setSelected(position == selectedPosition);
    }
}
