/*
 * Declares two calls that show and hide a bottom menu.
 */
package ru.evdenia.mobileapp.features.core_ui

interface IBottomMenuController {
    fun showMenu()
    fun hideMenu()
}
