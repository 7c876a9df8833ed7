package com.valterel.kahunas.supportingFiles.model

/**
 * A row of the diet macros list: a meal or a food, with its title and macros as the API sends them
 * (decimal text).
 */
interface KIODietMacrosItem {
    /**
     * Read-only here, so the list can show a row's title without being able to change it.
     */
    val itemTitle: String?
    var calories: String?
    var protein: String?
    var carbohydrate: String?
    var fat: String?
}
