/*
 * Wraps a chat participant's name, id and avatar for ChatKit, returning empty strings in place of
 * null values.
 */
package com.valterel.kahunas.supportingFiles.model

import com.stfalcon.chatkit.commons.models.IUser

data class KIOChatUser(
    var username: String? = null,
    var uuid: String? = null,
    var profile: String? = null
) : IUser {
    override fun getId(): String {
        return this.uuid ?: ""
    }

    override fun getName(): String {
        return this.username ?: ""
    }

    override fun getAvatar(): String? {
        return this.profile ?: ""
    }
}
