/*
 * Hosts a third-party chat screen inside a flow fragment. On first creation it builds a
 * ChatFragment, writes app resources into that fragment's style object, and places the fragment
 * into the layout's fragmentContainer through the child fragment manager. onViewCreated sets the
 * order: styling finishes before openFragment commits the transaction, so the chat is inserted
 * already configured. Dependency injection is tied to the ChatUiComponent class key, which both
 * the setup and release overrides use.
 */
package ru.evdenia.mobileapp.features.chat_ui

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import im.threads.ui.core.ThreadsLib
import im.threads.ui.fragments.ChatFragment

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.features.chat_ui.di.ChatUiComponent
import ru.evdenia.mobileapp.features.core_ui.fragment.FlowFragment

/**
 * The layout passed to FlowFragment must contain the R.id.fragmentContainer view that openFragment
 * replaces into.
 */
class ChatBotFlowFragment : FlowFragment(R.layout.fragment_chat_bot) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs only on a fresh start; after recreation the child fragment manager restores the
        // chat it already held, and building one here would replace that restored instance with a
        // new one.
        if (savedInstanceState == null) {
            ChatFragment.newInstance(1).apply {
                // Styling must come before openFragment so the settings are in place when the
                // committed transaction later creates the chat's view.
                applyChatStyles(this)
                openFragment(this)
            }
        }

    }

    /**
     * Accepts only ChatFragment; any other fragment passed in is ignored silently, so nothing else
     * can be shown through this method.
     */
    override fun openFragment(fragment: Fragment) {
        if (fragment is ChatFragment) {
            with(childFragmentManager) {
                beginTransaction().apply {
                    // Executes synchronously before the new transaction commits; a null name with
                    // INCLUSIVE pops every back stack entry, so the chat ends up with no history
                    // beneath it.
                    popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    // Replace removes whatever currently sits in fragmentContainer; the tag is the
                    // class simple name, "ChatFragment", which findFragmentByTag can use to look
                    // the chat up.
                    replace(R.id.fragmentContainer, fragment, fragment.javaClass.simpleName)
                    // The transaction is not added to the back stack, so Back does not return to
                    // an empty container; commit is asynchronous, unlike commitNow.
                    commit()
                }
            }
        }
    }

    /**
     * Writes every visual setting onto the ChatFragment's style object; most values are Android
     * resource IDs (R.color, R.dimen, R.drawable, R.string, R.bool) rather than resolved colors or
     * sizes.
     */
    private fun applyChatStyles(chatFragment: ChatFragment) {

        //Для возможности настроить стили чата
        with(chatFragment.style) {
            // Each chained setter is called on the value the previous one returned, and the apply
            // block below mutates the value returned by the last setter.
            showChatBackButton(true)
                .setChatToolbarBackIconResId(R.drawable.ic_chat_back)
                .setLoaderTextResId(R.string.alt_loading)
                .setSearchEnabled(R.bool.alt_threads_chat_search_enabled)
                .setVisibleChatSubtitle(R.bool.alt_threads_chat_subtitle_is_visible)
                .setCanShowSpecialistInfo(false)
                .setDefaultFontBold("fonts/roboto_medium.ttf")
                .setDefaultFontLight("fonts/roboto_light.ttf")
                .setDefaultFontRegular("fonts/roboto_regular.ttf")
                .setRequestResolveThreadStyle(
                    R.string.threads_request_to_resolve_thread,
                    R.string.threads_request_to_resolve_thread_close,
                    R.string.threads_request_to_resolve_thread_open
                )
                .apply {
                    welcomeScreenLogoResId = R.drawable.alt_threads_welcome_logo
                    welcomeScreenTitleTextResId = R.string.threads_welcome_screen_title_text
                    welcomeScreenSubtitleTextResId = R.string.threads_welcome_screen_subtitle_text
                    welcomeScreenTitleTextColorResId = R.color.ecc_welcome_screen_title
                    welcomeScreenSubtitleTextColorResId = R.color.ecc_welcome_screen_subtitle
                    // Properties named InSp still receive an R.dimen id, not a numeric sp value;
                    // the logo height and width below follow the same pattern.
                    welcomeScreenTitleSizeInSp = R.dimen.ecc_welcome_screen_title
                    welcomeScreenSubtitleSizeInSp = R.dimen.ecc_welcome_screen_subtitle
                    welcomeScreenLogoHeight = R.dimen.ecc_welcome_screen_height
                    welcomeScreenLogoWidth = R.dimen.ecc_welcome_screen_width
                    chatBackgroundColor = R.color.ecc_chat_background
                    incomingMessageBubbleColor = R.color.ecc_chat_incoming_message_bubble
                    outgoingMessageBubbleColor = R.color.ecc_chat_outgoing_message_bubble
                    incomingMessageBubbleBackground = R.drawable.chat_bubble_incoming
                    outgoingMessageBubbleBackground = R.drawable.chat_bubble_outgoing
                    incomingMessageTextColor = R.color.ecc_incoming_message_text
                    outgoingMessageTextColor = R.color.ecc_outgoing_message_text
                    outgoingMessageTimeColor = R.color.ecc_user_message_timestamp
                    incomingMessageTimeColor = R.color.ecc_incoming_message_time
                    incomingImageBubbleMask = R.drawable.chat_bubble_incoming
                    outgoingImageBubbleMask = R.drawable.chat_bubble_outgoing
                    incomingImageTimeColor = R.color.ecc_incoming_message_time
                    outgoingImageTimeColor = R.color.ecc_user_message_timestamp
                    outgoingImageTimeBackgroundColor = R.color.ecc_chat_outgoing_message_bubble
                    incomingImageTimeBackgroundColor = R.color.ecc_chat_incoming_message_bubble
                    incomingImageLeftBorderSize = R.dimen.ecc_incomingImageLeftBorderSize
                    incomingImageTopBorderSize = R.dimen.ecc_incomingImageTopBorderSize
                    incomingImageRightBorderSize = R.dimen.ecc_incomingImageRightBorderSize
                    incomingImageBottomBorderSize = R.dimen.ecc_incomingImageBottomBorderSize
                    outgoingImageLeftBorderSize = R.dimen.ecc_outgoingImageLeftBorderSize
                    outgoingImageTopBorderSize = R.dimen.ecc_outgoingImageTopBorderSize
                    outgoingImageRightBorderSize = R.dimen.ecc_outgoingImageRightBorderSize
                    outgoingImageBottomBorderSize = R.dimen.ecc_outgoingImageBottomBorderSize
                    // The only raw number in the block: a float, not a resource id like its
                    // neighbours.
                    imageBubbleSize = 0.4f
                    incomingMessageTimeTextSize = R.dimen.ecc_time_text_size
                    outgoingMessageTimeTextSize = R.dimen.ecc_time_text_size
                    operatorAvatarSize = R.dimen.ecc_operator_photo_size
                    operatorSystemAvatarSize = R.dimen.ecc_system_operator_photo_size
                    // Sent, delivered and read share one drawable and one color, so the three
                    // message states look identical on screen.
                    messageSentIconResId = R.drawable.chat_message_state_successful
                    messageDeliveredIconResId = R.drawable.chat_message_state_successful
                    messageReadIconResId = R.drawable.chat_message_state_successful
                    messageSentIconColorResId = R.color.ecc_outgoing_message_sent_color
                    messageDeliveredIconColorResId = R.color.ecc_outgoing_message_sent_color
                    messageReadIconColorResId = R.color.ecc_outgoing_message_sent_color
                    iconsAndSeparatorsColor = R.color.ecc_icon_and_separators_color
                    scrollDownIconResId = R.drawable.ic_chat_scroll_down_image
                    scrollDownBackgroundResId = R.drawable.ecc_scroll_down_background
                    // Font settings are asset path strings; this is the same file passed to
                    // setDefaultFontRegular above, so changing the regular font means editing both
                    // strings.
                    setInputTextFont("fonts/roboto_regular.ttf")
                    setAttachmentIconResId(R.drawable.ecc_ic_attachment_button)
                    setSendMessageIconResId(R.drawable.ecc_ic_send_button)
                    inputHint = R.string.threads_input_hint
                    setChatBodyIconsColorStateTint(
                        R.color.ecc_send_disabled_tint,
                        R.color.ecc_send_enabled_tint,
                        R.color.ecc_send_pressed_tint
                    )
                    incomingMessageLoaderColor = R.color.ecc_incoming_progress_color
                    outgoingMessageLoaderColor = R.color.ecc_outgoing_progress_color
                    loaderTintResId = R.color.ecc_consult_searching_progress_color
                    chatMessageInputColor = R.color.ecc_input_background
                    chatMessageInputHintTextColor = R.color.ecc_input_hint
                    inputTextColor = R.color.ecc_input_text
                    inputBackground = R.drawable.background_chat_input
                    chatTitleTextResId = R.string.threads_contact_center
                    chatSubtitleTextResId = R.string.threads_operator_subtitle
                    chatToolbarColorResId = R.color.ecc_chat_toolbar
                    chatToolbarContextMenuColorResId = R.color.ecc_chat_context_menu
                    chatToolbarTextColorResId = R.color.ecc_chat_toolbar_text
                    chatStatusBarColorResId = R.color.ecc_chat_status_bar
                    windowLightStatusBarResId = R.bool.ecc_chat_is_light_status_bar
                    menuItemTextColorResId = R.color.ecc_chat_toolbar_menu_item
                    chatToolbarHintTextColor = R.color.ecc_chat_toolbar_hint
                    // Each four-value setter takes left, top, right, bottom in that order, and the
                    // calls chain, so padding and margin for both bubble sides and the input field
                    // are set in one expression.
                    setOutgoingPadding(
                        R.dimen.alt_bubbleOutgoingPaddingLeft,
                        R.dimen.alt_bubbleOutgoingPaddingTop,
                        R.dimen.alt_bubbleOutgoingPaddingRight,
                        R.dimen.alt_bubbleOutgoingPaddingBottom
                    ).setIngoingPadding(
                        R.dimen.alt_bubbleIncomingPaddingLeft,
                        R.dimen.alt_bubbleIncomingPaddingTop,
                        R.dimen.alt_bubbleIncomingPaddingRight,
                        R.dimen.alt_bubbleIncomingPaddingBottom
                    ).setOutgoingMargin(
                        R.dimen.alt_bubbleOutgoingMarginLeft,
                        R.dimen.alt_bubbleOutgoingMarginTop,
                        R.dimen.alt_bubbleOutgoingMarginRight,
                        R.dimen.alt_bubbleOutgoingMarginBottom
                    ).setIngoingMargin(
                        R.dimen.alt_bubbleIncomingMarginLeft,
                        R.dimen.alt_bubbleIncomingMarginTop,
                        R.dimen.alt_bubbleIncomingMarginRight,
                        R.dimen.alt_bubbleIncomingMarginBottom
                    ).setInputFieldPadding(
                        R.dimen.alt_input_field_padding_left,
                        R.dimen.alt_input_field_padding_top,
                        R.dimen.alt_input_field_padding_right,
                        R.dimen.alt_input_field_padding_bottom
                    ).setInputFieldMargin(
                        R.dimen.alt_input_field_margin_left,
                        R.dimen.alt_input_field_margin_top,
                        R.dimen.alt_input_field_margin_right,
                        R.dimen.alt_input_field_margin_bottom
                    )
                    // All three survey color filters use the same color, and survey text and
                    // choices both use cta_light.
                    optionsSurveyUnselectedIconResId = R.drawable.chat_survey_unselected
                    optionsSurveySelectedIconResId = R.drawable.chat_survey_selected
                    surveySelectedColorFilterResId = R.color.system_backgrounds_primary_light
                    surveyUnselectedColorFilterResId = R.color.system_backgrounds_primary_light
                    surveyFinalColorFilterResId = R.color.system_backgrounds_primary_light
                    surveyTextColorResId = R.color.cta_light
                    surveyChoicesTextColorResId = R.color.cta_light
                }

            // Inside with, this is chatFragment.style itself, not the result of the setter chain,
            // and the call comes last so the theme receives the object after all settings are
            // written.
            ThreadsLib.getInstance().applyLightTheme(this)
        }
    }


    /**
     * Gets or builds the ChatUiComponent held in componentStorage, keyed by its class, and injects
     * this fragment's dependencies.
     */
    override fun initComponent() {
        (componentStorage.getOrCreateComponent(ChatUiComponent::class)).inject(this)
    }

    /**
     * Uses the same class key as initComponent; if the component class changes, both keys must
     * change together.
     */
    override fun releaseComponent() {
        componentStorage.releaseComponent(ChatUiComponent::class)
    }

    companion object {
        /**
         * Creates the fragment with no arguments bundle; all chat setup happens in onViewCreated.
         */
        fun createInstance() = ChatBotFlowFragment()
    }
}
