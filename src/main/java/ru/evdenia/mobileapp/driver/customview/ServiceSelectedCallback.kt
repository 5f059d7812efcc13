/*
 * Lets a list report that a service, by id, was checked or unchecked.
 */
package ru.evdenia.mobileapp.driver.customview

interface ServiceSelectedCallback{
    fun onServiceSelected(serviceId: Int, state: Boolean)
}
