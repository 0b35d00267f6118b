package com.hy.app.activity;

import com.hy.photo.foldActivity.ScalePlayerActivity;

/**
 * The player of the phone's own videos: ScalePlayerActivity's screen under its own binding.
 */
public class PlayerActivity extends ScalePlayerActivity {
}
