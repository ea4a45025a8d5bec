/*
 * Drives the module's bridge methods under Robolectric with a promise that prints each result,
 * then opens both WeChat callback activities and prints whether each finishes at once.
 */
package com.telmelio.aichatfx;

import android.content.Intent;

import com.facebook.react.bridge.Promise;
import com.telmelio.aichatfx.wxapi.WXEntryActivity;
import com.telmelio.aichatfx.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.LinkedBlockingQueue;

/** Plays JS and WeChat: mvn test -Dtest=Example */
@RunWith(RobolectricTestRunner.class)
public class Example {
  @Test
  public void run() throws Exception {
    ShadowLog.stream = System.out;
    // Taken through MainApplication's instance manager, so this is the registered module, not one
    // built here.
    TheModule module = (TheModule) ((MainApplication) RuntimeEnvironment.getApplication())
        .getReactNativeHost().getReactInstanceManager().getNativeModule("TheModule");
    Promise print = value -> System.out.println("resolved: " + value);
    module.deviceInfo(print);
    module.getUUID(print);
    module.kuaishouInit(print);
    module.kuaishouPaySuccess(68, print);
    // TheModuleTest checks that alipay resolves off the calling thread, so its result is queued
    // and take waits for it before printing.
    LinkedBlockingQueue<Object> paid = new LinkedBlockingQueue<>();
    module.alipay("total_amount=68", paid::add);
    print.resolve(paid.take());
    Intent callback = new Intent().putExtra("errCode", 0);
    System.out.println("finishing: " + Robolectric.buildActivity(WXEntryActivity.class, callback).create().get().isFinishing());
    System.out.println("finishing: " + Robolectric.buildActivity(WXPayEntryActivity.class, callback).create().get().isFinishing());
  }
}
