// Stand-in for the chat SDK's chat style (not served by any registry): called members only.
package im.threads.ui.config

/**
 * How the chat screen looks; the values are resource ids (imageBubbleSize is a fraction). Chained
 * setters return the style; what they set is kept under the setter's name in [settings].
 */
class ChatStyle {
    /**
     * Every field here starts at 0 (imageBubbleSize at 0f), so no resource is set, unlike the chat
     * SDK's ChatStyle, whose fields start at the library's own default resources.
     */
    var welcomeScreenLogoResId = 0; var welcomeScreenTitleTextResId = 0; var welcomeScreenSubtitleTextResId = 0
    var welcomeScreenTitleTextColorResId = 0; var welcomeScreenSubtitleTextColorResId = 0
    var welcomeScreenTitleSizeInSp = 0; var welcomeScreenSubtitleSizeInSp = 0; var welcomeScreenLogoHeight = 0
    var welcomeScreenLogoWidth = 0; var chatBackgroundColor = 0; var incomingMessageBubbleColor = 0
    var outgoingMessageBubbleColor = 0; var incomingMessageBubbleBackground = 0
    var outgoingMessageBubbleBackground = 0; var incomingMessageTextColor = 0; var outgoingMessageTextColor = 0
    var outgoingMessageTimeColor = 0; var incomingMessageTimeColor = 0; var incomingImageBubbleMask = 0
    var outgoingImageBubbleMask = 0; var incomingImageTimeColor = 0; var outgoingImageTimeColor = 0
    var outgoingImageTimeBackgroundColor = 0; var incomingImageTimeBackgroundColor = 0
    var incomingImageLeftBorderSize = 0; var incomingImageTopBorderSize = 0; var incomingImageRightBorderSize = 0
    var incomingImageBottomBorderSize = 0; var outgoingImageLeftBorderSize = 0; var outgoingImageTopBorderSize = 0
    var outgoingImageRightBorderSize = 0; var outgoingImageBottomBorderSize = 0; var incomingMessageTimeTextSize = 0
    var outgoingMessageTimeTextSize = 0; var operatorAvatarSize = 0; var operatorSystemAvatarSize = 0
    var messageSentIconResId = 0; var messageDeliveredIconResId = 0; var messageReadIconResId = 0
    var messageSentIconColorResId = 0; var messageDeliveredIconColorResId = 0; var messageReadIconColorResId = 0
    var iconsAndSeparatorsColor = 0; var scrollDownIconResId = 0; var scrollDownBackgroundResId = 0
    var inputHint = 0; var incomingMessageLoaderColor = 0; var outgoingMessageLoaderColor = 0
    var loaderTintResId = 0; var chatMessageInputColor = 0; var chatMessageInputHintTextColor = 0
    var inputTextColor = 0; var inputBackground = 0; var chatTitleTextResId = 0; var chatSubtitleTextResId = 0
    var chatToolbarColorResId = 0; var chatToolbarContextMenuColorResId = 0; var chatToolbarTextColorResId = 0
    var chatStatusBarColorResId = 0; var windowLightStatusBarResId = 0; var menuItemTextColorResId = 0
    var chatToolbarHintTextColor = 0; var optionsSurveyUnselectedIconResId = 0
    var optionsSurveySelectedIconResId = 0; var surveySelectedColorFilterResId = 0
    var surveyUnselectedColorFilterResId = 0; var surveyFinalColorFilterResId = 0; var surveyTextColorResId = 0
    var surveyChoicesTextColorResId = 0
    var imageBubbleSize = 0f

    val settings = linkedMapOf<String, List<Any>>()

    private fun put(name: String, vararg values: Any) = apply { settings[name] = values.toList() }

    fun showChatBackButton(show: Boolean) = put("showChatBackButton", show)
    fun setChatToolbarBackIconResId(resId: Int) = put("chatToolbarBackIconResId", resId)
    fun setLoaderTextResId(resId: Int) = put("loaderTextResId", resId)
    fun setSearchEnabled(boolResId: Int) = put("searchEnabled", boolResId)
    fun setVisibleChatSubtitle(boolResId: Int) = put("visibleChatSubtitle", boolResId)
    fun setCanShowSpecialistInfo(canShow: Boolean) = put("canShowSpecialistInfo", canShow)
    fun setDefaultFontBold(path: String) = put("defaultFontBold", path)
    fun setDefaultFontLight(path: String) = put("defaultFontLight", path)
    fun setDefaultFontRegular(path: String) = put("defaultFontRegular", path)
    fun setInputTextFont(path: String) = put("inputTextFont", path)
    fun setAttachmentIconResId(resId: Int) = put("attachmentIconResId", resId)
    fun setSendMessageIconResId(resId: Int) = put("sendMessageIconResId", resId)

    fun setRequestResolveThreadStyle(textResId: Int, closeTextResId: Int, openTextResId: Int) =
        put("requestResolveThreadStyle", textResId, closeTextResId, openTextResId)

    fun setChatBodyIconsColorStateTint(disabledResId: Int, enabledResId: Int, pressedResId: Int) =
        put("chatBodyIconsColorStateTint", disabledResId, enabledResId, pressedResId)

    fun setOutgoingPadding(left: Int, top: Int, right: Int, bottom: Int) = put("outgoingPadding", left, top, right, bottom)
    fun setIngoingPadding(left: Int, top: Int, right: Int, bottom: Int) = put("ingoingPadding", left, top, right, bottom)
    fun setOutgoingMargin(left: Int, top: Int, right: Int, bottom: Int) = put("outgoingMargin", left, top, right, bottom)
    fun setIngoingMargin(left: Int, top: Int, right: Int, bottom: Int) = put("ingoingMargin", left, top, right, bottom)
    fun setInputFieldPadding(left: Int, top: Int, right: Int, bottom: Int) = put("inputFieldPadding", left, top, right, bottom)
    fun setInputFieldMargin(left: Int, top: Int, right: Int, bottom: Int) = put("inputFieldMargin", left, top, right, bottom)
}
