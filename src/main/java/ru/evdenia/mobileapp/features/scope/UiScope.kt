/*
 * Declares another runtime-retained javax.inject scope annotation, separate from FeatureScope, for
 * tagging scoped bindings.
 */
package ru.evdenia.mobileapp.features.scope

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class UiScope
