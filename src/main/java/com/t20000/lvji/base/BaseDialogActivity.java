package com.t20000.lvji.base;

/**
 * A screen shown as a dialog over the one below (a translucent theme in the manifest): its layout
 * is onDialogLayoutId(), and hide closes it.
 */
public abstract class BaseDialogActivity extends BaseActivity {
    protected abstract int onDialogLayoutId();

    @Override
    public int onLayoutId() {
        return onDialogLayoutId();
    }

    /** Closes the dialog, sliding it away when animate, else at once. */
    public void hide(boolean animate) {
        finish();
        if (!animate) {
            // Called right after finish(): zero resource ids cancel the closing animation.
            overridePendingTransition(0, 0);
        }
    }
}
