package com.t20000.lvji.util;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

/**
 * The app's speech engine, Android's TextToSpeech. asyncInit starts it and reports the outcome to
 * its callback once the engine answers.
 */
public class TTSHelper {
    private static final TTSHelper instance = new TTSHelper();
    private TextToSpeech tts;

    public interface InitResultCallback {
        void onInitSuccess();

        void onInitFail();
    }

    public static TTSHelper getInstance() {
        return instance;
    }

    /**
     * Each call builds a new engine and stores it in tts.
     */
    public void asyncInit(Context context, final InitResultCallback callback) {
        tts = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    // The language is set before success is reported, so callers can speak at
                    // once.
                    tts.setLanguage(Locale.CHINA);
                    callback.onInitSuccess();
                } else {
                    // callback must not be null; each init gives it exactly one of the two calls.
                    callback.onInitFail();
                }
            }
        });
    }
}
