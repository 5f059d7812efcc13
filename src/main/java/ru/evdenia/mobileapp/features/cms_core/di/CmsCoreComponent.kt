/*
 * Dagger component for the CMS feature scope, built from CmsCoreModule and needing a
 * CoreComponentApi instance at build time.
 */
package ru.evdenia.mobileapp.features.cms_core.di

import dagger.Component
import ru.evdenia.mobileapp.features.core.di.CoreComponentApi
import ru.evdenia.mobileapp.features.scope.FeatureScope

@FeatureScope
@Component(modules = [CmsCoreModule::class], dependencies = [CoreComponentApi::class])
interface CmsCoreComponent: CmsCoreComponentApi
