/*
 * Declares an empty presenter class with no members or behaviour.
 */
package ru.evdenia.mobileapp.manager.presentation.slider.presenter

class SliderPresenter
