/*
 * Stand-in for TinyPinyin's Pinyin (not served by any registry here): only what the app calls.
 * init keeps the dictionaries a Config was given.
 */
package com.github.promeg.pinyinhelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class Pinyin {
    private static List<Map<String, String>> dicts = new ArrayList<>();

    private Pinyin() {
    }

    public static void init(Config config) {
        dicts = config.dicts;
    }

    public static Config newConfig() {
        return new Config();
    }


    public static final class Config {
        private final List<Map<String, String>> dicts = new ArrayList<>();

        public Config with(PinyinMapDict dict) {
            dicts.add(dict.mapping());
            return this;
        }
    }

    /** A dictionary of words and their pinyin. */
    public interface PinyinMapDict {
        Map<String, String> mapping();
    }
}
