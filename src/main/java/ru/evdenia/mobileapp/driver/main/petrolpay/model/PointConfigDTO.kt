/*
 * Carries a point's configuration as Serializable data: its gas columns, any error, flags for
 * taking the pistol or ordering first, limits, the point itself and a postpay flag.
 */
package ru.evdenia.mobileapp.driver.main.petrolpay.model

import java.io.Serializable

import ru.evdenia.mobileapp.driver.data.entity.Point
import ru.evdenia.mobileapp.features.payments.model.data_source.dto.PPayError

class PointConfigDTO(
        var pointId: String,
        var gasColumns: List<GasColumnDTO>? = null,
        var error: PPayError? = null,
        var takePistolBefore: Boolean = false,
        var orderBefore: Boolean = false,
        var limits: TrkOrderParamLimits? = null,
        var point: Point? = null,
        var postpay: Boolean? = false
) : Serializable
