/*
 * Serializable status record for one server module; its id is matched against ServerStatusType
 * names to give a priority.
 */
package ru.evdenia.mobileapp.common.data

import java.io.Serializable

class ServerModuleStatusDTO(
    val id: String,
    val title: String,
    val description: String,
    val secondsUntilEnds: Long,
    val status: Int,
    val timeEnd: Long
) : Serializable {

    /**
     * Exact, case-sensitive match; "lk" or any unlisted name yields UNKNOWN.
     */
    fun parse(serverName: String): ServerStatusType {
        for (serverStatusType in ServerStatusType.values()) {
            if (serverStatusType.serverName == serverName) {
                return serverStatusType
            }
        }
        return ServerStatusType.UNKNOWN
    }

    /**
     * For example, id "DB" gives 0 and an unknown id gives 4.
     */
    fun getPriority(): Int {
        return parse(id).priority
    }
}
