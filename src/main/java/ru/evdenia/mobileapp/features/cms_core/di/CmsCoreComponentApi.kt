/*
 * Exposes the CMS request sender to code that depends on this feature.
 */
package ru.evdenia.mobileapp.features.cms_core.di

import ru.evdenia.mobileapp.features.cms_core.sender.ICmsRequestSender

interface CmsCoreComponentApi {

    fun provideCmsRequestSender(): ICmsRequestSender
}
