/*
 * Holds the search views that the music pickers share and gives them a common lifecycle. onCreate
 * applies a normal full-screen style, and a subclass's onCreateView calls inflate to inflate its
 * own layout and bind the views through ButterKnife. onDestroyView releases that binding again.
 * The public view fields are null before inflate runs and after onDestroyView.
 */
package com.hy.p.musiconline;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hy.p.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A full-screen music picker with a search over its tracks: the search views its search observer
 * drives (MusicSearchDialog_ViewBinding binds them).
 */
public abstract class MusicSearchDialog extends DialogFragment {
    public EditText searchEt;
    public ImageView deleteImg;
    public ImageView searchImg;
    public View searchLayout;
    public RecyclerView searchView;
    public TextView searchNothingTv;
    public ProgressBar progressView;
    public TextView bottomTv;
    /**
     * Set by inflate, and onDestroyView calls unbind on it, so a subclass must have gone through
     * inflate before its view is destroyed.
     */
    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.AppTheme);
    }

    /**
     * Inflates the picker's layout and binds its views.
     */
    protected View inflate(LayoutInflater inflater, ViewGroup container, int layout) {
        View view = inflater.inflate(layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Must come after bind, because searchView stays null until the binding fills it.
        searchView.setLayoutManager(new LinearLayoutManager(getContext()));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
