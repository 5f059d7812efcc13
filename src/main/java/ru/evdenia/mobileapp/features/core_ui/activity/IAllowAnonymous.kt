/*
 * Marker interface: RunningActivityCounter counts activities that implement it as anonymous, and
 * every other activity as authorized.
 */
package ru.evdenia.mobileapp.features.core_ui.activity

interface IAllowAnonymous
