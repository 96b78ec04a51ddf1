package com.t20000.lvji;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open screens, in the order they were created.
 */
public class AppManager {
    /**
     * Oldest first; getActivity searches from the end.
     */
    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** The newest open screen of this class, or null. */
    public static Activity getActivity(Class<? extends Activity> cls) {
        // From the end, so when several screens of one class are open the newest wins.
        for (int i = activities.size() - 1; i >= 0; i--) {
            // Exact class only; a subclass of cls does not match.
            if (activities.get(i).getClass() == cls) {
                return activities.get(i);
            }
        }
        return null;
    }
}
