/*
 * Shows two bars for height and distance limits and two selectable views for the save-to-card
 * choice. The bars hold offsets from the minimums, and the labels show minimum plus offset.
 * onViewClicked toggles the card choice in place, reports minimum plus offset and the choice on
 * confirm, and closes on confirm or any other view. ButterKnife binds the views in onCreateView
 * and unbinds them in onDestroyView.
 */
package com.hy.p.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hy.p.R;

/**
 * Flight limits: height (20-120 m), distance (50-1000 m) and whether recordings go to the card.
 * Confirm hands them to the FlySetListener.
 */
public class FlySetFragment extends DialogFragment implements SeekBar.OnSeekBarChangeListener {
    /**
     * The bar ranges are derived from these bounds: height bar max 100 (120 - 20), distance bar
     * max 950 (1000 - 50).
     */
    static final int MIN_HEIGHT = 20, MAX_HEIGHT = 120, MIN_DISTANCE = 50, MAX_DISTANCE = 1000;

    public interface FlySetListener {
        void onFlySet(int limitHeight, int limitDistance, boolean saveCard);
    }

    SeekBar heightSeekBar;
    TextView heightTv;
    SeekBar distanceSeekBar;
    TextView distanceTv;
    TextView cardOnTv;
    TextView cardOffTv;

    private FlySetListener listener;
    private Unbinder unbinder;
    /**
     * Current card choice. showSaveCard keeps it in step with which of the two views is selected.
     */
    private boolean saveCard;

    public static FlySetFragment newInstance(int limitHeight, int limitDistance, boolean saveCard) {
        FlySetFragment fragment = new FlySetFragment();
        Bundle args = new Bundle();
        args.putIntArray("limits", new int[]{limitHeight, limitDistance});
        args.putBoolean("saveCard", saveCard);
        fragment.setArguments(args);
        return fragment;
    }

    public FlySetFragment setFlySetListener(FlySetListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fly_set, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Arguments are set only by newInstance. A fragment built any other way has none, and this
        // line throws.
        int[] limits = getArguments().getIntArray("limits");
        heightSeekBar.setMax(MAX_HEIGHT - MIN_HEIGHT);
        // The listener is set before setProgress so that a change in progress also refreshes the
        // labels.
        heightSeekBar.setOnSeekBarChangeListener(this);
        // Values below the minimum clamp to offset 0. Values above it rely on SeekBar clamping to
        // max. For example, limitHeight 10 shows 20, and 150 becomes offset 130, clamped to 100,
        // which shows 120.
        heightSeekBar.setProgress(Math.max(0, limits[0] - MIN_HEIGHT));
        distanceSeekBar.setMax(MAX_DISTANCE - MIN_DISTANCE);
        distanceSeekBar.setOnSeekBarChangeListener(this);
        distanceSeekBar.setProgress(Math.max(0, limits[1] - MIN_DISTANCE));
        // setProgress calls the listener only when progress changes, so limits equal to the
        // minimums would leave the labels blank. onProgressChanged ignores its arguments, so null
        // is accepted here.
        onProgressChanged(null, 0, false);
        showSaveCard(getArguments().getBoolean("saveCard"));
        return view;
    }

    /**
     * Exactly one of the two card views is selected at any time.
     */
    void showSaveCard(boolean saveCard) {
        this.saveCard = saveCard;
        cardOnTv.setSelected(saveCard);
        cardOffTv.setSelected(!saveCard);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_on_tv:
                showSaveCard(true);
                break;
            case R.id.card_off_tv:
                showSaveCard(false);
                break;
            case R.id.confirm_tv:
                if (listener != null) {
                    // Adds the minimums back. For example, height offset 80 and distance offset
                    // 150 report 100 m and 200 m.
                    listener.onFlySet(MIN_HEIGHT + heightSeekBar.getProgress(),
                            MIN_DISTANCE + distanceSeekBar.getProgress(), saveCard);
                }
                dismiss();
                break;
            // Cancel lands here and closes the dialog without calling the listener.
            default:
                dismiss();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Both labels are rebuilt from both bars on every change, whichever bar moved.
        heightTv.setText(getString(R.string.fly_set_height, MIN_HEIGHT + heightSeekBar.getProgress()));
        distanceTv.setText(getString(R.string.fly_set_distance, MIN_DISTANCE + distanceSeekBar.getProgress()));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the binding's unbind, which nulls the view fields. A second call would throw.
        unbinder.unbind();
    }
}
