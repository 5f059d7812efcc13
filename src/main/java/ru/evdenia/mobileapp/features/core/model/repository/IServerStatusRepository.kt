/*
 * Contract for fetching module statuses wrapped in a ResponseResult carrying either data or an
 * error.
 */
package ru.evdenia.mobileapp.features.core.model.repository

import ru.evdenia.mobileapp.common.data.ServerModuleStatusDTO
import ru.evdenia.mobileapp.manager.data.repositories.error_handling.ResponseResult

interface IServerStatusRepository {

    suspend fun getServerModulesStatus(): ResponseResult<List<ServerModuleStatusDTO>>

}
