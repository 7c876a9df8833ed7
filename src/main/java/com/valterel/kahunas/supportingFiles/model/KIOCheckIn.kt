package com.valterel.kahunas.supportingFiles.model

/**
 * A check-in (or Q&A) a client sent: which form (checkin_name), the day it is for, when it was sent
 * (date_utc, Unix seconds) and its answered fields; username, profile, completed and
 * menstrual_cycle are shown on its row. user_uuid is the client's uuid.
 */
data class KIOCheckIn(
    var id: String? = null,
    var uuid: String? = null,
    var checkin_name: String? = null,
    var checkin_day_utc: String? = null,
    var date_utc: Long? = null,
    var is_draft: Int? = null,
    var fields: ArrayList<KIOFormField>? = null,
    var username: String? = null,
    var profile: String? = null,
    var completed: String? = null,
    var menstrual_cycle: String? = null,
    var user_uuid: String? = null
) {
    /** A check-in known only by its uuid and its client's uuid, e.g. one a notification points to. */
    constructor(clientUUID: String?, senderUUID: String?) : this(uuid = clientUUID, user_uuid = senderUUID)
}
