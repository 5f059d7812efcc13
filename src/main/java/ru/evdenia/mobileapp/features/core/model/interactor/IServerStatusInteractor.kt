/*
 * Contract that yields one server module status, or null.
 */
package ru.evdenia.mobileapp.features.core.model.interactor

import ru.evdenia.mobileapp.common.data.ServerModuleStatusDTO

interface IServerStatusInteractor {

    suspend fun checkServerStatusWork(): ServerModuleStatusDTO?

}
