package com.t20000.lvji;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import com.t20000.lvji.bean.LoginInfo;
import com.t20000.lvji.standin.Users;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;

/**
 * What the tests share: waiting for the stand-in's replies to reach the main thread, logging a
 * stand-in user in as a login reply would, and giving the device's GPS a fix.
 */
public final class TestSupport {
    private TestSupport() {
    }

    /**
     * Runs the main looper until the condition holds; fails after ten seconds. A condition that
     * throws (a view not there yet) counts as not yet met.
     */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        Exception last = null;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                if (condition.call()) {
                    return;
                }
            } catch (RuntimeException e) {
                last = e;
            }
            Thread.sleep(20);
        }
        // The last exception the condition threw becomes the cause, so a timeout shows what was
        // missing.
        throw new AssertionError("condition not met in time", last);
    }

    /**
     * Opens ButterKnife's clicks. It drops a click until the main looper has run after the one
     * before, and a test's looper may end unrun, leaving them shut.
     */
    public static void allowClicks() {
        // This reaches the field by name, so it breaks if ButterKnife renames it.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** Clicks the view, with ButterKnife's clicks opened first. */
    public static void click(View view) {
        allowClicks();
        view.performClick();
    }

    /** The GPS reports a fix, as the host's location service hands it to the app's listeners. */
    public static void locate(double lat, double lng, float accuracy) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setAccuracy(accuracy);
        Shadows.shadowOf((LocationManager) AppContext.getInstance().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // Runs what the listeners posted, so the fix has landed when this returns.
        ShadowLooper.idleMainLooper();
    }

    /** Logs the user in with a fresh stand-in session. */
    public static void login(Users users, Users.User user) {
        LoginInfo info = new LoginInfo();
        info.setContent(new LoginInfo.Content());
        info.getContent().setId(user.id);
        // Each login opens a new session, so a later openSession for the same user leaves this
        // token lapsed.
        info.getContent().setToken(users.openSession(user));
        info.getContent().setNickname(user.nickname);
        info.getContent().setPhone(user.phone);
        AppContext.getInstance().afterLogin(info);
    }
}
