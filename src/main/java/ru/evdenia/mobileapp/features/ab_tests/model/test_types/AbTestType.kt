package ru.evdenia.mobileapp.features.ab_tests.model.test_types

/**
 * One A/B test the app knows: the server code of the test and the variant used while the user is
 * in none.
 */
abstract class AbTestType(
    val code: String,
    val defaultVariantName: String
)
