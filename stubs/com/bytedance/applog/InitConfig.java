// Stand-in for ByteDance AppLog's InitConfig: keeps its settings.
package com.bytedance.applog;

import java.util.LinkedHashMap;

/**
 * A map here, unlike the SDK's config class, and setters just store keys.
 */
public class InitConfig extends LinkedHashMap<String, Object> {
  public InitConfig(String aid, String channel) {
    put("aid", aid);
    put("channel", channel);
  }

  public void setUriConfig(int uriConfig) {
    put("uriConfig", uriConfig);
  }

  public void setImeiEnable(boolean enable) {
    put("imei", enable);
  }

  public void setAutoTrackEnabled(boolean enable) {
    put("autoTrack", enable);
  }

  public void setLogEnable(boolean enable) {
    put("log", enable);
  }

  public void setMacEnable(boolean enable) {
    put("mac", enable);
  }

  public void setAndroidIdEnabled(boolean enable) {
    put("androidId", enable);
  }
}
