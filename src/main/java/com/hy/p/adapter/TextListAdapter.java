/*
 * Shows each item as a TextView in the FlightButton style, holding the name at the same index of
 * names. items and names must stay the same length, because the item count comes from items while
 * binding reads names. The adapter itself is the one click listener for all rows, and it finds
 * each row through the holder stored as the view's tag.
 */
package com.hy.p.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hy.app.hyclient.OnItemClickListener;
import com.hy.p.R;

import java.util.List;

/**
 * A row of names, one per item; a tap on one reaches the OnItemClickListener with its position.
 */
public class TextListAdapter<T> extends RecyclerView.Adapter<TextListAdapter.Holder> implements View.OnClickListener {
    private final List<T> items;
    private final String[] names;
    private OnItemClickListener listener;

    public TextListAdapter(List<T> items, String[] names) {
        this.items = items;
        this.names = names;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext(), null, 0, R.style.FlightButton);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setOnClickListener(this);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ((TextView) holder.itemView).setText(names[position]);
        // The holder is stored so that onClick can ask for its current adapter position rather
        // than a position fixed at bind time.
        holder.itemView.setTag(holder);
    }

    @Override
    public void onClick(View v) {
        int position = ((Holder) v.getTag()).getAdapterPosition();
        // A tap is dropped when no listener is set, or when the row has no position, as happens
        // while it is being removed or before a pending layout update.
        if (listener != null && position != RecyclerView.NO_POSITION) {
            listener.onItemClick(v, position);
        }
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
