package ru.evdenia.yandexMapUtils.cluster.model;

/**
 * A point that the map's clustering groups by its position; title and snippet may be null.
 */
public interface ClusterItem {
    double getLatitude();

    double getLongitude();

    String getTitle();

    String getSnippet();
}
