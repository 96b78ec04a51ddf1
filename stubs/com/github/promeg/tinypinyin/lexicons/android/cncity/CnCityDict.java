/*
 * Stand-in for TinyPinyin's Chinese city lexicon (not served by any registry here): a few city
 * names whose characters read differently in place names.
 */
package com.github.promeg.tinypinyin.lexicons.android.cncity;

import android.content.Context;

import com.github.promeg.pinyinhelper.Pinyin;

import java.util.HashMap;
import java.util.Map;

public final class CnCityDict implements Pinyin.PinyinMapDict {
    private static CnCityDict instance;
    private final Map<String, String> mapping = new HashMap<>();

    private CnCityDict() {
        mapping.put("重庆", "CHONG QING");
        mapping.put("长沙", "CHANG SHA");
        mapping.put("长春", "CHANG CHUN");
        mapping.put("厦门", "XIA MEN");
        mapping.put("六安", "LU AN");
    }

    public static synchronized CnCityDict getInstance(Context context) {
        if (instance == null) {
            instance = new CnCityDict();
        }
        return instance;
    }

    @Override
    public Map<String, String> mapping() {
        return mapping;
    }
}
