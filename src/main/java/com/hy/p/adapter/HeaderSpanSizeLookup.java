/*
 * Span lookup for a grid showing a HeaderFooterAdapter. Header and footer positions take the
 * grid's full span count, so each fills a whole row, and content positions take one span.
 */
package com.hy.p.adapter;

import androidx.recyclerview.widget.GridLayoutManager;

class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final HeaderFooterAdapter owner;
    final GridLayoutManager manager;

     HeaderSpanSizeLookup(HeaderFooterAdapter owner, GridLayoutManager manager) {
        this.owner = owner;
        this.manager = manager;
    }

    @Override
    public int getSpanSize(int position) {
        boolean isHeaderOrFooter = owner.isHeaderPosition(position) || owner.isFooterPosition(position);
        return isHeaderOrFooter ? manager.getSpanCount() : 1;
    }
}
