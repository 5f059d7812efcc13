/*
 * Collects the file descriptions of user and consult phrases that have a file URI and are an image
 * or a voice message. It asks FileUtils to remove each such file if it is corrupted, then runs the
 * optional callback.
 */
package im.threads.ui.controllers

import im.threads.business.models.ChatItem
import im.threads.business.models.ConsultPhrase
import im.threads.business.models.UserPhrase
import im.threads.business.utils.FileUtils

internal suspend fun removeCorruptedFiles(
    list: List<ChatItem>,
    callback: (() -> Unit)?
) {
    // User-phrase descriptions come first, then consult-phrase ones, and other ChatItem types are
    // ignored. Example: one UserPhrase with an image that has a URI, one ConsultPhrase with no
    // file and one other item give one description.
    val descriptions =
        list.filterIsInstance<UserPhrase>()
            .filter { userPhrase: UserPhrase ->
                userPhrase.fileDescription?.fileUri != null &&
                    (
                        FileUtils.isImage(userPhrase.fileDescription) ||
                            FileUtils.isVoiceMessage(userPhrase.fileDescription)
                        )
            }
            .mapNotNull { userPhrase: UserPhrase -> userPhrase.fileDescription } +
            list.filterIsInstance<ConsultPhrase>()
                .filter { consultPhrase: ConsultPhrase ->
                    consultPhrase.fileDescription?.fileUri != null &&
                        (
                            FileUtils.isImage(consultPhrase.fileDescription) ||
                                FileUtils.isVoiceMessage(consultPhrase.fileDescription)
                            )
                }
                .mapNotNull { consultPhrase: ConsultPhrase -> consultPhrase.fileDescription }

    descriptions.forEach { description -> FileUtils.removeFileIfCorrupted(description) }
    // The callback runs after all checks, even for an empty list or when nothing matched.
    callback?.invoke()
}
