package ru.evdenia.mobileapp.features.cms.model.response

import com.google.gson.annotations.SerializedName

/**
 * Класс для типа экрана (куда переходить)
 * @param urlService - ссылка на страницу
 * @param targetServiceScreen - кастомный target для конкретизации(куда переходить)
 */
data class TypeScreenResponse(
    @SerializedName("url")
    val urlService: String,

    @SerializedName("target")
    val targetServiceScreen: String,
) {
    /**
     * Matching is exact and case-sensitive: "browser" gives WebView, "local" gives DetailsScreen,
     * any other value gives Unknown.
     */
    val targetScreen: TargetScreen
        get() = when (targetServiceScreen) {
            "browser" -> TargetScreen.WebView
            "local" -> TargetScreen.DetailsScreen
            else -> TargetScreen.Unknown
        }
}
