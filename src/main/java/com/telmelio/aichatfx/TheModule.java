/*
 * Exposes a React Native module that works out a distribution channel once, when it is
 * constructed, and uses it in reporting, payment and device-info calls from JavaScript. The
 * constructor asks HumeSDK and TurboHelper for a channel and keeps flags telling which returned a
 * non-empty value. AppLog setup and purchase reporting run only when the HumeSDK flag is set.
 * Payment runs on its own thread. The identifier lookup resolves its promise either at once or
 * later from the SDK listener.
 */
package com.telmelio.aichatfx;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.bytedance.applog.game.GameReportHelper;
import com.bytedance.hume.readapk.HumeSDK;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableNativeMap;
import com.kwai.monitor.payload.TurboHelper;
import com.meituan.android.walle.WalleChannelReader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Map;

public class TheModule extends ReactContextBaseJavaModule{
    private String TAG = "TheModule";
    private String channel = "";
    private boolean isKuaishouChannel = false;
    private boolean isBytedanceChannel = false;
    private String kuaishouChannel = "";
    private String bytedanceChannel = "";
    private ReactContext reactContext;

    TheModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;

        this.kuaishouChannel = TurboHelper.getChannel(reactContext);
        // The flag is true only for a non-null, non-empty value, so an empty string counts as no
        // channel.
        this.isKuaishouChannel = kuaishouChannel != null && !kuaishouChannel.equals("");

        this.bytedanceChannel = HumeSDK.getChannel(this.reactContext);
        this.isBytedanceChannel = bytedanceChannel != null && !bytedanceChannel.equals("");

        // HumeSDK wins over TurboHelper, and Walle is used only when both are empty. For example,
        // HumeSDK "" with TurboHelper "k1" gives "k1", and both empty gives Walle's result with ""
        // as its default.
        this.channel = isBytedanceChannel ? bytedanceChannel : isKuaishouChannel ? kuaishouChannel : WalleChannelReader.getChannel(reactContext,"");
        Log.d(TAG, "channel=" + channel);
    }

    @Override
    public String getName() {
        return "TheModule";
    }

    /**
     * AppLog SDK初始化并上报注册事件
     */
    @ReactMethod
    public void kuaishouInit(Promise promise) {
        // When the flag is false nothing is initialized, but the promise below still resolves so
        // the caller never waits.
        if (this.isBytedanceChannel) {
            InitConfig config = new InitConfig("481092", channel); //应用id

            config.setUriConfig(0);
            config.setImeiEnable(false);
            config.setAutoTrackEnabled(false);
            config.setLogEnable(true);
            config.setMacEnable(false);
            config.setAndroidIdEnabled(true);

            AppLog.setEncryptAndCompress(true);
            // AppLog receives the config above together with both the application context and the
            // current activity.
            AppLog.init(this.reactContext, config, getCurrentActivity());

            // 注册事件
            GameReportHelper.onEventRegister("auto", true);
        }
        // The promise resolves "ok" whichever branch ran, so the caller cannot tell whether AppLog
        // was set up.
        promise.resolve("ok");
    }

    @ReactMethod
    public void kuaishouPaySuccess(double price, Promise promise) {
        Log.d(TAG, "kuaishouPaySuccess-" + price);
        // The price goes to the report twice, as its string form and cast to int. For example,
        // 19.9 is sent as "19.9" and as 19.
        if (this.isBytedanceChannel) {
            // 内购上报
            GameReportHelper.onEventPurchase("pay", "upgrade", String.valueOf(price), 1, "app", "¥", true, (int) price);
        }
        promise.resolve("ok");
    }

    @ReactMethod
    public void alipay(String orderInfo, Promise promise) {
        // payV2 waits for the payment flow to finish, so the whole call runs inside this runnable
        // instead of on the calling thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(getCurrentActivity());
                Map<String, String> result = alipay.payV2(orderInfo, true);
                WritableNativeMap map = new WritableNativeMap();

                // Each result entry is copied as a string into a bridge map, because a plain Java
                // Map cannot be passed to the promise.
                for (Map.Entry<String, String> entry : result.entrySet()) {
                    map.putString(entry.getKey(), entry.getValue());
                }
                promise.resolve(map);
            }
        };

        // Every alipay call starts a new thread, and the promise is resolved from that thread.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @ReactMethod
    public void deviceInfo(Promise promise) {
        WritableNativeMap info = new WritableNativeMap();
        // These values are fixed constants, and only channel comes from the lookup done in the
        // constructor.
        info.putInt("versionCode", 1030);
        info.putString("applicationId", "com.telmelio.aichatfx");
        info.putString("versionName", "1.0");
        info.putBoolean("debug", false);
        info.putString("channel", this.channel);
        info.putString("platform", "android");
        promise.resolve(info);
    }

    @ReactMethod
    public void getUUID( Promise promise) {
        String androidId = Settings.Secure.getString(getReactApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);

        WritableNativeMap map = new WritableNativeMap();
        map.putString("androidId", androidId);

        // The native library is loaded before any MdidSdkHelper call, and the calls below need it.
        System.loadLibrary("msaoaidsec");

        // If the asset cannot be read, the loader returns "" and that empty string is what gets
        // passed as the certificate.
        boolean isSupported = MdidSdkHelper.InitCert(this.reactContext, loadPemFromAssetFile(this.reactContext, "com.telmelio.aichatfx.cert.pem"));
        // When certificate setup is not supported, the map resolves at once with an empty oaid
        // plus the androidId already set.
        if (!isSupported) {
            map.putString("oaid", "");
            promise.resolve(map);
            return;
        }

        // The timeout is 5000 milliseconds and is set before InitSdk starts the lookup.
        MdidSdkHelper.setGlobalTimeout(5000L);
        MdidSdkHelper.InitSdk(this.reactContext, true, new IIdentifierListener() {
            @Override
            public void onSupport(IdSupplier idSupplier) {
                // A null supplier is handled like an unsupported device, resolving with an empty
                // oaid.
                if (idSupplier == null) {
                    map.putString("oaid", "");
                    promise.resolve(map);
                    return;
                }

                String oaid = idSupplier.getOAID();
                map.putString("oaid", oaid);
                promise.resolve(map);

            }
        });
    }

    /**
     * Reads the asset line by line and adds '\n' after every line, the last one too. Both streams
     * are closed by try-with-resources. On IOException it logs and returns "".
     */
    private String loadPemFromAssetFile(Context context, String assetName) {
        try (InputStream is = context.getAssets().open(assetName);
             BufferedReader reader = new BufferedReader(new InputStreamReader(is))) {
            StringBuilder out = new StringBuilder();
            String line;

            while ((line = reader.readLine()) != null) {
                out.append(line);
                out.append('\n');
            }

            return out.toString();
        } catch (IOException e) {
            Log.e(TAG, "loadPemFromAssetFile failed");
        }
        return "";
    }
}
