/*
 * Joins the back-press and fragment-destroyed callbacks into one type for implementers.
 */
package ru.evdenia.mobileapp.legacy_port

interface ILegacyFragmentPort:
    ILegacyOnFragmentDestroyedCallback,
    ILegacyOnBackPressedCallback
