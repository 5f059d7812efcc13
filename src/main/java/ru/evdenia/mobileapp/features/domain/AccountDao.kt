/*
 * Room queries on the accounts table, which keeps its current account as a flag column rather than
 * a separate setting.
 */
package ru.evdenia.mobileapp.features.domain

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface AccountDao {
    @Insert
    fun add(account: Account?): Long

    @Insert
    fun addAll(accounts: List<Account?>?): List<Long?>?

    @Query("SELECT * FROM accounts WHERE is_current = 1")
    fun getCurrentAccount(): Account?

    @Query("SELECT * FROM accounts WHERE account_name = :accountName")
    fun getByAccountName(accountName: String?): Account?

    @Query("DELETE FROM accounts WHERE id = :internalId")
    fun deleteByInternalId(internalId: Long)

    @Query("SELECT * FROM accounts")
    fun getAll(): MutableList<Account>

    @Update
    fun updateAccount(account: Account?)

    /**
     * Renames every row that shares this phone and role, not one row.
     */
    @Query("UPDATE accounts SET account_name = :name WHERE phone = :phone AND user_role = :userRole")
    fun updateAccountName(name: String, phone: String, userRole: String)

    @Query("UPDATE accounts SET user_role = :userRole WHERE account_name = :accountName AND phone = :phone")
    fun updateAccountRoleByAccountNameAndPhone(accountName: String?, phone: String?, userRole: String?)

    @Query("UPDATE accounts SET is_current = 0 WHERE is_current = 1")
    fun resetCurrentAccount()

    /**
     * Only raises the flag, so the earlier current row keeps is_current = 1 unless
     * resetCurrentAccount runs first.
     */
    @Query("UPDATE accounts SET is_current = 1 WHERE account_name = :accountName")
    fun setCurrentAccountByAccountName(accountName: String?)

    @Query("UPDATE accounts SET is_current = 1 WHERE id = :internalId")
    fun setCurrentAccountByInternalId(internalId: Long)

    /**
     * Matches the stored role text against this literal exactly.
     */
    @Query("SELECT * FROM accounts WHERE user_role='EMPLOYEE_BY_PHONE'")
    fun getEmployeeAccounts(): List<Account>

    /**
     * Gives the id of one row with that phone, not a boolean.
     */
    @Query("SELECT id FROM accounts WHERE phone=:phone LIMIT 1")
    fun isExistByPhone(phone: String): Long

    /**
     * Returns how many rows were deleted.
     */
    @Query("DELETE FROM accounts")
    fun deleteAll(): Int

    /**
     * Changes the card on whichever rows are flagged current.
     */
    @Query("UPDATE accounts SET card_number=:cardNumber, card_name=:cardName WHERE is_current = 1")
    fun updateCurrentAccountCardNumber(cardNumber: String?, cardName: String?)
}
