/*
 * Immutable holder of a serving's amount, calories, gmWgt, serving_order and title.
 */
package com.valterel.kahunas.supportingFiles.model

data class Serving(
    val amount: Int,
    val calories: Int,
    val gmWgt: Double,
    val serving_order: String,
    val title: String
)
