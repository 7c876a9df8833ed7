package com.valterel.kahunas.supportingFiles

/**
 * Preference key for the stored list of authorized users' email addresses.
 */
private const val EMAIL_ADDRESSES_OF_ALL_AUTHORIZED_USERS = "email_addresses_of_all_authorized_users"
