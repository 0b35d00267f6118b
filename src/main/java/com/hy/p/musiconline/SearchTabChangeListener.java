/*
 * When the TabHost switches tabs, the search panel is set INVISIBLE if it is currently showing.
 * The tab id passed in is not used.
 */
package com.hy.p.musiconline;

import android.view.View;
import android.widget.TabHost;

class SearchTabChangeListener implements TabHost.OnTabChangeListener{
    final MVMusicFragment fragment;
    SearchTabChangeListener(MVMusicFragment fragment){
        this.fragment=fragment;
    }
    @Override
    public void onTabChanged(String s) {
        if (fragment.searchLayout.getVisibility() == View.VISIBLE) {
            fragment.searchLayout.setVisibility(View.INVISIBLE);
        }

    }
}
