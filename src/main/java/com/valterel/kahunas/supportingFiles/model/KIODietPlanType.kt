package com.valterel.kahunas.supportingFiles.model

/**
 * The type code a diet plan (and each of its days) carries; "3" is the document plan code shared
 * by all plan kinds.
 */
enum class KIODietPlanType(var value: String) {
    /**
     * Compare plans with value, because the API sends these codes as text; the name and ordinal
     * don't count.
     */
    Full("1"),
    MacrosOnly("2"),
    Documents("3"),
    TotalForDay("4");
}
