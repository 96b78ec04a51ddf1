package com.t20000.lvji.util;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

/**
 * Speaks text through Android's TextToSpeech. asyncInit starts the engine and reports the outcome
 * to its callback once the engine answers.
 */
public class TTSHelper {
    private static final TTSHelper instance = new TTSHelper();
    private TextToSpeech tts;
    private boolean ready;

    public interface InitResultCallback {
        void onInitSuccess();

        void onInitFail();
    }

    public static TTSHelper getInstance() {
        return instance;
    }

    public void asyncInit(Context context, final InitResultCallback callback) {
        ready = false;
        tts = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                ready = status == TextToSpeech.SUCCESS;
                if (ready) {
                    tts.setLanguage(Locale.CHINA);
                    callback.onInitSuccess();
                } else {
                    callback.onInitFail();
                }
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void speak(String text) {
        if (ready) {
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, text);
        }
    }
}
