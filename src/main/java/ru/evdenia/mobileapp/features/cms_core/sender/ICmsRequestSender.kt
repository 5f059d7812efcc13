/*
 * Sends a CmsRequest and returns the response decoded into the requested class, declaring
 * IOException.
 */
package ru.evdenia.mobileapp.features.cms_core.sender

import ru.evdenia.mobileapp.features.cms_core.model.CmsRequest
import java.io.IOException
import kotlin.reflect.KClass

interface ICmsRequestSender {

    @Throws(IOException::class)
    suspend fun <T : Any> sendCmsRequest(cmsRequest: CmsRequest, responseClazz: KClass<T>): T
}
