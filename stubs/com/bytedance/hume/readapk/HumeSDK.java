// Stand-in for ByteDance's HumeSDK: no packer here, so a system property.
package com.bytedance.hume.readapk;

import android.content.Context;

public class HumeSDK {
  public static String getChannel(Context context) {
    return System.getProperty("hume.channel");
  }
}
