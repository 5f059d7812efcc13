/*
 * Room row of the notice table keyed by a string id; isRead starts false unless given.
 */
package ru.evdenia.mobileapp.features.domain

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "notice")
data class Notice(
    @PrimaryKey
    var id: String,
    var title: String?,
    var text: String?,
    var dateCreate: String?,
    var isRead: Boolean = false,
    val url: String?,
    val openUrlActionName: String?
)
