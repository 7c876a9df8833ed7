package com.valterel.kahunas.supportingFiles.model

/**
 * Paging block of a list response: the page just sent and the next one to ask for (0 or missing
 * when there is none).
 */
data class KIOPagination(
    var page: Int? = null,
    var nextpage: Int? = null
)
