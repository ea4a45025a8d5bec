// Stand-in for the WeChat React Native module: logs the callback's extras.
package com.theweflex.react;

import android.content.Intent;
import android.util.Log;

public class WeChatModule {
  public static void handleIntent(Intent intent) {
    Log.d("WeChatModule", "handleIntent " + intent.getExtras());
  }
}
