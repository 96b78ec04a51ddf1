package com.t20000.lvji.module.cityweather.ui;

import android.app.Activity;

/**
 * The weather module's screens' base: a plain activity that sets its own layout and binds it.
 */
public class BaseActivity extends Activity {
}
