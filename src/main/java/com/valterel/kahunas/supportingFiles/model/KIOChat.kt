/*
 * Adapts a chat record, held as nullable strings, to the ChatKit message interfaces so a list can
 * show its text, sender and an image preview. The derived values rest on getAttachmentUrl, which
 * reads only the first attachment entry; its file type from getFileType decides whether the
 * message offers an image, a document link or audio. getCreatedAt turns a relative age into an
 * absolute time. attachmentsMessages splits a message into one copy per attachment and empties
 * this message's list.
 */
package com.valterel.kahunas.supportingFiles.model

import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions.formatChatTextAsHTML
import com.valterel.kahunas.supportingFiles.Extensions.getFileType
import com.stfalcon.chatkit.commons.models.IMessage
import com.stfalcon.chatkit.commons.models.IUser
import com.stfalcon.chatkit.commons.models.MessageContentType
import java.util.Calendar
import java.util.Date

data class KIOChat(
    var message_id: String? = null,
    var username: String? = null,
    var sender_uuid: String? = null,
    var message: String? = null,
    var profile: String? = null,
    var receiver_uuid: String? = null,
    var date: String? = null,
    var marked_as_unread: String? = null,
    var attachment: ArrayList<String>? = null,
    var unread_message: Int? = null
) : IMessage,
    MessageContentType.Image,
    MessageContentType {

    override fun getId(): String {
        // A null id becomes an empty string because the interface requires a non-null value.
        return this.message_id ?: ""
    }

    override fun getText(): String? {
        return message.formatChatTextAsHTML()
    }

    override fun getUser(): IUser {
        return KIOChatUser(
            this.username,
            this.sender_uuid,
            this.profile
        )
    }

    // The date is a relative text like "5 min" and is counted back from now
    override fun getCreatedAt(): Date {

        return try {
            // Splits on runs of whitespace, so "5  min" gives ["5","min"]; if the first token is
            // not a whole number, the current time is returned.
            val parts = date?.trim()?.split("\\s+".toRegex())

            if (parts != null) {
                val number = parts.first().toIntOrNull()

                if (number != null) {
                    val unit =
                        when {
                            // Substring matching lets singular and plural share a branch, e.g. "2
                            // weeks" hits "week"; a lone number with no unit fails on parts[1] and
                            // the catch returns now.
                            parts[1].contains("sec") -> {
                                Calendar.SECOND
                            }

                            parts[1].contains("min") -> {
                                Calendar.MINUTE
                            }

                            parts[1].contains("hr") -> {
                                Calendar.HOUR
                            }

                            parts[1].contains("day") -> {
                                Calendar.DAY_OF_YEAR
                            }

                            parts[1].contains("week") -> {
                                Calendar.WEEK_OF_YEAR
                            }

                            parts[1].contains("month") -> {
                                Calendar.MONTH
                            }

                            parts[1].contains("year") -> {
                                Calendar.YEAR
                            }

                            else -> {
                                // Any unrecognised unit is treated as seconds.
                                Calendar.SECOND
                            }
                        }

                    val instance = Calendar.getInstance()
                    // For "3 hr" this gives the current time minus three hours.
                    instance.add(unit, -1 * number)
                    return instance.time
                }
            }
            Date()
        } catch (e: Exception) {
            e.printStackTrace()
            Date()
        }
    }

    override fun getImageUrl(): String? {
        return if (getAttachmentType() == KIOFileType.Photo || getAttachmentType() == KIOFileType.Video) {
            getAttachmentUrl()?.let {
                // A stream's preview sits beside its playlist: ".../v1/playlist.m3u8" becomes
                // ".../v1/thumbnail.jpg"; the check ignores case but the replacement does not.
                if (it.contains("m3u8", true)) {
                    it.replace("/playlist.m3u8", "/thumbnail.jpg")
                } else it
            }
        } else {
            null
        }
    }

    /**
     * Each copy keeps this message's metadata, gets empty text and exactly one attachment, and
     * unread_message is left null; reading the property clears this list, so a second read returns
     * nothing.
     */
    val attachmentsMessages: ArrayList<KIOChat>
        get() {
        val messages = ArrayList<KIOChat>()
        attachment?.forEach {
            messages.add(
                KIOChat(
                    this.message_id,
                    this.username,
                    this.sender_uuid,
                    "",
                    this.profile,
                    this.receiver_uuid,
                    this.date,
                    this.marked_as_unread,
                    arrayListOf(it)
                )
            )
        }
        attachment?.clear()
        return messages
    }

    val CONTENT_TYPE_VOICE: Byte = 1

    val isAudio: Boolean
        get() = getAttachmentType() == KIOFileType.Audio

    fun isVideo(): Boolean {
        return getAttachmentType() == KIOFileType.Video
    }

    fun getDocUrl(): String? {
        return if (getAttachmentType() == KIOFileType.Document || getAttachmentType() == KIOFileType.Other) {
            getAttachmentUrl()
        } else {
            null
        }
    }

    fun getAttachmentUrl(): String? {
        attachment?.let {
            // Only the first entry counts; if it is null or empty, null is returned even when
            // later entries exist.
            if (it.firstOrNull().isNullOrEmpty().not()) return it.firstOrNull()
        }
        return null
    }

    fun getAttachmentType(): KIOFileType? {
        return getAttachmentUrl()?.getFileType()
    }

    /**
     * Renaming the getter on the JVM avoids a clash with the getAttachmentType() function.
     */
    @get:JvmName("attachmentTypeValue")
    val attachmentType: KIOFileType?
        get() = getAttachmentType()

    fun markedAsUnread(): Boolean {
        // Only the exact string "1" counts as unread.
        return marked_as_unread == "1"
    }

    fun getUserId(): String? {
        // Returns the participant other than the signed-in user, checking the receiver first; if
        // both match, null is returned.
        val self = DataManager.shared.getCurrentUser()?.uuid
        receiver_uuid?.let {
            if (it != self) return receiver_uuid
        }
        sender_uuid?.let {
            if (it != self) return sender_uuid
        }
        return null

    }
}
