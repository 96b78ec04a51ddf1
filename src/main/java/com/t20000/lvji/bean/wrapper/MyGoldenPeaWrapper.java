/*
 * Holds one golden pea entry for a list row; the constructor sets the entry once and getBean hands
 * back the same reference.
 */
package com.t20000.lvji.bean.wrapper;

import com.t20000.lvji.bean.MyGoldenPeaList;

/**
 * A row of the golden pea list.
 */
public class MyGoldenPeaWrapper {
    private final MyGoldenPeaList.MyGoldenPea bean;

    public MyGoldenPeaWrapper(MyGoldenPeaList.MyGoldenPea bean) {
        this.bean = bean;
    }

    public MyGoldenPeaList.MyGoldenPea getBean() {
        return bean;
    }
}
