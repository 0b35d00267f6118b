/*
 * Shows each effect's name through TextListAdapter and marks the row whose effect state equals the
 * stored state. setState does not redraw, so callers must notify the adapter before the marks
 * change.
 */
package com.hy.p.adapter;

import com.hy.p.R;
import com.hy.p.model.MVEffectInfo;

import java.util.List;

/**
 * The music-video effects by name; the one whose state the current segment has is marked
 * (selected).
 */
public class MVEffectAdapter extends TextListAdapter<MVEffectInfo> {
    private final List<MVEffectInfo> effects;
    private int state;

    public MVEffectAdapter(List<MVEffectInfo> effects) {
        super(effects, names(effects));
        this.effects = effects;
    }

    /**
     * The names are built once, in list order, so each name sits at the same position as its
     * effect.
     */
    private static String[] names(List<MVEffectInfo> effects) {
        String[] names = new String[effects.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = effects.get(i).getName();
        }
        return names;
    }

    public List<MVEffectInfo> getData() {
        return effects;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.itemView.setBackgroundResource(R.drawable.mv_item_bg);
        holder.itemView.setSelected(effects.get(position).getState() == state);
    }
}
