/*
 * Maps a FinesListResponse to FinesListDto, converting every fine and passing length through
 * unchanged.
 */
@file:JvmName("FinesListDtoKt")

package ru.evdenia.ecosystem.features.fines_ui.model

import ru.evdenia.ecosystem.features.fines.model.FinesListResponse

fun FinesListResponse.mapTo(): FinesListDto = FinesListDto(
    finesList = finesList.mapTo(),
    length = length
)
