/*
 * Keeps one lazily created stack of activities so they can all be finished together; getInstance
 * builds it on first call through ActivityStackFactory and returns that same object after.
 */
package app.image;

import android.app.Activity;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.Lazy;

import kotlin.LazyKt;

import java.util.Stack;

public final class ActivityStack {

    public static final ActivityStack companion = null;

    public static final Lazy<ActivityStack> lazyInstance = LazyKt.lazy(ActivityStackFactory.INSTANCE);

    public final Stack<Activity> activities = new Stack<>();

    public ActivityStack(DefaultConstructorMarker marker) {
    }

    public static final ActivityStack getInstance() {
        return lazyInstance.getValue();
    }

    public ActivityStack() {
    }

    public final void finishAll() {
        for (Activity activity : this.activities) {
            activity.finish();
        }

        // Clearing after the loop drops the finished activities, so a later finishAll does not
        // finish them again.
        this.activities.clear();
    }
}
