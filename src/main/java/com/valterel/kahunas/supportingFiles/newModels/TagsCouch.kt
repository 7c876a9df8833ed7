/*
 * One page of tags; a null next_page in pagination marks the last.
 */
package com.valterel.kahunas.supportingFiles.newModels

data class TagsCouch(
    var pagination: KIOPaginationNew? = null,
    var tags: ArrayList<String>? = null,
)
