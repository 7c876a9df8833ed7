/*
 * Groups two feature-flag entries. Property names match their snake_case keys.
 */
package com.valterel.kahunas.supportingFiles.model

data class FeatureFlags(
    val enable_new_nutrition: EnableNewNutrition,
    val enable_getstream_chat: EnableNewChat
)
