// Stand-in for Walle's reader: no packer here, so a system property.
package com.meituan.android.walle;

import android.content.Context;

public class WalleChannelReader {
  public static String getChannel(Context context, String defaultChannel) {
    return System.getProperty("walle.channel", defaultChannel);
  }
}
