/*
 * Sends the launching intent to WeChatModule.handleIntent and then calls finish, so this activity
 * closes as soon as it is created.
 */
package com.telmelio.aichatfx.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.theweflex.react.WeChatModule;

/**
 * 微信支付回调处理activity
 */
public class WXPayEntryActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    WeChatModule.handleIntent(getIntent());

    finish();
  }
}
