package com.t20000.lvji.ui;

import android.app.Activity;
import android.os.Bundle;

import com.t20000.lvji.R;

/**
 * The home screen (launcher): holds the container that shows the home tab.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
