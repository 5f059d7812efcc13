package ru.evdenia.mobileapp.driver.other.network.jsonData.transaction;

/**
 * The list a company card stands in. The server sends and takes the constant names.
 */
public enum ListType {
    MAIN,
    ARCHIVE,
    POSTPONED
}
