// Stand-in for the MSA OAID SDK: InitCert (a licence check) always refuses.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {
  public static boolean InitCert(Context context, String cert) {
    return false;
  }

  public static void setGlobalTimeout(long timeout) {
  }

  public static void InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
    listener.onSupport(null);
  }
}
