/*
 * Checks TheModule under Robolectric, choosing channels through the system properties that the
 * stubbed channel readers return. Promises add results to one shared queue, and @After clears all
 * three properties so no test inherits another's channel.
 */
package com.telmelio.aichatfx;

import static org.junit.Assert.*;

import android.content.Intent;
import android.provider.Settings;

import com.facebook.react.bridge.ReactApplicationContext;
import com.telmelio.aichatfx.wxapi.WXEntryActivity;
import com.telmelio.aichatfx.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.LinkedBlockingQueue;

@RunWith(RobolectricTestRunner.class)
public class TheModuleTest {
  /**
   * take blocks until a method resolves, and toString lists the results in order.
   */
  private final LinkedBlockingQueue<Object> resolved = new LinkedBlockingQueue<>();

  @After
  public void clearChannels() {
    for (String name : new String[] {"hume", "kuaishou", "walle"}) System.clearProperty(name + ".channel");
  }

  /**
   * The instance manager caches modules, so this returns the same object within a test.
   */
  private static TheModule module() {
    return (TheModule) ((MainApplication) RuntimeEnvironment.getApplication())
        .getReactNativeHost().getReactInstanceManager().getNativeModule("TheModule");
  }

  /**
   * Unlike module(), builds a separate TheModule on each call.
   */
  private static TheModule newModule() {
    return new TheModule(new ReactApplicationContext(RuntimeEnvironment.getApplication()));
  }

  private static String log(String tag) {
    return ShadowLog.getLogsForTag(tag).toString();
  }

  @Test
  public void deviceInfoAndChannelOrder() throws Exception {
    // Rows are {property, value, expected channel} and nothing is cleared between rows, so
    // kuaishou k outranks walle w, and an empty hume in the last row falls back to that k.
    String[][] cases = {{"kuaishou", "", ""}, {"walle", "w", "w"}, {"kuaishou", "k", "k"}, {"hume", "", "k"}};
    for (String[] c : cases) {
      System.setProperty(c[0] + ".channel", c[1]);
      newModule().deviceInfo(resolved::add);
      assertTrue(resolved.take().toString().contains(" channel=" + c[2] + ","));
    }
    System.setProperty("hume.channel", "h");
    module().deviceInfo(resolved::add);
    // With hume h, kuaishou k and walle w all set, hume wins.
    assertEquals("{debug=false, channel=h, applicationId=com.telmelio.aichatfx, versionName=1.0, versionCode=1030,"
        + " platform=android}", resolved.take().toString());
  }

  @Test
  public void onlyByteDanceReports() {
    newModule().kuaishouInit(resolved::add);
    newModule().kuaishouPaySuccess(68, resolved::add);
    // With no hume channel, neither call reports anything.
    assertEquals("[][]", log("AppLog") + log("GameReportHelper"));
    System.setProperty("hume.channel", "h");
    module().kuaishouInit(resolved::add);
    module().kuaishouPaySuccess(68.9, resolved::add);
    assertTrue(log("AppLog").contains("'init {aid=481092, channel=h,"));
    // 68.9 must appear as ¥68, so the amount is cut to an int rather than rounded.
    assertTrue(log("GameReportHelper").matches("(?s).*'register auto true'.*'purchase .* ¥68'.*"));
    assertEquals("[ok, ok, ok, ok]", resolved.toString());
  }

  @Test
  public void alipayOffTheCallingThread() throws Exception {
    Thread caller = Thread.currentThread();
    // Resolving on the calling thread would queue the thread instead of the map and fail the
    // assertion, and the map is the PayTask stub's unpaid answer.
    module().alipay("order", value -> resolved.add(Thread.currentThread() != caller ? value : caller));
    assertEquals("{resultStatus=6001, result=}", resolved.take().toString());
  }

  @Test
  public void getUUID() throws Exception {
    Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), "android_id", "a1");
    module().getUUID(resolved::add);
    assertEquals("{androidId=a1, oaid=}", resolved.take().toString());
  }

  @Test
  public void weChatCallbacksAreHandedOn() {
    Intent intent = new Intent().putExtra("code", 5);
    assertTrue(Robolectric.buildActivity(WXEntryActivity.class, intent).create().get().isFinishing());
    assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class, intent).create().get().isFinishing());
    assertTrue(log("WeChatModule").matches("(?s)(.*'handleIntent Bundle\\[\\{code=5}]'){2}.*"));
  }
}
