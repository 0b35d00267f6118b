/*
 * Help menu screen: onViewClicked matches the tapped view's id and opens the app, control or 5 GHz
 * help page or the manual viewer; any other id closes the screen.
 */
package com.hy.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.hy.p.R;

/**
 * Help: opens the explanations of the app, of the control and of the 5 GHz band, and the manual.
 */
public class HelpActivity extends AppCompatActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_help);
    ButterKnife.bind(this);
  }

  /**
   * The back view and any unlisted id fall to default and finish the activity, so a new entry
   * needs its own case before default.
   */
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.app_tv:
        startActivity(new Intent(this, ExplainAppActivity.class));
        break;
      case R.id.control_tv:
        startActivity(new Intent(this, ExplainControlActivity.class));
        break;
      case R.id.five_g_tv:
        startActivity(new Intent(this, Explain5GActivity.class));
        break;
      case R.id.manual_tv:
        startActivity(new Intent(this, ShowPDFActivity.class));
        break;
      default:
        finish();
    }
  }
}
