package ru.evdenia.mobileapp.features.home_ui.manager.fragment

/**
 * Top-level consts compile to static final fields. Code that uses them has the string inlined, so
 * a change only takes effect after recompiling that code.
 */
const val TERMS_OF_USE =
    "https://fuelcards.example/assets/d1d3a871-5435-4cce-9ec7-121299ce7d59/tarif-digital-vk-12-23.pdf"
const val BENZUBER_LOYALTY_PROGRAM = "https://loyalty.example/l1/"
const val NEW_YEAR_PROMO_URL = "https://promo.fuelcards.example/"
const val REPAIR_SERVICE_URL = "https://fleet-service.example/sign-in-phone"
const val ADD_REPAIR_SERVICE_URL = "https://www.fuelcards.example/services/service/"
const val TELEGRAM_URL = "https://t.me/example_channel"
const val PERSONAL_OFFICE_URL = "https://online.fuelcards.example/"
