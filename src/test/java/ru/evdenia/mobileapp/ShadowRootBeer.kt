package ru.evdenia.mobileapp

import com.scottyab.rootbeer.RootBeer
import java.io.File
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Host stand-in for RootBeer's binary checks under Robolectric: RootBeer also looks in the folders of the
 * process's PATH and runs `which su`, which on the JVM host find the build machine's own su, not the
 * device's. Here both look only in Android's binary folders (RootBeer's own list); its other checks
 * (root and dangerous apps, props, writable paths, test keys, native) run as they are.
 */
@Implements(RootBeer::class)
class ShadowRootBeer {

    @Implementation
    fun checkForBinary(filename: String): Boolean = androidPaths().any { File(it, filename).exists() }

    @Implementation
    fun checkSuExists(): Boolean = checkForBinary("su")

    @Suppress("UNCHECKED_CAST")
    private fun androidPaths(): Array<String> = Class.forName("com.scottyab.rootbeer.Const")
        .getDeclaredField("suPaths").apply { isAccessible = true }.get(null) as Array<String>
}
