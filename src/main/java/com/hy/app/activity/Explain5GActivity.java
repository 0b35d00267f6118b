package com.hy.app.activity;

import com.hy.p.R;

/**
 * Help page: the 5 GHz Wi-Fi band.
 */
public class Explain5GActivity extends ExplainAppActivity {
  {
    title = R.string.explain_5g_title;
    content = R.string.explain_5g_content;
  }
}
