package com.t20000.lvji.ui.common;

import android.app.Activity;

/**
 * The larger app's cashier desk, where an order is paid. This code holds none of it: UIHelper
 * starts it by name, and the class is here only so that the VIP screens can find it among the open
 * screens (AppManager) and close it.
 */
public class CashierDeskActivity extends Activity {
}
