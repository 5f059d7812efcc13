// Stand-in for the map SDK's com.yandex.runtime.image.ImageProvider (not served by any registry): called members only.
package com.yandex.runtime.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

/** Supplies a marker image; the bitmap is decoded on first use. */
abstract class ImageProvider {
    abstract val id: String
    abstract val image: Bitmap?

    companion object {
        @JvmStatic
        @JvmOverloads
        fun fromResource(context: Context, resourceId: Int, cacheable: Boolean = false): ImageProvider =
            object : ImageProvider() {
                override val id = "resource:$resourceId"
                override val image: Bitmap? by lazy { BitmapFactory.decodeResource(context.resources, resourceId) }
            }

        @JvmStatic
        fun fromBitmap(bitmap: Bitmap): ImageProvider = object : ImageProvider() {
            override val id = "bitmap:${System.identityHashCode(bitmap)}"
            override val image: Bitmap? = bitmap
        }
    }
}
