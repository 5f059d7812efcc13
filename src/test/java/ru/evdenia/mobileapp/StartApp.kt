package ru.evdenia.mobileapp

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: creates App and launches the launcher activity under Robolectric,
 * prints the texts the screen shows and saves a screenshot to app/target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val activity = Screen.launch().get()
        println("Screen of ${activity.javaClass.name}:")
        Screen.texts(activity).forEach { println("  $it") }
        val file = File("target/start-screen.png").absoluteFile
        Screen.screenshot(activity, file)
        println("Screenshot: $file")
    }
}
