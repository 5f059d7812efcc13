/*
 * Encodes a string as a CODE_128 barcode with ZXing and paints it into an ARGB_8888 bitmap. The
 * context passed at construction supplies the bar and background colours from app resources.
 * Encoding failure yields null instead of a bitmap.
 */
package ru.evdenia.mobileapp.driver.main.petrolpay.mainFragment

import android.content.Context
import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix
import ru.evdenia.mobileapp.R

class EAN128CodeBuilderKt(mContext: Context) {

    internal var bitmap: Bitmap? = null
    /**
     * Set once in init from the constructor argument and dereferenced with !! for every pixel, so
     * it must stay non-null while encoding.
     */
    var context: Context?

    fun textToImageEncode(value: String, width: Int = BARCODE_WIDTH, height: Int = BARCODE_HEIGHT) :
            Bitmap? {
        val bitMatrix: BitMatrix
        // An IllegalArgumentException from the writer ends the method with null, so callers must
        // handle a missing barcode.
        bitMatrix = try {
            MultiFormatWriter().encode(
                value,
                BarcodeFormat.CODE_128,
                width,
                height,
                null
            )
        } catch (e: IllegalArgumentException) {
            return null
        }
        // Pixels are stored row by row, one Int colour per matrix cell.
        val pixels = IntArray(bitMatrix.width * bitMatrix.height)
        for (y in 0 until bitMatrix.height) {
            // Start index of row y in the flat array; with the default 800-wide matrix, row 2
            // starts at 1600.
            val offset = y * bitMatrix.width
            for (x in 0 until bitMatrix.width) {
                pixels[offset + x] = if (bitMatrix.get(
                        x,
                        y
                    )
                ) context!!.resources.getColor(
                    R.color.blackBarCode,
                    null
                ) else context!!.resources.getColor(
                    R.color.whiteBarCode,
                    null
                )
            }
        }
        val bitmap =
            Bitmap.createBitmap(bitMatrix.width, bitMatrix.height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, bitMatrix.width, 0, 0, bitMatrix.width, bitMatrix.height)
        return bitmap
    }

    companion object {
        /**
         * Defaults used when the caller gives no width or height.
         */
        const val BARCODE_WIDTH = 800
        const val BARCODE_HEIGHT = 250
    }

    init {
        context = mContext
    }
}
