/*
 * An eagerly created singleton holds a list of activities that callers add and remove.
 * finishAllActivity() finishes each one and then empties the list.
 */
package com.teldavio.watch.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open screens so that logging out can close them all.
 */
public class ActivityHelper {
    private static final ActivityHelper instance = new ActivityHelper();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityHelper getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishAllActivity() {
        // Iterates over a copy so that a removeActivity() call made during the loop cannot change
        // the list being walked.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
