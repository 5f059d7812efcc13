/*
 * Shows a bottom sheet with three messenger buttons that each open a support chat in the matching
 * app. Each button builds a ChatData and passes it to tryOpenMessenger. That method logs a click
 * event and checks whether the package is installed. It then either launches a view intent tied to
 * that package or offers a dialog linking to the app's store page. The sheet should be built
 * through createInstance, which supplies its layout and title in the arguments bundle.
 */
package ru.evdenia.mobileapp.features.home_ui.common.fragment

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.BottomSheetChatLinksBinding
import ru.evdenia.mobileapp.features.analytics.trackAnalyticEvent
import ru.evdenia.mobileapp.features.analytics.events.ElementClickEvent
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseBottomSheetDialogFragment
import ru.evdenia.mobileapp.features.core_ui.navigation.AppNavigator

class ChatLinksBottomSheetFragment : BaseBottomSheetDialogFragment() {
    private lateinit var binding: BottomSheetChatLinksBinding

    /**
     * The binding expects contentView to come from the layout named in createInstance. The top
     * handle is hidden and the divider shown.
     */
    override fun onContentViewInflated(contentView: View) {
        binding = BottomSheetChatLinksBinding.bind(contentView)

        setTopViewsVisibility(showTopHandler = false, showTopDivider = true)

        binding.whatsAppButton.setOnClickListener {
            tryOpenMessenger(
                ChatData(
                    "com.whatsapp",
                    "https://api.whatsapp.com/send?phone=70000000000&text=&source=&data=",
                    "WhatsApp",
                    "https://play.google.com/store/apps/details?id=com.whatsapp&hl=ru&gl=US",
                    "Open_WhatsApp"
                )
            )
        }

        binding.telegramButton.setOnClickListener {
            tryOpenMessenger(
                ChatData(
                    "org.telegram.messenger",
                    "https://telegram.me/sample_support_bot",
                    "Telegram",
                    "https://play.google.com/store/apps/details?id=org.telegram.messenger&hl=ru&gl=US",
                    "Open_Telegram"
                )
            )
        }

        binding.viberButton.setOnClickListener {
            tryOpenMessenger(
                ChatData(
                    "com.viber.voip",
                    "https://invite.viber.com/?g2=EXAMPLE_INVITE_TOKEN&lang=ru",
                    "Viber",
                    "https://play.google.com/store/apps/details?id=com.viber.voip&hl=ru&gl=US",
                    "Open_viber"
                )
            )
        }
    }

    /**
     * The click event is logged before the installation check, so a tap counts even when the app
     * is missing. The sheet is dismissed only after a successful launch; on the missing-app path
     * it stays open beneath the dialog.
     */
    private fun tryOpenMessenger(chatData: ChatData) {
        trackAnalyticEvent(
            ElementClickEvent(chatData.analyticsElementName, "Messengers")
        )
        val intent = Intent().apply {
            action = Intent.ACTION_VIEW
            // Setting the package restricts the intent to components of that app, so no other app,
            // such as a browser, can take the link.
            `package` = chatData.packageName
            data = Uri.parse(chatData.chatUri)
        }
        if (isChatAppAvailable(chatData)) {
            startActivity(intent)
            dismiss()
        } else {
            showAppNotFoundDialog(chatData)
        }
    }

    private fun showAppNotFoundDialog(chatData: ChatData) {
        // Install opens the store URL through AppNavigator with the host activity and fragment
        // manager. Both buttons close only the dialog, not the sheet.
        MaterialAlertDialogBuilder(requireContext())
            .setMessage("Мы не смогли найти приложение ${chatData.appName} на вашем устройстве.\nХотите его установить?")
            .setPositiveButton("Установить") { dialog: DialogInterface, _: Int ->
                AppNavigator(requireActivity(), requireFragmentManager()).openUrl(
                    chatData.marketUrl
                )
                dialog.dismiss()
            }
            .setNegativeButton("Отмена") { dialog: DialogInterface, _: Int -> dialog.dismiss() }
            .show()
    }

    /**
     * A package counts as available when getPackageInfo finds it. NameNotFoundException is taken
     * to mean it is not installed.
     */
    private fun isChatAppAvailable(chatData: ChatData): Boolean {
        val pm = requireContext().packageManager
        return try {
            pm.getPackageInfo(chatData.packageName, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    companion object {
        fun createInstance(): ChatLinksBottomSheetFragment {
            val myFragment = ChatLinksBottomSheetFragment()
            val args = Bundle()
            args.putSerializable(
                "EXT_CONFIG", BaseBottomSheetDialogFragment.BaseBottomSheetConfig(
                    R.layout.bottom_sheet_chat_links,
                    "Выберите мессенджер", ""
                )
            )
            myFragment.arguments = args
            return myFragment
        }
    }

    /**
     * packageName is used both for the install check and for the intent restriction.
     * analyticsElementName is the element name sent with the Messengers click event.
     */
    private data class ChatData(
        val packageName: String,
        val chatUri: String,
        val appName: String,
        val marketUrl: String,
        val analyticsElementName: String
    )
}
