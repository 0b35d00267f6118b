/*
 * Callback for a click on a list item, given the clicked view and its position.
 */
package com.hy.app.hyclient;

import android.view.View;

public interface OnItemClickListener {
    /**
     * 点击事件
     */
    void onItemClick(View v, int position);
}
