/*
 * Dagger component that combines FilesModule and FilesUseCaseModule with bindings from
 * CoreComponentApi, exposing the result through FilesComponentApi and sharing one instance per
 * component for each @FeatureScope provider.
 */
package ru.evdenia.mobileapp.features.files.di

import dagger.Component
import ru.evdenia.mobileapp.features.core.di.CoreComponentApi
import ru.evdenia.mobileapp.features.scope.FeatureScope

@FeatureScope
@Component(
    modules = [
        FilesModule::class,
        FilesUseCaseModule::class
    ],
    dependencies = [CoreComponentApi::class]
)
interface FilesComponent : FilesComponentApi {

}
