// Stand-in for React Native's ReactInstanceManager: finds modules by name.
package com.facebook.react;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.HashMap;
import java.util.Map;

public class ReactInstanceManager {
  private final ReactNativeHost host;
  private Map<String, NativeModule> modules;

  ReactInstanceManager(ReactNativeHost host) {
    this.host = host;
  }

  public NativeModule getNativeModule(String name) {
    if (modules == null) {
      modules = new HashMap<>();
      ReactApplicationContext reactContext = new ReactApplicationContext(host.application);
      for (ReactPackage reactPackage : host.getPackages()) {
        for (NativeModule module : reactPackage.createNativeModules(reactContext)) {
          // Duplicate names overwrite here, while React Native rejects them unless overriding is
          // allowed.
          modules.put(module.getName(), module);
        }
      }
    }
    return modules.get(name);
  }
}
