// Stand-in for ByteDance's GameReportHelper (analytics): logs, sends nothing.
package com.bytedance.applog.game;

import android.util.Log;

public class GameReportHelper {
  public static void onEventRegister(String method, boolean isSuccess) {
    Log.d("GameReportHelper", "register " + method + " " + isSuccess);
  }

  public static void onEventPurchase(String type, String name, String id, int num, String channel,
      String currency, boolean isSuccess, int amount) {
    Log.d("GameReportHelper", "purchase " + type + " " + name + " " + id + " x" + num + " " + channel + " "
        + isSuccess + " " + currency + amount);
  }
}
