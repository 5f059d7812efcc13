/*
 * Counts live activities from create and destroy callbacks, keeping a total plus a split by
 * whether each activity implements IAllowAnonymous. Each creation increments the total and exactly
 * one split counter, and destruction decrements the same pair, so the total equals anonymous plus
 * authorized once both updates finish. The counts change only after this object is registered with
 * the Application as lifecycle callbacks.
 */
package ru.evdenia.mobileapp.features.core_ui.activity

import android.app.Activity
import android.os.Bundle
import ru.evdenia.mobileapp.features.core_ui.activity.IRunningActivityCounter.ActivityType

import java.util.concurrent.atomic.AtomicInteger

class RunningActivityCounter : IRunningActivityCounter {

    /**
     * The three atomics are updated one after another, so a reader on another thread can see the
     * total changed before the split counter.
     */
    private val runningActivityCount = AtomicInteger(0)
    private val runningAnonymousActivityCount = AtomicInteger(0)
    private val runningAuthorizedActivityCount = AtomicInteger(0)

    override fun getRunningActivityCount(activityType: ActivityType): Int {
        return when (activityType) {
            ActivityType.AUTHORIZED -> runningAuthorizedActivityCount.get()
            ActivityType.ANONYMOUS -> runningAnonymousActivityCount.get()
            ActivityType.ALL -> runningActivityCount.get()
        }
    }

    /**
     * Activities are counted from creation, not from start, so those in the back stack still
     * count. For example, if anonymous A opens authorized B, the counts are ALL 2, ANONYMOUS 1 and
     * AUTHORIZED 1.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        runningActivityCount.incrementAndGet()
        if (activity is IAllowAnonymous) {
            runningAnonymousActivityCount.incrementAndGet()
        } else {
            runningAuthorizedActivityCount.incrementAndGet()
        }
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    /**
     * A configuration-change recreation destroys the old instance before creating the new one, so
     * the counts dip briefly and then recover.
     */
    override fun onActivityDestroyed(activity: Activity) {
        runningActivityCount.decrementAndGet()
        if (activity is IAllowAnonymous) {
            runningAnonymousActivityCount.decrementAndGet()
        } else {
            runningAuthorizedActivityCount.decrementAndGet()
        }
    }

}
