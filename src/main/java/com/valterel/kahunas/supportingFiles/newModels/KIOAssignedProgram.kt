/*
 * The answer listing the workout programs assigned to a client.
 */
package com.valterel.kahunas.supportingFiles.newModels

data class KIOAssignedProgram(
    var assigned_program: ArrayList<AssignedProgram>? = null,
)
