package com.hy.app.activity;

import com.hy.p.R;

/**
 * Help page: how the sticks fly the camera.
 */
public class ExplainControlActivity extends ExplainAppActivity {
  {
    title = R.string.explain_control_title;
    content = R.string.explain_control_content;
  }
}
