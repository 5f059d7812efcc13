/*
 * Turns the status API call into a ResponseResult: a successful HTTP response becomes Success with
 * its body and headers, while any other code or any thrown exception goes through ErrorHandler and
 * comes back as Error.
 */
package ru.evdenia.mobileapp.features.core.model.repository.impl

import ru.evdenia.mobileapp.common.data.ServerModuleStatusDTO
import ru.evdenia.mobileapp.features.core.model.data_source.remote.IServerStatusApi
import ru.evdenia.mobileapp.features.core.model.repository.IServerStatusRepository
import ru.evdenia.mobileapp.manager.data.repositories.error_handling.ErrorHandler
import ru.evdenia.mobileapp.manager.data.repositories.error_handling.ResponseResult

class ServerStatusRepository(
    private val serverStatusApi: IServerStatusApi
): IServerStatusRepository {

    private val errorHandler = ErrorHandler()

    override suspend fun getServerModulesStatus(): ResponseResult<List<ServerModuleStatusDTO>> {
        return try {
            val firstQueryResult = serverStatusApi.getServerModulesStatus()

            // isSuccessful covers codes 200 through 299; any other code falls through to the error
            // body branch.
            if (firstQueryResult.isSuccessful) {
                // A successful response without a body makes the non-null assertion throw, which
                // the catch below returns as an Error.
                val serverModulesStatusList = firstQueryResult.body()!!
                val headers = firstQueryResult.headers()

                return ResponseResult.Success(serverModulesStatusList, headers)
            }

            val error = errorHandler.getError(
                code = firstQueryResult.code(),
                errorBody = firstQueryResult.errorBody()
            )

            ResponseResult.Error(error)
        } catch (e: Exception) {
            val error = errorHandler.getError(e)
            ResponseResult.Error(error)
        }
    }
}
