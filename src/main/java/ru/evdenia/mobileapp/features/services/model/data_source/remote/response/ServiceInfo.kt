/*
 * Service record returned by the services API and deserialized by Gson. The JSON key idClientUsl
 * is stored in serviceId, and state is kept as a raw nullable string.
 */
package ru.evdenia.mobileapp.features.services.model.data_source.remote.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ru.evdenia.mobileapp.features.domain.ServiceStatus

data class ServiceInfo(
    @SerializedName("autoEnablingAllowed") val autoEnablingAllowed: Boolean,
    @SerializedName("idClientUsl") val serviceId: String,
    @SerializedName("state") val state: String?,
    @SerializedName("requestId") val requestId: String?,
    @SerializedName("enabled") val enabled: Boolean,
): Serializable {
    /**
     * Runs the raw state through ServiceStatus.parse again on each call.
     */
    fun getServiceStatus(): ServiceStatus {
        return ServiceStatus.parse(state)
    }
}
