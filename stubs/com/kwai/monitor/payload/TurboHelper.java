// Stand-in for Kuaishou's TurboHelper: no packer here, so a system property.
package com.kwai.monitor.payload;

import android.content.Context;

public class TurboHelper {
  public static String getChannel(Context context) {
    return System.getProperty("kuaishou.channel");
  }
}
