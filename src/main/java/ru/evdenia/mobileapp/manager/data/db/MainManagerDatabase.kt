package ru.evdenia.mobileapp.manager.data.db

/**
 * Основная БД
 */
class MainManagerDatabase
