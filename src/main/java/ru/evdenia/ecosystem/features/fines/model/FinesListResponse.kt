package ru.evdenia.ecosystem.features.fines.model

import com.google.gson.annotations.SerializedName

/**
 * Описывает формат получаемого ответа от сервера
 * по поводу списка штрафов
 */
data class FinesListResponse(
    /**
     * Список штрафов
     */
    @SerializedName("finesList")
    val finesList: List<FinesResponse>,
    /**
     * Количество штрафов
     */
    @SerializedName("count")
    val length: Int
)
