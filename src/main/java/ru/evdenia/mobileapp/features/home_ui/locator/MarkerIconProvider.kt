/*
 * Picks and caches the map-marker images for the locator map, one Yandex `ImageProvider` per
 * `TypeMarker`. The four cluster getters return fixed cluster markers. `getImageProvider` turns a
 * point's property codes and flags into a single `TypeMarker`. All of them read through
 * `imageProviderMap`, so each marker's image resource is loaded from the app resources at most
 * once per provider instance and reused on later calls. `performImageProvider` is the only place a
 * new `ImageProvider` is built. `createBitmap` holds a separate resize-from-resource path.
 */
package ru.evdenia.mobileapp.features.home_ui.locator

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.yandex.runtime.image.ImageProvider

import ru.evdenia.mobileapp.features.utils.debug
import ru.evdenia.mobileapp.utils.ViewUtils
import ru.evdenia.yandexMapUtils.map.model.MapPointPropertiesType
import ru.evdenia.yandexMapUtils.map.model.TypeMarker

/**
 * Holds the `Context` for its whole lifetime because resource loading in `performImageProvider`
 * and `createBitmap` needs it on every cache miss, not just at construction.
 */
class MarkerIconProvider(private val context: Context) {

    /**
     * Cache keyed by marker type; `getOrPut` runs its lambda only when the key is absent, so the
     * first request for a type loads the resource and every later request returns that same
     * instance. Entries are never removed, so the map grows to at most one entry per distinct
     * `TypeMarker` requested.
     */
    private val imageProviderMap: MutableMap<TypeMarker, ImageProvider> = mutableMapOf()

    /**
     * Cluster marker for the normal state; cached under `CLUSTER` like the point markers, so
     * repeated cluster redraws reuse one provider.
     */
    fun getNormalClusterImageProvider(): ImageProvider {
        return imageProviderMap.getOrPut(
            TypeMarker.CLUSTER,
            { performImageProvider(TypeMarker.CLUSTER) }
        )
    }

    /**
     * Cluster marker for the disabled state, cached separately under `CLUSTER_DISABLED`.
     */
    fun getDisabledClusterImageProvider(): ImageProvider {
        return imageProviderMap.getOrPut(
            TypeMarker.CLUSTER_DISABLED,
            { performImageProvider(TypeMarker.CLUSTER_DISABLED) }
        )
    }

    /**
     * Cluster marker for the recommended state, cached under `CLUSTER_RECOMMENDED`.
     */
    fun getRecommendedClusterImageProvider(): ImageProvider {
        return imageProviderMap.getOrPut(
            TypeMarker.CLUSTER_RECOMMENDED,
            { performImageProvider(TypeMarker.CLUSTER_RECOMMENDED) }
        )
    }

    /**
     * Despite the getter's name, this resolves and caches the `TRK_CLUSTER` marker.
     */
    fun getPPrPayClusterImageProvider(): ImageProvider {
        return imageProviderMap.getOrPut(
            TypeMarker.TRK_CLUSTER,
            { performImageProvider(TypeMarker.TRK_CLUSTER) }
        )
    }

    /*
    * Retrieve image from resources
    * */
    fun getImageProvider(
        props: List<Int> = listOf(),
        isFavorites: Boolean = false,
        isPetrolPay: Boolean = false,
        isPaymentOnTRK: Boolean = false,
        isAbilityPPay: Boolean = false,
        isManager: Boolean = false,
        isEnabled: Boolean
    ): ImageProvider {
        // Favourites are checked before every other flag, so a favourite point always gets a
        // recommended-style icon. In this branch `isEnabled`, `isPetrolPay`, `isPaymentOnTRK`,
        // `isAbilityPPay` and `isManager` are not read at all.
        if (isFavorites) {
            // RECOMMENDED
            return when {
                // `when` takes the first matching branch, so the combined-property cases sit
                // before the single-property ones. For example, props containing fuel, wash and
                // tire codes stop here and never reach the fuel-only branch. This case and the
                // next both resolve to `AZS_WASH_COMBO_RECOMMENDED`, so they share one cached
                // entry.
                props.contains(MapPointPropertiesType.AZS_STATION.type) &&
                        props.contains(MapPointPropertiesType.WASH_STATION.type) &&
                        props.contains(MapPointPropertiesType.TIRE_STATION.type) -> {
                    imageProviderMap.getOrPut(
                        TypeMarker.AZS_WASH_COMBO_RECOMMENDED,
                        { performImageProvider(TypeMarker.AZS_WASH_COMBO_RECOMMENDED) }
                    )
                }
                props.contains(MapPointPropertiesType.AZS_STATION.type) &&
                        props.contains(MapPointPropertiesType.WASH_STATION.type) -> {
                    imageProviderMap.getOrPut(
                        TypeMarker.AZS_WASH_COMBO_RECOMMENDED,
                        { performImageProvider(TypeMarker.AZS_WASH_COMBO_RECOMMENDED) }
                    )
                }
                // Fuel plus tire without wash lands here. Fuel plus wash plus tire was already
                // taken above.
                props.contains(MapPointPropertiesType.AZS_STATION.type) &&
                        props.contains(MapPointPropertiesType.TIRE_STATION.type) -> {
                    imageProviderMap.getOrPut(
                        TypeMarker.AZS_TIRE_COMBO_RECOMMENDED,
                        { performImageProvider(TypeMarker.AZS_TIRE_COMBO_RECOMMENDED) }
                    )
                }
                // Fuel alone, or fuel with only other codes (say fuel plus gas), ends here. The
                // `isEmpty()` test means the default `props = listOf()` also yields the
                // recommended fuel icon rather than falling to `else`.
                props.contains(MapPointPropertiesType.AZS_STATION.type) || props.isEmpty() -> {
                    imageProviderMap.getOrPut(
                        TypeMarker.FUEL_RECOMMENDED,
                        { performImageProvider(TypeMarker.FUEL_RECOMMENDED) }
                    )
                }
                // Reached only when no fuel code is present, so wash outranks tire and gas. For
                // example, props containing wash and gas codes give `WASH_RECOMMENDED`.
                props.contains(MapPointPropertiesType.WASH_STATION.type) -> {
                    imageProviderMap.getOrPut(
                        TypeMarker.WASH_RECOMMENDED,
                        { performImageProvider(TypeMarker.WASH_RECOMMENDED) }
                    )
                }
                props.contains(MapPointPropertiesType.TIRE_STATION.type) -> {
                    imageProviderMap.getOrPut(
                        TypeMarker.TIRE_RECOMMENDED,
                        { performImageProvider(TypeMarker.TIRE_RECOMMENDED) }
                    )
                }
                // Gas is the lowest-priority property: it decides the icon only when fuel, wash
                // and tire codes are all absent.
                props.contains(MapPointPropertiesType.GAZ_STATION.type) -> {
                    imageProviderMap.getOrPut(
                        TypeMarker.GAZ_RECOMMENDED,
                        { performImageProvider(TypeMarker.GAZ_RECOMMENDED) }
                    )
                }
                else -> imageProviderMap.getOrPut(
                    TypeMarker.FUEL,
                    { performImageProvider(TypeMarker.FUEL) }
                )
            }
        } else {
            // COMMON, TRK OR PPAY
            when {
                (isManager || isPetrolPay) && ((isPaymentOnTRK || isAbilityPPay)) -> {
                    // trk or ppay
                    return when {
                        // The TRK/PPAY branch needs both a role flag (`isManager` or
                        // `isPetrolPay`) and a payment flag (`isPaymentOnTRK` or `isAbilityPPay`).
                        // For example, `isManager = true` with both payment flags false drops to
                        // the common branch below. The property checks repeat the favourites
                        // order, and `isEnabled` then picks the TRK icon or its disabled
                        // counterpart.
                        props.contains(MapPointPropertiesType.AZS_STATION.type) &&
                                props.contains(MapPointPropertiesType.WASH_STATION.type) &&
                                props.contains(MapPointPropertiesType.TIRE_STATION.type) -> {
                            // The three-property and fuel-plus-wash cases both map to
                            // `TRK_AZS_WASH_COMBO` when enabled, so they share one cache entry.
                            if (isEnabled) {
                                imageProviderMap.getOrPut(
                                    TypeMarker.TRK_AZS_WASH_COMBO,
                                    { performImageProvider(TypeMarker.TRK_AZS_WASH_COMBO) }
                                )
                            } else {
                                // Disabled TRK points use the same `_DISABLED` keys as the common
                                // branch, so a disabled TRK point and a disabled ordinary point
                                // get the same cached image.
                                imageProviderMap.getOrPut(
                                    TypeMarker.AZS_WASH_COMBO_DISABLED,
                                    { performImageProvider(TypeMarker.AZS_WASH_COMBO_DISABLED) }
                                )
                            }
                        }
                        props.contains(MapPointPropertiesType.AZS_STATION.type) &&
                                props.contains(MapPointPropertiesType.WASH_STATION.type) -> {
                            if (isEnabled) {
                                imageProviderMap.getOrPut(
                                    TypeMarker.TRK_AZS_WASH_COMBO,
                                    { performImageProvider(TypeMarker.TRK_AZS_WASH_COMBO) }
                                )
                            } else {
                                imageProviderMap.getOrPut(
                                    TypeMarker.AZS_WASH_COMBO_DISABLED,
                                    { performImageProvider(TypeMarker.AZS_WASH_COMBO_DISABLED) }
                                )
                            }
                        }
                        props.contains(MapPointPropertiesType.AZS_STATION.type) &&
                                props.contains(MapPointPropertiesType.TIRE_STATION.type) -> {
                            if (isEnabled) {
                                imageProviderMap.getOrPut(
                                    TypeMarker.TRK_AZS_TIRE_COMBO,
                                    { performImageProvider(TypeMarker.TRK_AZS_TIRE_COMBO) }
                                )
                            } else {
                                imageProviderMap.getOrPut(
                                    TypeMarker.AZS_TIRE_COMBO_DISABLED,
                                    { performImageProvider(TypeMarker.AZS_TIRE_COMBO_DISABLED) }
                                )
                            }
                        }
                        // The empty-list rule applies here too: a TRK point with no property codes
                        // gets `TRK_FUEL` when enabled and `FUEL_DISABLED` otherwise.
                        props.contains(MapPointPropertiesType.AZS_STATION.type) || props.isEmpty() -> {
                            if (isEnabled) {
                                imageProviderMap.getOrPut(
                                    TypeMarker.TRK_FUEL,
                                    { performImageProvider(TypeMarker.TRK_FUEL) }
                                )
                            } else {
                                imageProviderMap.getOrPut(
                                    TypeMarker.FUEL_DISABLED,
                                    { performImageProvider(TypeMarker.FUEL_DISABLED) }
                                )
                            }
                        }
                        props.contains(MapPointPropertiesType.WASH_STATION.type) -> {
                            if (isEnabled) {
                                imageProviderMap.getOrPut(
                                    TypeMarker.TRK_WASH,
                                    { performImageProvider(TypeMarker.TRK_WASH) }
                                )
                            } else {
                                imageProviderMap.getOrPut(
                                    TypeMarker.WASH_DISABLED,
                                    { performImageProvider(TypeMarker.WASH_DISABLED) }
                                )
                            }
                        }
                        props.contains(MapPointPropertiesType.TIRE_STATION.type) -> {
                            if (isEnabled) {
                                imageProviderMap.getOrPut(
                                    TypeMarker.TRK_TIRE,
                                    { performImageProvider(TypeMarker.TRK_TIRE) }
                                )
                            } else {
                                imageProviderMap.getOrPut(
                                    TypeMarker.TIRE_DISABLED,
                                    { performImageProvider(TypeMarker.TIRE_DISABLED) }
                                )
                            }
                        }
                        // As in the other branches, gas counts only when fuel, wash and tire codes
                        // are all absent.
                        props.contains(MapPointPropertiesType.GAZ_STATION.type) -> {
                            if (isEnabled) {
                                imageProviderMap.getOrPut(
                                    TypeMarker.TRK_GAZ,
                                    { performImageProvider(TypeMarker.TRK_GAZ) }
                                )
                            } else {
                                imageProviderMap.getOrPut(
                                    TypeMarker.GAZ_DISABLED,
                                    { performImageProvider(TypeMarker.GAZ_DISABLED) }
                                )
                            }
                        }
                        else -> imageProviderMap.getOrPut(
                            TypeMarker.FUEL,
                            { performImageProvider(TypeMarker.FUEL) }
                        )
                    }
                }
                else -> {
                    // common
                    return when {
                        // Common branch for every non-favourite point that fails the TRK/PPAY
                        // test. Its priority order is the same as the two branches above, and here
                        // `isEnabled` chooses between the plain icon and the `_DISABLED` icon.
                        props.contains(MapPointPropertiesType.AZS_STATION.type) &&
                                props.contains(MapPointPropertiesType.WASH_STATION.type) &&
                                props.contains(MapPointPropertiesType.TIRE_STATION.type) -> {
                            if (isEnabled) {
                                imageProviderMap.getOrPut(
                                    TypeMarker.AZS_WASH_COMBO,
                                    { performImageProvider(TypeMarker.AZS_WASH_COMBO) }
                                )
                            } else {
                                imageProviderMap.getOrPut(
                                    TypeMarker.AZS_WASH_COMBO_DISABLED,
                                    { performImageProvider(TypeMarker.AZS_WASH_COMBO_DISABLED) }
                                )
                            }
                        }
                        // Same outcome as the three-property case above (`AZS_WASH_COMBO` or
                        // `AZS_WASH_COMBO_DISABLED`), so both cases hit one cache entry per state.
                        props.contains(MapPointPropertiesType.AZS_STATION.type) &&
                                props.contains(MapPointPropertiesType.WASH_STATION.type) -> {
                            if (isEnabled) {
                                imageProviderMap.getOrPut(
                                    TypeMarker.AZS_WASH_COMBO,
                                    { performImageProvider(TypeMarker.AZS_WASH_COMBO) }
                                )
                            } else {
                                imageProviderMap.getOrPut(
                                    TypeMarker.AZS_WASH_COMBO_DISABLED,
                                    { performImageProvider(TypeMarker.AZS_WASH_COMBO_DISABLED) }
                                )
                            }
                        }
                        props.contains(MapPointPropertiesType.AZS_STATION.type) &&
                                props.contains(MapPointPropertiesType.TIRE_STATION.type) -> {
                            if (isEnabled) {
                                imageProviderMap.getOrPut(
                                    TypeMarker.AZS_TIRE_COMBO,
                                    { performImageProvider(TypeMarker.AZS_TIRE_COMBO) }
                                )
                            } else {
                                imageProviderMap.getOrPut(
                                    TypeMarker.AZS_TIRE_COMBO_DISABLED,
                                    { performImageProvider(TypeMarker.AZS_TIRE_COMBO_DISABLED) }
                                )
                            }
                        }
                        // An enabled fuel point, or one with an empty props list, gets the plain
                        // `FUEL` marker. The final `else` also returns this same cached entry.
                        props.contains(MapPointPropertiesType.AZS_STATION.type) || props.isEmpty() -> {
                            if (isEnabled) {
                                imageProviderMap.getOrPut(
                                    TypeMarker.FUEL,
                                    { performImageProvider(TypeMarker.FUEL) }
                                )
                            } else {
                                imageProviderMap.getOrPut(
                                    TypeMarker.FUEL_DISABLED,
                                    { performImageProvider(TypeMarker.FUEL_DISABLED) }
                                )
                            }
                        }
                        // Wash without fuel, e.g. props holding only the wash code, gives `WASH`
                        // or `WASH_DISABLED`.
                        props.contains(MapPointPropertiesType.WASH_STATION.type) -> {
                            if (isEnabled) {
                                imageProviderMap.getOrPut(
                                    TypeMarker.WASH,
                                    { performImageProvider(TypeMarker.WASH) }
                                )
                            } else {
                                imageProviderMap.getOrPut(
                                    TypeMarker.WASH_DISABLED,
                                    { performImageProvider(TypeMarker.WASH_DISABLED) }
                                )
                            }
                        }
                        // Tire without fuel or wash gives `TIRE` or `TIRE_DISABLED`.
                        props.contains(MapPointPropertiesType.TIRE_STATION.type) -> {
                            if (isEnabled) {
                                imageProviderMap.getOrPut(
                                    TypeMarker.TIRE,
                                    { performImageProvider(TypeMarker.TIRE) }
                                )
                            } else {
                                imageProviderMap.getOrPut(
                                    TypeMarker.TIRE_DISABLED,
                                    { performImageProvider(TypeMarker.TIRE_DISABLED) }
                                )
                            }
                        }
                        // Gas alone, or gas with codes that match none of the earlier checks,
                        // gives `GAZ` or `GAZ_DISABLED`.
                        props.contains(MapPointPropertiesType.GAZ_STATION.type) -> {
                            if (isEnabled) {
                                imageProviderMap.getOrPut(
                                    TypeMarker.GAZ,
                                    { performImageProvider(TypeMarker.GAZ) }
                                )
                            } else {
                                imageProviderMap.getOrPut(
                                    TypeMarker.GAZ_DISABLED,
                                    { performImageProvider(TypeMarker.GAZ_DISABLED) }
                                )
                            }
                        }
                        else -> imageProviderMap.getOrPut(
                            TypeMarker.FUEL,
                            { performImageProvider(TypeMarker.FUEL) }
                        )
                    }
                }
            }
        }
    }

    /**
     * Only called from inside `getOrPut` lambdas, so for a given marker type it runs once per
     * provider instance, on the first cache miss. The resource id comes from `markerType.icon()`
     * and is passed straight to `ImageProvider.fromResource` along with the held context.
     */
    private fun performImageProvider(
        markerType: TypeMarker
    ): ImageProvider {
        return ImageProvider.fromResource(context, markerType.icon(), true)
    }

    /**
     * Decodes the drawable at full size and then scales it with filtering to `width` by `height`
     * dp. Both sizes go through `ViewUtils.dpToPx` first, so the defaults of 75 by 100 dp become a
     * larger pixel size on denser screens. The returned bitmap is not stored in
     * `imageProviderMap`.
     */
    private fun createBitmap(drawableResId: Int, width: Int = 75, height: Int = 100): Bitmap {
        // Logs each call through the project's `debug` helper; this runs before any decoding.
        debug("createBitmap invoked")
        return Bitmap.createScaledBitmap(
            BitmapFactory.decodeResource(context.resources, drawableResId),
            ViewUtils.dpToPx(context, width), ViewUtils.dpToPx(context, height), true
        )
    }

}
