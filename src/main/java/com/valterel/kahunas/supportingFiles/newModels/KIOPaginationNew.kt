package com.valterel.kahunas.supportingFiles.newModels

/**
 * A null next_page means the current page is the last one.
 */
data class KIOPaginationNew(
    var current_page: Int? = null,
    var next_page: Int? = null,
    var per_page: Int? = null,
)
