/*
 * Holds one process-wide UtilManager whose init installs leak detection and sets up the app's
 * helper utilities, image loader, location helper and pinyin converter in a fixed sequence, then
 * returns the same instance. After that, its getters hand out each helper's shared instance, so
 * callers reach the helpers through this manager. configEnv starts text-to-speech setup in the
 * background and only logs the outcome. clearEnv re-runs AuthHelper's init.
 */
package com.t20000.lvji.manager;

import android.app.Application;

import com.bumptech.glide.MemoryCategory;
import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.tinypinyin.lexicons.android.cncity.CnCityDict;
import com.oasisfeng.condom.CondomContext;
import com.squareup.leakcanary.LeakCanary;
import com.t20000.imageloader.loader.ImageLoader;
import com.t20000.lvji.base.util.LogUtil;
import com.t20000.lvji.manager.base.BaseManager;
import com.t20000.lvji.manager.factory.ManagerFactory;
import com.t20000.lvji.manager.interf.IManager;
import com.t20000.lvji.manager.interf.IManagerFactory;
import com.t20000.lvji.util.AuthHelper;
import com.t20000.lvji.util.AutoPlayManager;
import com.t20000.lvji.util.CheckProgressUtil;
import com.t20000.lvji.util.ClickUtil;
import com.t20000.lvji.util.EventBusUtil;
import com.t20000.lvji.util.LocalContactHelper;
import com.t20000.lvji.util.LocationHelper;
import com.t20000.lvji.util.SharedPreferenceUtil;
import com.t20000.lvji.util.TTSHelper;
import com.t20000.lvji.util.ToastUtil;
import com.t20000.lvji.util.Utils;

public class UtilManager extends BaseManager {
    private UtilManager() {
    }

    /**
     * The nested holder class delays creating the instance until getInstance first touches it. The
     * JVM's class initialisation makes that creation happen once, even with several threads.
     */
    private static class Singleton {
        private static final UtilManager instance = new UtilManager();
    }

    public static UtilManager getInstance() {
        return Singleton.instance;
    }

    public void configEnv() {
        // Setup runs asynchronously, so this returns before the engine is ready; the result
        // arrives only through the callback, which logs it and does nothing else. The application
        // is wrapped by CondomContext under the tag TTS before being handed over.
        TTSHelper.getInstance().asyncInit(CondomContext.wrap(UtilManager.getInstance().getApplication(), "TTS"), new TTSHelper.InitResultCallback() {
            @Override
            public void onInitSuccess() {
                com.t20000.lvji.base.util.LogUtil.d("TTS语音合成初始化成功");
            }

            @Override
            public void onInitFail() {
                com.t20000.lvji.base.util.LogUtil.e("TTS语音合成初始化失败");
            }
        });
    }

    @Override
    public IManager init(IManagerFactory mFactory) {
        // super.init must come first: it stores the factory that getFactory reads on the next
        // lines, and that factory supplies the Application every later setup call needs.
        super.init(mFactory);
        UtilManager instance = getInstance();

        //配置内存泄漏检测
        Application application = instance.getFactory().getApplication();
        // Leak detection is installed before any other helper is set up.
        LeakCanary.install(application);
        /** 实时事件分发操作工具类 */
        EventBusUtil.init();
        /** 日志工具类 */
        LogUtil.init(application, false);
        CheckProgressUtil.init();
        /** 吐司帮助类 */
        ToastUtil.init();
        /** 点击事件帮助类 */
        ClickUtil.init();
        /** 本地通讯录帮助类 */
        LocalContactHelper.init();
        /** app全局application类(工具类) */
        Utils.init(instance.getFactory().getApplication());
        /** 图片加载框架 */
        ImageLoader.init(application, 250, MemoryCategory.LOW, true);
        // This overload takes the application, unlike the no-argument call above; both run on
        // every init.
        CheckProgressUtil.init(application);
        /** 音乐自动开关 */
        AutoPlayManager.init();
        /** 定位帮助类 */
        LocationHelper.init(application);
        // Pinyin conversion is configured with the Chinese city-name dictionary, so place names
        // get their city readings.
        Pinyin.init(Pinyin.newConfig().with(CnCityDict.getInstance(application)));
        return instance;
    }

    @Override
    public ManagerFactory getFactory() {
        // The cast assumes init was given a ManagerFactory; any other IManagerFactory makes this
        // throw ClassCastException.
        return (ManagerFactory) super.getFactory();
    }

    public void clearEnv() {
        AuthHelper.getInstance().init();
    }

    /**
     * 吐司帮助类
     */
    public ToastUtil getToastUtil() {
        return ToastUtil.getInstance();
    }

    /**
     * 点击事件帮助类
     */
    public ClickUtil getClickUtil() {
        return ClickUtil.getInstance();
    }

    /**
     * 本地通讯录帮助类
     */
    public LocalContactHelper getLocalContactHelper() {
        return LocalContactHelper.getInstance();
    }

    /**
     * 授权帮助类
     */
    public AuthHelper getAuthHelper() {
        return AuthHelper.getInstance();
    }

    /**
     * 本地缓存帮助类
     */
    public SharedPreferenceUtil getSharedPreferenceUtil() {
        return SharedPreferenceUtil.getInstance();
    }

    /** 日志管理类 */
    public LogUtil getLogUtil() {
        return LogUtil.getInstance();
    }


    /**
     * 节目播放进度记录
     */
    public CheckProgressUtil getCheckProgressUtil() {
        return CheckProgressUtil.getInstance();
    }


}
