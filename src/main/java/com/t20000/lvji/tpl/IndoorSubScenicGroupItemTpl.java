package com.t20000.lvji.tpl;

import com.t20000.lvji.wrapper.IndoorSubScenicWrapper;

/**
 * A spot of an open spot group (the wrapper holds the group, then the spot), set in under it.
 */
public class IndoorSubScenicGroupItemTpl extends IndoorSubScenicTpl {
    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // Triples the left padding to set the spot in under its group, e.g. 16 becomes 48. Top and
        // bottom padding become 0.
        getRoot().setPadding(getRoot().getPaddingLeft() * 3, 0, getRoot().getPaddingRight(), 0);
    }

    @Override
    protected IndoorSubScenicWrapper row() {
        return (IndoorSubScenicWrapper) bean.getObject2();
    }
}
