/*
 * Supplies the pull-to-refresh list's load view, inflated as a TextView with no parent, and the
 * text shown when the golden pea list has no records.
 */
package com.t20000.lvji.loadview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.t20000.lvji.R;
import com.t20000.lvji.widget.pulltorefresh.helper.ILoadViewFactory;

/**
 * The golden pea list's load view.
 */
public class MyGoldenPeasLoadViewFactory implements ILoadViewFactory {
    @Override
    public TextView madeLoadView(Context context) {
        // The cast needs the layout's root view to be a TextView.
        return (TextView) LayoutInflater.from(context).inflate(R.layout.view_my_golden_peas_load, null);
    }

    @Override
    public String emptyText() {
        return "还没有金豆记录，快去赚金豆吧";
    }
}
