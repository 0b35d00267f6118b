/*
 * Wraps an MVMusicAdapter so that a RecyclerView shows header views first, then the wrapped
 * adapter's rows, then footer views. Each header or footer view is stored under its own view type
 * key, taken from two static counters shared by all instances. getItemViewType returns that key,
 * so onCreateViewHolder can find the same view again and wrap it in a holder that is never bound.
 * Content positions are moved down by the header count before they reach the wrapped adapter. The
 * keys start at 10,000,000 and 20,000,000, so a content view type matches a header or footer only
 * if it equals a stored key.
 */
package com.hy.p.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 为 recyclerview 添加头部和底部显示的adapter
 * 此类含有2个private static的变量记录下一个头部和底部使用的键值
 */
public class HeaderFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static int nextHeaderKey = 10_000_000;// 1000万
    private static int nextFooterKey = 20_000_000;// 2000万
    private MVMusicAdapter adapter;
    // header 对应的数据
    private SparseArray<View> headers;
    private SparseArray<View> footers;

    public HeaderFooterAdapter(MVMusicAdapter adapter) {
        this.adapter = adapter;
        // 初始化 header & footer
        headers = new SparseArray<>();
        footers = new SparseArray<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 判断 viewType 是 header 或 底部时, 创建 ViewHolder
        if (this.isHeaderKey(viewType)) {
            return this.wrapHolder(headers.get(viewType));
        } else if (this.isFooterKey(viewType)) {
            return this.wrapHolder(footers.get(viewType));
        }
        // 不是 header 或 底部时, 创建 ViewHolder
        return adapter.createMusicHolder(parent, viewType);
    }

    // 根据 viewType 判断是不是底部位置
    private boolean isFooterKey(int viewType) {
        return footers.indexOfKey(viewType) >= 0;
    }

    // 包装 View 到 ViewHolder 中
    private RecyclerView.ViewHolder wrapHolder(View view) {
        return new WrappedViewHolder(this, view);
    }

    // 根据 viewType 判断是不是头部位置
    private boolean isHeaderKey(int viewType) {
        return headers.indexOfKey(viewType) >= 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (this.isHeaderPosition(position) || this.isFooterPosition(position)) {
            // 位置是头部或底部时, 忽略
            return;
        }
        // 计算出内容的实际位置
        position -= headers.size();
        // Example with 2 headers: list position 3 binds content row 1.
        adapter.bindMusicHolder((MVMusicAdapter.MVMusicHolder)holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        // 判断位置是头部, 返回头部标识
        if (this.isHeaderPosition(position)) {
            // Header i uses the key at index i. SparseArray keeps keys in ascending order and the
            // counter only grows, so headers appear in the order they were added.
            return headers.keyAt(position);
        }
        // 判断位置是底部, 返回底部标识
        if (this.isFooterPosition(position)) {
            // Example with 2 headers and 5 content rows: position 8 becomes 8 - 2 - 5 = 1, the
            // second footer.
            position -= headers.size();
            position -= adapter.getItemCount();
            return footers.keyAt(position);
        }
        // 既不是头部, 也不是尾部, 返回内容的实际位置
        position -= headers.size();
        return adapter.getItemViewType(position);
    }

    // 根据位置判断是不是底部
    final boolean isFooterPosition(int position) {
        // Every position at or past the end of the content counts as a footer, e.g. position 7 or
        // later when there are 2 headers and 5 rows.
        return position >= (headers.size() + adapter.getItemCount());
    }

    // 根据位置判断是不是头部
    final boolean isHeaderPosition(int position) {
        return position < headers.size();
    }

    @Override
    public int getItemCount() {
        // 头部数据, 内容数据和底部数据的总个数
        return headers.size() + adapter.getItemCount() + footers.size();
    }

    /**
     * 添加头部
     *
     * @param header 头部View
     */
    public void addHeaderView(View header) {
        // 把 View 使用指定的键值保存
        if (headers.indexOfValue(header) < 0)
            headers.put(nextHeaderKey++, header);
        // A view that was already added is not stored a second time, but the adapter is still
        // notified.
        notifyDataSetChanged();
    }

    /**
     * 使用 GridLayoutManager 时, 让头部和底部占满整行
     *
     * @param recyclerView 使用本 adapter 的 RecyclerView
     */
    public void setupSpanLookup(RecyclerView recyclerView) {
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager lm = (GridLayoutManager) recyclerView.getLayoutManager();
            // Only a GridLayoutManager gets the lookup; any other layout manager is left as it is.
            lm.setSpanSizeLookup(new HeaderSpanSizeLookup(this, lm));
        }
    }
}
