// Stand-in for React Native's ReactNativeHost.
package com.facebook.react;

import android.app.Application;

import java.util.List;

public abstract class ReactNativeHost {
  final Application application;
  /**
   * Created eagerly here, while React Native builds it on first request.
   */
  private final ReactInstanceManager reactInstanceManager = new ReactInstanceManager(this);

  protected ReactNativeHost(Application application) {
    this.application = application;
  }

  protected abstract List<ReactPackage> getPackages();

  public ReactInstanceManager getReactInstanceManager() {
    return reactInstanceManager;
  }
}
