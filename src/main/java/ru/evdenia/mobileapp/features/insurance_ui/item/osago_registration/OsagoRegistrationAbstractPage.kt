/*
 * Base for OSAGO registration pages, shown as FastAdapter binding items, which each report whether
 * their input is valid.
 */
package ru.evdenia.mobileapp.features.insurance_ui.item.osago_registration

import androidx.viewbinding.ViewBinding

import com.mikepenz.fastadapter.binding.AbstractBindingItem

abstract class OsagoRegistrationAbstractPage<Binding : ViewBinding> :
    AbstractBindingItem<Binding>() {
    abstract fun validate(): Boolean
}
