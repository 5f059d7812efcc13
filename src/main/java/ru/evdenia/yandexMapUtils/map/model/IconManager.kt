/*
 * Turns TypeMarker values into MapKit image providers and styles the user-location layer for two
 * modes. getIco reads each marker's drawable id from TypeMarker.icon() and, for selected states,
 * passes it through bigImage to get an enlarged bitmap. Both public setters replace the composite
 * icon layer named "arrow" on the user location arrow and then configure the accuracy circle, so
 * whichever is called last sets the look.
 */
package ru.evdenia.yandexMapUtils.map.model

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.PointF
import com.yandex.mapkit.geometry.Circle
import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.map.RotationType
import com.yandex.mapkit.user_location.UserLocationView
import com.yandex.runtime.image.ImageProvider
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.utils.toDp

class IconManager {

    /**
     * Only the listed SELECT and RECOMMENDED_SELECT states are enlarged, while DISABLED_SELECT
     * states fall to the else branch and keep the resource's own size. For example, WASH_SELECT
     * becomes a scaled bitmap of map_wash_select_marker, but WASH_DISABLED_SELECT is loaded as it
     * is.
     */
    private fun getIco(context: Context, typeMarker: TypeMarker): ImageProvider {
        return when (typeMarker) {
            // Selected markers are drawn from an enlarged bitmap
            TypeMarker.FUEL_SELECT,
            TypeMarker.GAZ_SELECT,
            TypeMarker.WASH_SELECT,
            TypeMarker.TIRE_SELECT,
            TypeMarker.AZS_TIRE_COMBO_SELECT,
            TypeMarker.AZS_WASH_COMBO_SELECT,
            TypeMarker.TRK_FUEL_SELECT,
            TypeMarker.TRK_GAZ_SELECT,
            TypeMarker.TRK_WASH_SELECT,
            TypeMarker.TRK_TIRE_SELECT,
            TypeMarker.TRK_AZS_TIRE_COMBO_SELECT,
            TypeMarker.TRK_AZS_WASH_COMBO_SELECT,
            TypeMarker.GAZ_RECOMMENDED_SELECT,
            TypeMarker.FUEL_RECOMMENDED_SELECT,
            TypeMarker.WASH_RECOMMENDED_SELECT,
            TypeMarker.TIRE_RECOMMENDED_SELECT,
            TypeMarker.AZS_TIRE_COMBO_RECOMMENDED_SELECT,
            TypeMarker.AZS_WASH_COMBO_RECOMMENDED_SELECT ->
                ImageProvider.fromBitmap(bigImage(typeMarker.icon(), context))

            else -> ImageProvider.fromResource(context, typeMarker.icon())
        }
    }

    /**
     * Decodes the drawable into a bitmap and resizes it to 75 by 100 units passed through toDp,
     * with filtering on to smooth the scaling. The source aspect ratio is not kept.
     */
    private fun bigImage(imageLink: Int, context: Context): Bitmap {
        val width = 75.toDp(context)
        val height = 100.toDp(context)
        val bMap = BitmapFactory.decodeResource(context.resources, imageLink);
        return Bitmap.createScaledBitmap(bMap, width, height, true);
    }

    fun setNavigatorUserIcon(context: Context, userLocationView: UserLocationView) {
        val pinIcon: ImageProvider =
            ImageProvider.fromResource(context, R.drawable.arrow_navigator)
        // Reusing the key "arrow" replaces the layer that setDefaultUserIcon sets instead of
        // adding a second one.
        val compositeIcon = userLocationView.arrow.useCompositeIcon()
        compositeIcon.setIcon(
            "arrow",
            pinIcon, IconStyle().setAnchor(PointF(0.5f, 0.5f))
                .setRotationType(RotationType.ROTATE)
                .setZIndex(1f)
                .setScale(0.5f)
        )
        userLocationView.accuracyCircle.strokeColor = context.resources.getColor(R.color.colorBlueCircleAlpha)
        userLocationView.accuracyCircle.fillColor = context.resources.getColor(R.color.colorBlueCircleAlpha)
        userLocationView.accuracyCircle.isGeodesic = true
        userLocationView.accuracyCircle.strokeWidth = 0f
        // Keeps the current centre but sets the radius to zero, which together with the zero
        // stroke width leaves no visible ring.
        userLocationView.accuracyCircle.geometry = Circle(
            userLocationView.accuracyCircle.geometry.center, 0f
        )
    }

    fun setDefaultUserIcon(context: Context, userLocationView: UserLocationView) {
        val compositeIcon = userLocationView.arrow.useCompositeIcon()
        compositeIcon.setIcon(
            "arrow",
            ImageProvider.fromResource(context, R.drawable.ic_my_location), IconStyle().setAnchor(
                PointF(0.5f, 0.5f)
            )
                .setRotationType(RotationType.ROTATE)
                .setZIndex(1f)
                .setScale(2f)
        )
        // Only visibility changes here. setNavigatorUserIcon restyles the circle but never sets
        // isVisible back to true.
        userLocationView.accuracyCircle.isVisible = false
    }
}
