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
        // The fragment is added only when the container is empty, because on recreation the
        // fragment manager restores the old one and a second NewMeFragment would be stacked on it.
        if (getFragmentManager().findFragmentById(R.id.mainContainer) == null) {
            // commitNow runs the transaction at once instead of queueing it, so the tab's views
            // exist when onPostCreate looks up meTabParts.
            getFragmentManager().beginTransaction().add(R.id.mainContainer, new NewMeFragment()).commitNow();
        }
    }

    // The Me tab's parts, once the tab's view is made (after onCreate)
    @Override
    protected void onPostCreate(android.os.Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        android.view.ViewGroup parts = (android.view.ViewGroup) findViewById(R.id.meTabParts);
        new com.t20000.lvji.holder.user.UserCompleteInfoHolder(this, parts);
        new com.t20000.lvji.holder.user.SignInTipHolder(this, parts);
        new com.t20000.lvji.holder.user.OrderDrawerHolder(this, parts);
        new com.t20000.lvji.holder.common.CommonFunctionDrawerHolder(this, parts);
    }
}
