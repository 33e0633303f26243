/*
 * Application entry that installs a crash handler and records the screen size on process start. It
 * then loads saved login fields into static strings and sets up a Volley queue over OkHttp,
 * Fresco, the gallery picker and the update checker. The static fields are shared across the app.
 * The update callbacks hold this instance and pass the user's install choice through
 * installConfirmed, which InstallNowListener sets and UpdateDismissListener reads.
 */
package com.torbetro.mall;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import okhttp3.OkHttpClient;

import cn.finalteam.galleryfinal.ThemeConfig;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.decoder.SimpleProgressiveJpegConfig;
import com.torbetro.mall.links.FrescoImageLoader;
import com.torbetro.mall.links.OkHttpNetworkFetcher;
import com.torbetro.mall.utils.HashUtils;
import com.torbetro.mall.utils.PreferenceHelper;

public class MyApp extends Application {
    /**
     * Pixel size read once in onCreate.
     */
    public static int screenWidth;
    public static int screenHeight;
    private static Context appContext;
    public static PreferenceHelper preferences;
    public static RequestQueue requestQueue;

    /**
     * Never null after init, because loadUserInfo swaps a missing stored value for the empty
     * string.
     */
    public static String userInfo = "";
    public static String token = "";
    public static String userId = "";
    public static String extraInfo = "";

    public static int launchMode = 1;
    /**
     * Set by the install-now button and cleared by UpdateDismissListener once it starts the
     * install.
     */
    boolean installConfirmed;
    /**
     * Filled from the string resource in init and shown as the first line of the update dialog's
     * content.
     */
    String appName = "";


    @Override
    public void onCreate() {
        super.onCreate();
        //设置异常捕捉
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());

        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;

        init();

    }

    private void init() {
        appContext = getApplicationContext();
        appName = getString(R.string.app_name);
        // Preferences must exist before loadUserInfo reads from them.
        preferences = PreferenceHelper.getInstance(this);
        loadUserInfo();
        initVolley();
        initFresco();
        initGalleryFinal();
        initUpdate();
    }

    public static Context getAppContext() {
        return appContext;
    }


    private void initUpdate() {
        org.lzh.framework.updatepluginlib.UpdateConfig.getConfig().url("http://api.store.example/sysAppVersion/getNewestVersionCodeInfo.do")
                .jsonParser(new VersionParser(this))

                .checkCB(new UpdateCheckListener(this))
                .downloadCB(new NoopDownloadListener(this))
                .installDialogCreator(new UpdateDialogCreator(this));
    }

    private void loadUserInfo() {
        HashUtils.printDemo();
        String userId = preferences.getString("userId");
        String token = preferences.getString("token");
        String userInfo = preferences.getString("userInfo");
        Log.e("MyApp", "onCreate: " + userId);
        // For example, a fresh install with no stored userId, token or userInfo gets "" for each
        // rather than null.
        if (userId != null)
            MyApp.userId = userId;
        else
            MyApp.userId = "";
        if (token != null)
            MyApp.token = token;
        else
            MyApp.token = "";
        if (userInfo != null)
            MyApp.userInfo = userInfo;
        else
            MyApp.userInfo = "";
    }

    private void initVolley() {
        OkHttpClient okHttpClient = new OkHttpClient.Builder().build();
        // Volley's network layer runs over the OkHttp client. This queue is not given to Fresco,
        // which is set up below without a network fetcher of its own.
        requestQueue = Volley.newRequestQueue(this, new OkHttpNetworkFetcher(okHttpClient));

    }


    private void initFresco() {

        // Downsampling shrinks decoded images toward the view size, and RGB_565 uses two bytes per
        // pixel against four for ARGB_8888 at the cost of alpha.
        SimpleProgressiveJpegConfig pjpegConfig = new SimpleProgressiveJpegConfig();
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
                .setDownsampleEnabled(true)//对加载的图片对于imageview进行缩小
                .setProgressiveJpegConfig(pjpegConfig)
                .setBitmapsConfig(Bitmap.Config.RGB_565)
                .build());

    }


    private void initGalleryFinal() {
        ThemeConfig theme = ThemeConfig.DEFAULT;
        // Enables camera, editing, crop, rotation and preview in the picker, which loads its
        // images through FrescoImageLoader.
        cn.finalteam.galleryfinal.FunctionConfig fcb = new cn.finalteam.galleryfinal.FunctionConfig.Builder().setEnableCamera(true).setEnableEdit(true).setEnableCrop(true).setEnableRotate(true).setEnablePreview(true).build();
        FrescoImageLoader frescoImageLoader = new FrescoImageLoader(this);
        cn.finalteam.galleryfinal.GalleryFinal.init(new cn.finalteam.galleryfinal.CoreConfig.Builder(this, frescoImageLoader, theme).setFunctionConfig(fcb).setDebug(true).build());
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        //调用此方法以释放Fresco管理为图片加载的所有资源：memory cache, thread pools, etc.
        Fresco.shutDown();
    }

    //创建异常捕捉类

    class CrashHandler implements Thread.UncaughtExceptionHandler {

        @Override
        public void uncaughtException(Thread thread, Throwable ex) {
            ex.printStackTrace(); // 报错之后会有log日志输出
            // No earlier handler is chained, so the process ends right after the trace is printed.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);  // 退出应用程序
        }
    }


}
