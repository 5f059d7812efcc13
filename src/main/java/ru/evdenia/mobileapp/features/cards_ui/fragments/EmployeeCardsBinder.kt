/*
 * Adapts the generated FragmentEmployeeCardsBinding bind function to a plain View-to-binding
 * function.
 */
package ru.evdenia.mobileapp.features.cards_ui.fragments

import android.view.View

import ru.evdenia.mobileapp.databinding.FragmentEmployeeCardsBinding

internal object EmployeeCardsBinder : (View) -> FragmentEmployeeCardsBinding by FragmentEmployeeCardsBinding::bind
