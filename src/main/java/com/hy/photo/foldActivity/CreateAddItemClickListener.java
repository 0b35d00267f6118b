/*
 * Handles taps in CreateAddActivity's item list by moving the adapter's selection and telling
 * itemController to select the tapped position.
 */
package com.hy.photo.foldActivity;

import android.view.View;

import com.hy.app.hyclient.OnItemClickListener;

class CreateAddItemClickListener implements OnItemClickListener {
    final CreateAddActivity activity;

    CreateAddItemClickListener(CreateAddActivity addActivity) {
        activity = addActivity;
    }

    @Override
    public void onItemClick(View v, int position) {
        // Tapping the item that is already selected does nothing, which avoids a redundant refresh
        // and reselect.
        if (activity.itemAdapter.getSelectedPosition() != position) {
            activity.itemAdapter.setSelectedPosition(position);
            activity.itemAdapter.updateItem(position);
            activity.itemController.select(position);
        }
    }
}
