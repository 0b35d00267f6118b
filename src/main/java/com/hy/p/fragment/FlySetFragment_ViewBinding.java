/*
 * Each card view is both a field and a click source, so a single lookup serves both. unbind nulls
 * the six fields, detaches the four listeners and throws if run again.
 */
package com.hy.p.fragment;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hy.p.R;

/**
 * Binds FlySetFragment's views and its four click listeners to the given source view.
 */
public class FlySetFragment_ViewBinding implements Unbinder {
    private FlySetFragment target;

    private View cancelTvView;

    private View confirmTvView;

    private View cardOnTvView;

    private View cardOffTvView;

    @UiThread
    public FlySetFragment_ViewBinding(final FlySetFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not a SeekBar or
        // TextView as asked.
        target.heightSeekBar = Utils.findRequiredViewAsType(source, R.id.height_seek_bar, "field 'heightSeekBar'", SeekBar.class);
        target.heightTv = Utils.findRequiredViewAsType(source, R.id.height_tv, "field 'heightTv'", TextView.class);
        target.distanceSeekBar = Utils.findRequiredViewAsType(source, R.id.distance_seek_bar, "field 'distanceSeekBar'", SeekBar.class);
        target.distanceTv = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'distanceTv'", TextView.class);
        // The cancel and confirm views are not kept in fragment fields. They are held here only so
        // unbind can detach their listeners.
        view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onViewClicked'");
        cancelTvView = view;
        view.setOnClickListener(new FlySetCancelClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'onViewClicked'");
        confirmTvView = view;
        view.setOnClickListener(new FlySetConfirmClickListener(this, target));
        // castView turns the already-found view into the TextView field, and the same view then
        // gets the click listener.
        view = Utils.findRequiredView(source, R.id.card_on_tv, "field 'cardOnTv' and method 'onViewClicked'");
        target.cardOnTv = Utils.castView(view, R.id.card_on_tv, "field 'cardOnTv'", TextView.class);
        cardOnTvView = view;
        view.setOnClickListener(new FlySetCardOnClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.card_off_tv, "field 'cardOffTv' and method 'onViewClicked'");
        target.cardOffTv = Utils.castView(view, R.id.card_off_tv, "field 'cardOffTv'", TextView.class);
        cardOffTvView = view;
        view.setOnClickListener(new FlySetCardOffClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        FlySetFragment target = this.target;
        // target is cleared before anything else, so a repeated unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.heightSeekBar = null;
        target.heightTv = null;
        target.distanceSeekBar = null;
        target.distanceTv = null;
        target.cardOnTv = null;
        target.cardOffTv = null;

        // Detaching the listeners drops their references to the fragment and to this binding.
        cancelTvView.setOnClickListener(null);
        cancelTvView = null;
        confirmTvView.setOnClickListener(null);
        confirmTvView = null;
        cardOnTvView.setOnClickListener(null);
        cardOnTvView = null;
        cardOffTvView.setOnClickListener(null);
        cardOffTvView = null;
    }
}
