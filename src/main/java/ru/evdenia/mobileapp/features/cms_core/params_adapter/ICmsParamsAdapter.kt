/*
 * Converts a CmsRequest into a transport-specific parameter object of type T.
 */
package ru.evdenia.mobileapp.features.cms_core.params_adapter

import ru.evdenia.mobileapp.features.cms_core.model.CmsRequest

interface ICmsParamsAdapter<T> {
    fun adapt(cmsRequest: CmsRequest): T
}
