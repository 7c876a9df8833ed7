package com.valterel.kahunas.supportingFiles.newModels

/**
 * A workout program assigned to a client. showProgress is list state only (a removal in
 * progress), so it is never read from or written to JSON.
 */
data class AssignedProgram(
    var title: String? = null,
    var uuid: String? = null,
) {
    /**
     * Gson skips transient fields, so after parsing this is always false.
     */
    @Transient
    var showProgress: Boolean = false
}
