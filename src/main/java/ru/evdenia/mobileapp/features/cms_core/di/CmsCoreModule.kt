/*
 * Wires the CMS request pipeline. The Retrofit instance qualified as RETROFIT_TYPE_CMS becomes an
 * IRetrofitRequestSender. That sender and a RetrofitCmsParamsAdapter feed a
 * DirectusCmsRequestSender, exposed as ICmsRequestSender. Every binding is FeatureScope, so one
 * component hands out single shared instances.
 */
package ru.evdenia.mobileapp.features.cms_core.di

import dagger.Module
import dagger.Provides
import javax.inject.Named
import retrofit2.Retrofit
import ru.evdenia.mobileapp.features.cms_core.IRetrofitRequestSender
import ru.evdenia.mobileapp.features.cms_core.params_adapter.ICmsParamsAdapter
import ru.evdenia.mobileapp.features.cms_core.params_adapter.impl.RetrofitCmsParamsAdapter
import ru.evdenia.mobileapp.features.cms_core.sender.ICmsRequestSender
import ru.evdenia.mobileapp.features.cms_core.sender.impl.DirectusCmsRequestSender
import ru.evdenia.mobileapp.features.scope.FeatureScope

@Module
class CmsCoreModule {

    @Provides
    @FeatureScope
    fun provideCmsRequestSender(
        retrofitRequestSender: IRetrofitRequestSender,
        paramsAdapter: ICmsParamsAdapter<RetrofitCmsParamsAdapter.RequestParams>
    ): ICmsRequestSender {
        // Adapter and sender must agree on RequestParams, which the generic type argument
        // enforces.
        return DirectusCmsRequestSender(
            paramsAdapter = paramsAdapter,
            requestSender = retrofitRequestSender
        )
    }

    @Provides
    @FeatureScope
    fun provideRetrofitRequestSender(
        @Named("RETROFIT_TYPE_CMS") retrofit: Retrofit
    ): IRetrofitRequestSender {
        // Retrofit generates the implementation of the interface's annotated GET method.
        return retrofit.create(IRetrofitRequestSender::class.java)
    }

    @Provides
    @FeatureScope
    fun provideCmsParamsAdapter(): ICmsParamsAdapter<RetrofitCmsParamsAdapter.RequestParams> {
        return RetrofitCmsParamsAdapter()
    }
}
