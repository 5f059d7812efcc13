/*
 * Dagger component that wires CmsModule against the core and CMS-core component APIs and exposes
 * the CMS interactor through CmsComponentApi.
 */
package ru.evdenia.mobileapp.features.cms.di

import dagger.Component
import ru.evdenia.mobileapp.features.cms_core.di.CmsCoreComponentApi
import ru.evdenia.mobileapp.features.core.di.CoreComponentApi
import ru.evdenia.mobileapp.features.scope.FeatureScope

/**
 * Компонент модуля cms
 *
 * Предоставлять [CmsComponentApi]
 */
@FeatureScope
@Component(
    dependencies = [
        CoreComponentApi::class,
        CmsCoreComponentApi::class
    ],
    modules = [CmsModule::class]
)
interface CmsComponent : CmsComponentApi {
}
