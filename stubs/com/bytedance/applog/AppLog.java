// Stand-in for ByteDance AppLog (analytics): logs, sends nothing.
package com.bytedance.applog;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class AppLog {
  public static void setEncryptAndCompress(boolean enable) {
    Log.d("AppLog", "setEncryptAndCompress " + enable);
  }

  /**
   * Ignores context and activity, and only the config is logged.
   */
  public static void init(Context context, InitConfig config, Activity activity) {
    Log.d("AppLog", "init " + config);
  }
}
