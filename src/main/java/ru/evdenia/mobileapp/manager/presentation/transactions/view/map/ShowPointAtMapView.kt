/*
 * Embeds a Yandex map in a layout that can sit inside a scrolling parent, and shows a marked point
 * on it. Touches on the map are reported through ScrollViewStateChanged. The parent can then stop
 * scrolling while a finger is down and resume it on release or cancel. The map's start and stop
 * calls are tied to window attach and detach, so the host needs no extra lifecycle wiring.
 */
package ru.evdenia.mobileapp.manager.presentation.transactions.view.map

import android.content.Context
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent

import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.mapview.MapView
import com.yandex.runtime.image.ImageProvider

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.common.ResourceManager
import ru.evdenia.mobileapp.databinding.TransactionMapBinding
import ru.evdenia.mobileapp.utils.Logger

class ShowPointAtMapView(context: Context, private val attrs: AttributeSet): MapView(context, attrs) {

    /**
     * Inflated with this view as parent, so the bound layout is added as a child during
     * construction.
     */
    private val binding : TransactionMapBinding = TransactionMapBinding.inflate(LayoutInflater.from(context), this, true)
    var callback: ScrollViewStateChanged? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Getting both height and width as measured (match parent)
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
            MeasureSpec.getSize(heightMeasureSpec)
        )
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun showPoint(latitude: Double, longitude: Double) {
        val point = Point(latitude, longitude)
        // Centers the camera on the point at zoom 13 with zero azimuth and tilt; each call also
        // adds another placemark without removing earlier ones.
        binding.yandexMap.map.move(CameraPosition(point, 13.0f, 0.0f, 0.0f))
        binding.yandexMap.map.mapObjects.addPlacemark(point, ImageProvider.fromBitmap(
            BitmapFactory.decodeResource(ResourceManager.appContext.resources, R.drawable.map_azs_select_marker)))
    }

    /**
     * Replaces any earlier callback; only one listener is kept.
     */
    fun addDragListener(callback: ScrollViewStateChanged) {
        this.callback = callback
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // A null event is treated as ACTION_DOWN, so it disables parent scrolling; MOVE and other
        // actions change nothing.
        when (ev?.action ?: MotionEvent.ACTION_DOWN) {
            MotionEvent.ACTION_DOWN -> callback?.onScrollDisabled()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> callback?.onScrollEnabled()
        }
        super.dispatchTouchEvent(ev)
        // The event is always reported as handled, whatever the superclass returned.
        return true
    }

    override fun onAttachedToWindow() {
        Logger.log(this, "Attached.")
        super.onAttachedToWindow()
        // The map view is started first, then the shared MapKit instance; detach stops them in the
        // same order before the superclass runs.
        binding.yandexMap?.onStart()
        MapKitFactory.getInstance().onStart()
    }

    override fun onDetachedFromWindow() {
        Logger.log(this, "Detached.")
        binding.yandexMap?.onStop()
        MapKitFactory.getInstance().onStop()
        super.onDetachedFromWindow()
    }
}
