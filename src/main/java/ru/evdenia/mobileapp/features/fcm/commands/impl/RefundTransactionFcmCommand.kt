/*
 * Handles refund pushes exactly as DebtTransactionFcmCommand does. The class adds no members of
 * its own and passes all four constructor arguments straight to that parent.
 */
package ru.evdenia.mobileapp.features.fcm.commands.impl

import android.content.Context

import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor
import ru.evdenia.mobileapp.features.core_ui.activity.IRunningActivityCounter
import ru.evdenia.mobileapp.features.fcm.commands.FcmMessage

class RefundTransactionFcmCommand(
    fcmMessage: FcmMessage,
    context: Context,
    accountInteractor: IAccountInteractor,
    runningActivityCounter: IRunningActivityCounter
) : DebtTransactionFcmCommand(
    fcmMessage,
    context,
    accountInteractor,
    runningActivityCounter
)
