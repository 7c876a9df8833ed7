/*
 * Holds fixed strings for chat setup: an SDK key per environment, two identifier strings, member
 * role names and two name-returning functions.
 */
package com.valterel.kahunas.chat.newChat

object ChatConstants {
    val CHAT_SDK_KEY_STAGING = "YOUR_STREAM_API_KEY_STAGING"
    val CHAT_SDK_KEY_PRE_PROD = "YOUR_STREAM_API_KEY_PRE_PROD"
    val CHAT_SDK_KEY_PROD = "YOUR_STREAM_API_KEY_PROD"

    val BUNNY_CDN_IDENTIFIER = "b-cdn"
    val ENV_IDENTIFIER = "coachapp.example"

    val MEMBER_ROLE_USER = "user"
    val MEMBER_ROLE_ADMIN = "admin"

    /**
     * Each of these functions returns a string identical to its own name.
     */
    fun isClientOpenedGetStreamChat() = "isClientOpenedGetStreamChat"
    fun isCoachOpenedGetStreamChat() = "isCoachOpenedGetStreamChat"

}
