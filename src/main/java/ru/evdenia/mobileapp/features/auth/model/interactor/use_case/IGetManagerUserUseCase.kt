/*
 * A single suspend query that returns the manager User from the manager objects package.
 */
package ru.evdenia.mobileapp.features.auth.model.interactor.use_case

import ru.evdenia.mobileapp.manager.objects.User

interface IGetManagerUserUseCase {
    suspend fun getManagerUser(): User
}
