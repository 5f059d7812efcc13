package ru.evdenia.mobileapp

import android.app.Activity
import android.content.ContentProvider
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PixelFormat
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import ru.evdenia.mobileapp.auth.AuthSteps
import ru.evdenia.mobileapp.ecosystem.Ecosystem
import ru.evdenia.mobileapp.features.core_ui.fragment.FlowFragment
import stubs.server.StubServer
import java.io.File

/** Starts the app as the launcher does and reads what its screen shows. */
object Screen {

    /**
     * Starts the server stand-in and gives the host what a device has when the app starts: the
     * device id and the manifest's content providers.
     */
    fun prepareDevice(): App {
        StubServer.start()
        val context = RuntimeEnvironment.getApplication() as App
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "5f2b9c1e7a3d4b60")
        startProviders(context)
        return context
    }

    /** Prepares the device, then resolves the launcher activity from the manifest, starts it and waits for its first screen. */
    fun launch(): ActivityController<out Activity> {
        val context = prepareDevice()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val info = context.packageManager.queryIntentActivities(intent, 0).single().activityInfo
        intent.setClassName(info.packageName, info.name)
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(info.name) as Class<Activity>
        val controller = Robolectric.buildActivity(type, intent).setup()
        awaitFirstScreen(controller.get())
        return controller
    }

    /**
     * Lets the app's work run, then, for up to 30 s, until [activity] shows its first screen: a resumed fragment with
     * a view that is not a flow's container (the sign-in flow opens its first screen once the app has read its accounts).
     */
    fun awaitFirstScreen(activity: Activity) {
        settle()
        val shown = { AuthSteps.fragments(activity).lastOrNull().let { it != null && it !is FlowFragment } }
        if (shown()) return
        Ecosystem.await(shown)
        settle()
    }

    /**
     * Lets the app's background work (network calls to the server stand-in, coroutines) finish and
     * runs what it posts to the main thread, until the screen has not changed for a while.
     */
    fun settle(timeoutMs: Long = 10_000) {
        val end = System.currentTimeMillis() + timeoutMs
        var quiet = 0
        while (quiet < 5 && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            val busy = !Looper.getMainLooper().queue.isIdle
            // Runs what is due, a bounded number of tasks at a time: an endless animation's frames never let the queue idle.
            val looper = org.robolectric.Shadows.shadowOf(Looper.getMainLooper())
            repeat(2_000) { if (!looper.isIdle) looper.runOneTask() }
            quiet = if (busy) 0 else quiet + 1
        }
    }

    /**
     * Starts the manifest's content providers of the main process, as Android does when it starts
     * the app (Robolectric does not): Firebase and androidx.startup initialise themselves there.
     */
    private fun startProviders(context: Context) {
        val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS)
        info.providers.orEmpty().filter { it.processName == null || it.processName == context.packageName }
            .sortedByDescending { it.initOrder }
            .forEach {
                @Suppress("UNCHECKED_CAST")
                Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
            }
    }

    /** The texts of the visible text views, in layout order. */
    fun texts(activity: Activity): List<String> {
        val out = mutableListOf<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView && !view.text.isNullOrBlank()) out += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    /**
     * Fails with the texts of every two shown text views whose areas on screen overlap. A text under a later
     * drawn view with an opaque background that covers it (the screen beneath an opened one) is not seen.
     */
    fun assertTextsApart(activity: Activity) {
        val root = activity.window.decorView
        // A full layout pass first, as the next frame would make it: every view measured and placed anew.
        fun force(view: View) {
            view.forceLayout()
            if (view is ViewGroup) for (i in 0 until view.childCount) force(view.getChildAt(i))
        }
        force(root)
        root.measure(View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(root.height, View.MeasureSpec.EXACTLY))
        root.layout(root.left, root.top, root.right, root.bottom)
        // Views in drawing order with the part of them on screen: texts, and opaque views that hide what is drawn before.
        val drawn = mutableListOf<Pair<View, Rect>>()
        fun walk(view: View) {
            val area = Rect()
            if (!view.isShown || view.alpha == 0f || !view.getGlobalVisibleRect(area)) return
            if ((view is TextView && !view.text.isNullOrBlank()) || view.background?.opacity == PixelFormat.OPAQUE) drawn += view to area
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        val seen = drawn.withIndex().filter { (i, d) ->
            d.first is TextView && drawn.drop(i + 1).none { it.first !is TextView && it.second.contains(d.second) }
        }.map { (it.value.first as TextView).text.toString() to it.value.second }
        val overlaps = seen.flatMapIndexed { i, (a, area) ->
            seen.drop(i + 1).filter { Rect.intersects(area, it.second) }.map { "\"$a\" / \"${it.first}\"" }
        }
        if (overlaps.isNotEmpty()) throw AssertionError("Texts overlap on screen: " + overlaps.joinToString("; "))
    }

    /**
     * Taps [view] as a finger does: only a shown, enabled view within reach takes the tap. The scroll containers
     * around it are scrolled to it first, as a finger scrolls them; its centre must then lie in the window and in
     * every container around it. The touch (down, then up) goes at that centre through the view's window, so the
     * view that a finger hits there takes it. [then] lets the app's work run after the tap.
     */
    fun tap(view: View, then: () -> Unit = { settle() }) {
        val name = runCatching { view.resources.getResourceEntryName(view.id) }.getOrElse { view.toString() }
        check(view.isShown) { "$name is not shown" }
        check(view.isEnabled) { "$name is not enabled" }
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        val area = Rect()
        val at = IntArray(2).also(view::getLocationInWindow)
        val centreX = at[0] + view.width / 2
        val centreY = at[1] + view.height / 2
        check(view.getGlobalVisibleRect(area) && area.contains(centreX, centreY)) {
            "$name is out of reach: its centre ($centreX, $centreY) of ${view.width}x${view.height} px lies outside the part on screen $area"
        }
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val touch = MotionEvent.obtain(time, time, action, centreX.toFloat(), centreY.toFloat(), 0)
            view.rootView.dispatchTouchEvent(touch)
            touch.recycle()
        }
        then()
    }

    /** Taps [toolbar]'s navigation button (its back arrow), as a finger does. */
    fun tapBack(toolbar: Toolbar) = tap((0 until toolbar.childCount).map(toolbar::getChildAt)
        .single { it is ImageButton && it.drawable != null && it.drawable === toolbar.navigationIcon })

    /**
     * Taps the row of [list] that shows [text], as a finger does: the list must be shown and the row
     * laid out on the screen by the list's own layout (a frame is let to draw first), scrolled into sight
     * as a finger scrolls the list or the page; [inner] names the shown view inside the row where the finger lands,
     * when not the row itself; [nth] picks among rows showing the same text.
     */
    fun tapRow(list: RecyclerView, text: String, inner: Int = 0, nth: Int = 0) {
        var found = -1
        val rows = visitRows(list) { rows -> rows.filter { (_, texts) -> texts.any { it.contains(text) } }.keys.elementAtOrNull(nth)?.also { found = it } != null }
        val row = list.findViewHolderForAdapterPosition(found)?.itemView?.takeIf { found >= 0 }
            ?: error("no row '$text' on screen in ${list.resources.getResourceEntryName(list.id)} (${list.adapter?.itemCount} items, ${list.height} px high): ${rows.values}")
        val target = if (inner == 0) row else row.findViewById<View>(inner)
        tap(target)
    }

    /** The texts of every row of [list], as a finger scrolling it from its start to its end sees them, in order. */
    fun rows(list: RecyclerView): List<List<String>> = visitRows(list) { false }.values.toList()

    /**
     * Reads the rows of the shown [list] from its start, scrolling the list (and the page around it) as a finger does,
     * until [done] says so or the list ends: the texts of each row seen on screen, by adapter position.
     */
    private fun visitRows(list: RecyclerView, done: (Map<Int, List<String>>) -> Boolean): Map<Int, List<String>> {
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
        check(list.isShown) { "list ${list.resources.getResourceEntryName(list.id)} is not shown" }
        val vertical = list.layoutManager?.canScrollVertically() != false
        fun scroll(dir: Int): Boolean {
            if (!(if (vertical) list.canScrollVertically(dir) else list.canScrollHorizontally(dir))) return false
            val step = dir * ((if (vertical) list.height else list.width) * 3 / 4).coerceAtLeast(1)
            if (vertical) list.scrollBy(0, step) else list.scrollBy(step, 0)
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
            return true
        }
        while (scroll(-1)) Unit
        val seen = sortedMapOf<Int, List<String>>()
        do {
            for (row in (0 until list.childCount).map(list::getChildAt)) {
                val position = list.getChildAdapterPosition(row)
                if (position < 0 || position in seen || !row.isShown) continue
                if (!row.getGlobalVisibleRect(Rect())) row.requestRectangleOnScreen(Rect(0, 0, row.width, row.height), true)
                if (row.isShown && row.getGlobalVisibleRect(Rect())) seen[position] = textsOf(row)
                if (done(seen)) return seen
            }
        } while (scroll(1))
        return seen
    }

    /** The texts the shown text views inside [view] show. */
    fun textsOf(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { textsOf(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Draws the activity's window into a PNG file. */
    fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
