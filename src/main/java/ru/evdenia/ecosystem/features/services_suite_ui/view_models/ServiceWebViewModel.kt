/*
 * A ViewModel with no state or behaviour of its own.
 */
package ru.evdenia.ecosystem.features.services_suite_ui.view_models

import androidx.lifecycle.ViewModel

class ServiceWebViewModel : ViewModel()
