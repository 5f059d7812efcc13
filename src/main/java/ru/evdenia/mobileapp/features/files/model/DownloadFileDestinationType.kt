/*
 * Destinations for a download; currently the common downloads folder is the only one.
 */
package ru.evdenia.mobileapp.features.files.model

enum class DownloadFileDestinationType {

    COMMON_DOWNLOADS
}
