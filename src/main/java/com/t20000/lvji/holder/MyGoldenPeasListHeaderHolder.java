/*
 * Inflates the golden pea list's column heads with no parent and no behaviour; the caller adds the
 * root above the list.
 */
package com.t20000.lvji.holder;

import android.content.Context;

import com.t20000.lvji.R;

/**
 * The golden pea list's column heads.
 */
public class MyGoldenPeasListHeaderHolder extends BaseHolder {
    public MyGoldenPeasListHeaderHolder(Context context) {
        super(context);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_my_golden_peas_list_header;
    }
}
