/*
 * Holder for a header or footer view; it only keeps the view and the adapter that created it.
 */
package com.hy.p.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 包装头部或底部 View 的 ViewHolder
 */
class WrappedViewHolder extends RecyclerView.ViewHolder {
    final HeaderFooterAdapter owner;

    WrappedViewHolder(HeaderFooterAdapter owner, View itemView) {
        super(itemView);
        this.owner = owner;
    }
}
