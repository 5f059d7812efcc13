/*
 * String constants for a user-type key and its three values.
 */
package ru.evdenia.mobileapp.common.data

const val TYPE_USER = "typeUser"
const val DRIVER = "driver"
const val MANAGER = "manager"
const val PPRPAY = "pprpay"
