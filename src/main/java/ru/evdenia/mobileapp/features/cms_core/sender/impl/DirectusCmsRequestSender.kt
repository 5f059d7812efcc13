/*
 * Sends a CmsRequest in three steps. The adapter maps it to a path and query map,
 * IRetrofitRequestSender issues the call, and Gson parses the JSON body into the caller's class.
 */
package ru.evdenia.mobileapp.features.cms_core.sender.impl

import com.google.gson.Gson
import ru.evdenia.mobileapp.features.cms_core.IRetrofitRequestSender
import ru.evdenia.mobileapp.features.cms_core.model.CmsRequest
import ru.evdenia.mobileapp.features.cms_core.params_adapter.ICmsParamsAdapter
import ru.evdenia.mobileapp.features.cms_core.params_adapter.impl.RetrofitCmsParamsAdapter
import ru.evdenia.mobileapp.features.cms_core.sender.ICmsRequestSender
import java.io.IOException
import kotlin.reflect.KClass

class DirectusCmsRequestSender(
    private val paramsAdapter: ICmsParamsAdapter<RetrofitCmsParamsAdapter.RequestParams>,
    private val requestSender: IRetrofitRequestSender,
) : ICmsRequestSender {

    /**
     * One Gson instance with default settings is reused for every response decode.
     */
    private val gson = Gson()

    @Throws(IOException::class)
    override suspend fun <T : Any> sendCmsRequest(cmsRequest: CmsRequest, responseClazz: KClass<T>): T {
        val requestParams = paramsAdapter.adapt(cmsRequest)
        val responseBody =
            requestSender.makeRequest(requestParams.path, requestParams.queryMap)
        val responseString = responseBody.string()
        // Parsing goes through the erased Java class, so Gson cannot see any generic type
        // arguments of T.
        return gson.fromJson(responseString, responseClazz.java)
    }
}
