/*
 * One page of library exercises; a null next_page marks the last.
 */
package com.valterel.kahunas.supportingFiles.newModels

data class KIOExercisesNew(
    var pagination: KIOPaginationNew? = null,
    var exercises: ArrayList<KIOExercise>? = null,
)
