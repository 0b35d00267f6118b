package com.hy.app.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screens that host the app's pages (BaseFragment keeps its host when it is one).
 */
public class BaseActivity extends AppCompatActivity {
}
