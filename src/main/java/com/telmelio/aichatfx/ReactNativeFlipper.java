/*
 * Supplies a Flipper initialization hook whose body is empty, so calling it has no effect.
 */
package com.telmelio.aichatfx;

import android.content.Context;

import com.facebook.react.ReactInstanceManager;

public class ReactNativeFlipper {
  /**
   * 表示没有进行实现
   */
  public static void initializeFlipper(Context context, ReactInstanceManager reactInstanceManager) {
  }
}
