/*
 * Form state that can produce another IFormData from itself through obtain().
 */
package ru.evdenia.mobileapp.features.utils.filter

interface IFormData {
    @Suppress("UNCHECKED_CAST")
    fun obtain(): IFormData
}
