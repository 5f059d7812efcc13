/*
 * Runs the SMS User Consent flow for a fragment. Construction starts a consent request filtered by
 * sender. The received broadcast launches the consent screen through the fragment. The message
 * text is later passed to fetchSmsCode, which reduces it to digits for the listener.
 */
package ru.evdenia.mobileapp.features.core_ui

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SmsVerificationReceiver(
    private val fragment: Fragment,
    private val codeListener: (String) -> Unit
) : BroadcastReceiver() {
    /**
     * requireContext throws if the fragment is not attached, so build this only while attached.
     */
    private val smsRetrieverClient: SmsRetrieverClient = SmsRetriever.getClient(fragment.requireContext())

    init {
        // Starts listening at construction, so creating the receiver issues the request.
        smsRetrieverClient.startSmsUserConsent(SMS_SENDER_NAME)
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.extras
            // Expects the status extra; a null there makes this cast throw.
            val smsRetrieverStatus = extras?.get(SmsRetriever.EXTRA_STATUS) as Status

            if (smsRetrieverStatus.statusCode == CommonStatusCodes.SUCCESS) {
                val consentIntent = extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)

                if (consentIntent != null) {
                    try {
                        // The result comes back to the fragment's onActivityResult under
                        // SMS_CONSENT_REQUEST; a missing consent activity is silently ignored.
                        fragment.startActivityForResult(consentIntent, SMS_CONSENT_REQUEST)
                    } catch (e: ActivityNotFoundException) {
                    }
                }
            }
        }
    }

    fun fetchSmsCode(message: String) {
        // Keeps only ASCII digits, so "Code: 12-34" becomes "1234"; text with no digits yields an
        // empty string.
        val code = message.replace("[^0-9]".toRegex(), "")
        codeListener(code)
    }

    companion object {
        const val SMS_CONSENT_REQUEST = 100
        private const val SMS_SENDER_NAME = "PPR"
    }
}
