package ru.evdenia.mobileapp.features.domain

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import ru.evdenia.mobileapp.features.auth.model.UserRole

/**
 * phone, accountName and userRole are required; card fields and name may be null.
 */
@Entity(tableName = "accounts")
data class Account(
    @ColumnInfo(name = "account_name")
    val accountName: String, // название аккаунта
    @ColumnInfo(name = "card_number")
    val cardNumber: String?, // карта - необех. параметр для первоначального добавления
    @ColumnInfo(name = "card_name")
    val cardName: String?, // название карты
    @ColumnInfo(name = "name")
    val name: String?, // имя пользователя
    @ColumnInfo(name = "phone")
    val phone: String, // логин - обяз. параметр для первоначального добавления способа идентификации
    @ColumnInfo(name = "is_auth") // true - идент-я через SMS, false - идент-я через пароль
    val phoneIsVerified: Boolean, // способ аутентификации
    @ColumnInfo(name = "user_role")
    val userRole: String, // роль для net_id пользователя
    @ColumnInfo(name = "is_main")
    var isMain: Boolean, // если это основной профиль
    @ColumnInfo(name = "is_current")
    var isCurrent: Boolean //текущий выбранный пользователь
) {
    /**
     * Room assigns the id on insert; 0 means the row is not stored yet.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var internalId = 0L

    /**
     * Parsed again from the stored userRole string on every read.
     */
    val userRoleEnum: UserRole
        get() = UserRole.parse(userRole)
}
