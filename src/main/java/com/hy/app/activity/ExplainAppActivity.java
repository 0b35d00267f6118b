package com.hy.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.hy.p.R;

/**
 * Help page: what the app does; the other help pages extend it with their own texts.
 */
public class ExplainAppActivity extends AppCompatActivity {
  int title = R.string.explain_app_title;
  int content = R.string.explain_app_content;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_explain);
    ButterKnife.bind(this);
    ((TextView) findViewById(R.id.title_tv)).setText(title);
    ((TextView) findViewById(R.id.content_tv)).setText(content);
  }

  public void onViewClicked(View view) {
    finish();
  }
}
