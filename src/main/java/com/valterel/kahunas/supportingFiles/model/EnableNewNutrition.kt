/*
 * Feature-flag entry with a description and whether it is enabled.
 */
package com.valterel.kahunas.supportingFiles.model

data class EnableNewNutrition(
    val description: String,
    val enabled: Boolean
)
