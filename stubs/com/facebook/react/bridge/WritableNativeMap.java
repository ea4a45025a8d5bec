// Stand-in for React Native's WritableNativeMap.
package com.facebook.react.bridge;

import java.util.HashMap;

/**
 * A plain HashMap here, unlike React Native's natively backed map.
 */
public class WritableNativeMap extends HashMap<String, Object> {
  public void putString(String key, String value) {
    put(key, value);
  }

  public void putInt(String key, int value) {
    put(key, value);
  }

  public void putBoolean(String key, boolean value) {
    put(key, value);
  }
}
