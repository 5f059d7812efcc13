/*
 * Reduces the repository's module status list to the single entry with status 0 and the lowest
 * priority value, or null.
 */
package ru.evdenia.mobileapp.features.core.model.interactor.impl

import ru.evdenia.mobileapp.common.data.ServerModuleStatusDTO
import ru.evdenia.mobileapp.features.core.model.interactor.IServerStatusInteractor
import ru.evdenia.mobileapp.features.core.model.repository.IServerStatusRepository
import ru.evdenia.mobileapp.manager.data.repositories.error_handling.ResponseResult

class ServerStatusInteractor(
    private val serverStatusRepository: IServerStatusRepository
): IServerStatusInteractor {

    override suspend fun checkServerStatusWork(): ServerModuleStatusDTO? {
        val serverStatusList = serverStatusRepository.getServerModulesStatus()

        // A failed request yields null, the same as a list with no status 0 entry.
        return if (serverStatusList is ResponseResult.Success) {
            val brokenServerList = serverStatusList.data.filter { it.status == 0 }

            // The sort is stable, so on tied priorities the earliest entry in server order wins.
            brokenServerList.sortedBy { it.getPriority() }.firstOrNull()
        } else null
    }
}
