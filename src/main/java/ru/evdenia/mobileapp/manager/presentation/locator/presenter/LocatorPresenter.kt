/*
 * Declares an empty presenter class that has no members or behaviour.
 */
package ru.evdenia.mobileapp.manager.presentation.locator.presenter

class LocatorPresenter
