package com.t20000.lvji.ui;

import com.t20000.lvji.R;
import com.t20000.lvji.base.BaseActivity;
import com.t20000.lvji.ui.frag.NewMeFragment;

/**
 * The home screen (launcher): shows the Me tab (NewMeFragment) in its container.
 */
public class MainActivity extends BaseActivity {

    @Override
    public int onLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        if (getFragmentManager().findFragmentById(R.id.mainContainer) == null) {
            getFragmentManager().beginTransaction().add(R.id.mainContainer, new NewMeFragment()).commitNow();
        }
    }
}
