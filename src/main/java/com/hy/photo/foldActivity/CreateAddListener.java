/*
 * Item click listener that sets the effect at the clicked position of the activity's effect
 * adapter on its effect engine, then plays the engine on the activity's effect data; position must
 * index the adapter's data.
 */
package com.hy.photo.foldActivity;

import android.view.View;

import com.hy.app.hyclient.OnItemClickListener;

class CreateAddListener implements OnItemClickListener {
    final CreateAddActivity activity;

    CreateAddListener(CreateAddActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onItemClick(View item, int position) {
        activity.getEffectEngine().setEffect(activity.effectAdapter.getData().get(position));
        activity.getEffectEngine().play(activity.effectData);
    }
}
