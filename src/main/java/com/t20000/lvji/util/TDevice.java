/*
 * Reads display metrics, status bar height and package version through the global context, and
 * opens the store page or shows and hides the soft keyboard for a view. Lookups that cannot find
 * their resource or package return 0 or an empty string instead of throwing.
 */
package com.t20000.lvji.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Facts about the device the app runs on: screen size, density, status bar, app version, and
 * the soft keyboard.
 */
public class TDevice {
    private static DisplayMetrics metrics() {
        return Utils.getContext().getResources().getDisplayMetrics();
    }

    public static float dpToPixel(float dp) {
        // density is the scale factor from dp to pixels, so 10 dp on a screen with density 3.0
        // gives 30 pixels.
        return dp * metrics().density;
    }

    public static float getScreenWidth() {
        // The size in pixels for the current configuration, returned as a float.
        return metrics().widthPixels;
    }

    public static float getScreenHeight() {
        return metrics().heightPixels;
    }

    public static int getStatusBarHeight() {
        Context context = Utils.getContext();
        // Looks up the framework's status_bar_height dimension by name; an id of 0 means it was
        // not found, and the height is then 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static String getVersionName() {
        Context context = Utils.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int getVersionCode() {
        // versionCode is the package's integer build number; 0 means the package lookup failed.
        Context context = Utils.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** Opens the app's page in a market app, or in the browser when there is none. */
    public static void gotoMarket(Context context, String packageName) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    public static void showSoftKeyboard(View view) {
        // Focus comes first because showSoftInput only acts on a view that has input focus.
        view.requestFocus();
        inputMethodManager(view).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideSoftKeyboard(View view) {
        // Hiding works by the view's window token, so the view needs to be attached to a window.
        inputMethodManager(view).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private static InputMethodManager inputMethodManager(View view) {
        return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
