/*
 * Adapts the generated FragmentCompanyCardsBinding bind function to a plain View-to-binding
 * function.
 */
package ru.evdenia.mobileapp.features.cards_ui.fragments

import android.view.View

import ru.evdenia.mobileapp.databinding.FragmentCompanyCardsBinding

internal object CompanyCardsBinder : (View) -> FragmentCompanyCardsBinding by FragmentCompanyCardsBinding::bind
