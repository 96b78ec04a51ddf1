/*
 * Fills one golden-pea record row from the wrapper's bean, with a sign put in front of counts that
 * lack one.
 */
package com.t20000.lvji.ui.user.tpl;

import android.widget.TextView;

import butterknife.BindView;

import com.t20000.lvji.R;
import com.t20000.lvji.base.BaseTpl;
import com.t20000.lvji.bean.MyGoldenPeaList;
import com.t20000.lvji.bean.wrapper.MyGoldenPeaWrapper;

/**
 * A golden pea record: what it was for, when, and the peas gained (+) or spent (-).
 */
public class MyGoldenPeasTpl extends BaseTpl<MyGoldenPeaWrapper> {
    @BindView(R.id.peaTitle)
    TextView peaTitle;
    @BindView(R.id.peaTime)
    TextView peaTime;
    @BindView(R.id.peaCount)
    TextView peaCount;

    @Override
    public int onLayoutId() {
        return R.layout.item_my_golden_pea;
    }

    @Override
    public void render() {
        MyGoldenPeaList.MyGoldenPea pea = bean.getBean();
        peaTitle.setText(pea.getTitle());
        peaTime.setText(pea.getCreateTime());
        String count = pea.getBeanCount();
        // A count already starting with "-" is shown as it is, and any other count gets "+": "20"
        // shows "+20", "-5" stays "-5"; a null count would throw.
        peaCount.setText(count.startsWith("-") ? count : "+" + count);
    }
}
