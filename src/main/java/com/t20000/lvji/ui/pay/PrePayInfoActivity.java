/*
 * Shows a scenic spot's name and price from a PreOrderDetail passed in the intent, and opens a
 * PrePayInfoAuthHolder panel when the useAuthCode view is tapped. The panel is built once, as the
 * layout is done, and is only shown by the click afterwards.
 */
package com.t20000.lvji.ui.pay;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.t20000.lvji.R;
import com.t20000.lvji.base.BaseActivity;
import com.t20000.lvji.bean.PreOrderDetail;
import com.t20000.lvji.holder.PrePayInfoAuthHolder;
import com.t20000.lvji.widget.TopBarView;

/**
 * Before paying for a scenic spot's guide: what it costs, and the panel (PrePayInfoAuthHolder)
 * that activates with a VIP card's code instead.
 */
public class PrePayInfoActivity extends BaseActivity {
    /**
     * Key of the Serializable PreOrderDetail extra; onLayoutAfter reads it with no null check, so
     * the starter must always supply it.
     */
    public static final String BUNDLE_KEY_DETAIL = "detail";

    private PrePayInfoAuthHolder authHolder;

    @Override
    public int onLayoutId() {
        return R.layout.activity_pre_pay_info;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        ((TopBarView) findViewById(R.id.topBar)).setTitle("订单信息", true);
        PreOrderDetail detail = (PreOrderDetail) _intent.getSerializableExtra(BUNDLE_KEY_DETAIL);
        ((TextView) findViewById(R.id.scenicName)).setText(detail.getContent().getScenicName());
        ((TextView) findViewById(R.id.price)).setText("¥ " + detail.getContent().getPrice());
        // Attached to rootLayout up front; each tap on useAuthCode only calls show on this one
        // instance.
        authHolder = new PrePayInfoAuthHolder(this, (ViewGroup) findViewById(R.id.rootLayout));
        findViewById(R.id.useAuthCode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                authHolder.show();
            }
        });
    }
}
