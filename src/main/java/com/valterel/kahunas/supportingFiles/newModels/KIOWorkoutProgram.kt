/*
 * A workout program's uuid and title, as PlansAdapterNew lists them.
 */
package com.valterel.kahunas.supportingFiles.newModels

data class KIOWorkoutProgram(
    var uuid: String? = null,
    var title: String? = null,
)
