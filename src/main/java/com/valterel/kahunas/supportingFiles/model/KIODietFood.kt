package com.valterel.kahunas.supportingFiles.model

import com.valterel.kahunas.supportingFiles.Extensions.floatOrNull
import com.valterel.kahunas.supportingFiles.Extensions.toShortString
import kotlin.math.round

/**
 * A food of a meal, of a food search or of the food log. calories, protein, carbohydrate and fat are
 * for the stored amount (weight or number_of_units of serving_description); the default_ fields are
 * the food's reference serving (default_number_of_units units, default_metric_serving_amount grams)
 * that amounts are scaled from. The edited fields hold the values worked out for the amount being
 * picked on the food screens.
 */
data class KIODietFood(
    var uuid: String? = null,
    var food_id: String? = null,
    var name: String? = null,
    override var calories: String? = null,
    override var protein: String? = null,
    override var carbohydrate: String? = null,
    override var fat: String? = null,
    var weight: String? = null,
    var number_of_units: String? = null,
    var serving_description: String? = null,
    var measurement_description: String? = null,
    var serving_order: String? = null,
    var serving_options: ArrayList<Serving>? = null,
    var metric_serving_amount: String? = null,
    var default_calories: String? = null,
    var default_protein: String? = null,
    var default_carbohydrate: String? = null,
    var default_fat: String? = null,
    var default_number_of_units: String? = null,
    var default_metric_serving_amount: String? = null,
    @get:JvmName("getIsOwnFood")
    var is_own_food: Int? = null,
    var added_type: String? = null,
    var editedWeight: Float? = null,
    var editedWeightNew: Float? = null,
    var editedCalories: Float? = null,
    var editedProtein: Float? = null,
    var editedCarbs: Float? = null,
    var editedFat: Float? = null
) : KIODietMacrosItem {

    override val itemTitle: String? get() = name

    /** Calories of the typed protein, carbohydrate and fat (4, 4 and 9 kcal a gram); a field that is not a number counts as 0. */
    val caloriesEditFood: Float
        get() = caloriesOf(protein, carbohydrate, fat)

    /** Calories of the current macros, the worked-out ones first, else the stored ones. */
    val calories_2: Float
        get() = (editedProtein ?: protein?.floatOrNull() ?: 0f) * 4 +
                (editedCarbs ?: carbohydrate?.floatOrNull() ?: 0f) * 4 +
                (editedFat ?: fat?.floatOrNull() ?: 0f) * 9

    fun is_own_food(): Int? = is_own_food

    /** The food's own id: food_id when the row is a log or plan entry of the food, else uuid. */
    fun foodId(): String? = food_id ?: uuid

    /** The amount picked on the food screens, else the stored one. */
    fun selectedAmount(): String? = editedWeightNew?.toShortString() ?: number_of_units ?: weight

    fun setEditedWeightNew(newAmount: Float) {
        editedWeightNew = newAmount
    }

    /** Macros of the selected amount: the worked-out values, else the stored ones. */
    fun selectedMacros(): KIOMacros = KIOMacros(
        editedCalories ?: calories?.floatOrNull(),
        editedProtein ?: protein?.floatOrNull(),
        editedCarbs ?: carbohydrate?.floatOrNull(),
        editedFat ?: fat?.floatOrNull()
    )

    /**
     * Drops worked-out values that are not numbers (a reference amount of 0 divides to NaN or
     * Infinity) and gives a food without calories the calories of its macros.
     */
    fun fixMacros() {
        editedCalories = editedCalories?.takeIf { it.isFinite() }
        editedProtein = editedProtein?.takeIf { it.isFinite() }
        editedCarbs = editedCarbs?.takeIf { it.isFinite() }
        editedFat = editedFat?.takeIf { it.isFinite() }
        if (editedCalories == null && calories?.floatOrNull() == null) {
            calories = calories_2.toShortString()
        }
    }

    /**
     * Starts the worked-out values at the reference serving. A food without reference values takes
     * its stored amount and macros as its reference first.
     */
    fun setDefaultMacros() {
        if (default_calories == null && default_protein == null && default_carbohydrate == null && default_fat == null) {
            default_calories = calories
            default_protein = protein
            default_carbohydrate = carbohydrate
            default_fat = fat
            if (default_number_of_units == null) default_number_of_units = number_of_units ?: weight
        }
        editedCalories = default_calories?.floatOrNull() ?: caloriesOf(default_protein, default_carbohydrate, default_fat)
        editedProtein = default_protein?.floatOrNull()
        editedCarbs = default_carbohydrate?.floatOrNull()
        editedFat = default_fat?.floatOrNull()
    }

    /**
     * Older nutrition API: macros scale linearly with the amount from the reference amount
     * (default_number_of_units with the default macros when set, else the stored weight and
     * macros), and calories are 4/4/9 kcal a gram, rounded.
     */
    fun calculateMacros(newAmount: Float) {
        val useDefaults = (default_number_of_units?.floatOrNull() ?: 0f) > 0f
        val baseAmount = (if (useDefaults) default_number_of_units else weight ?: number_of_units)?.floatOrNull() ?: 0f
        val ratio = if (baseAmount > 0f) newAmount / baseAmount else 0f
        editedProtein = ((if (useDefaults) default_protein ?: protein else protein)?.floatOrNull() ?: 0f) * ratio
        editedCarbs = ((if (useDefaults) default_carbohydrate ?: carbohydrate else carbohydrate)?.floatOrNull() ?: 0f) * ratio
        editedFat = ((if (useDefaults) default_fat ?: fat else fat)?.floatOrNull() ?: 0f) * ratio
        editedCalories = round(((editedProtein ?: 0f) * 4 + (editedCarbs ?: 0f) * 4 + (editedFat ?: 0f) * 9).toDouble()).toFloat()
    }

    /**
     * Newer nutrition API: works out the macros of newAmount of the serving option at unitIndex.
     * An option gives its calories (and grams) for option.amount units, so the reference macros
     * scale by that serving's calories over the reference calories, or by its grams over the
     * reference grams when calories can't tell. Without an option the amount counts in reference
     * units. A null amount counts as 0.
     */
    fun calculateMacrosNew(newAmount: Number?, unitIndex: Int) {
        val amount = (newAmount ?: 0).toFloat()
        val serving = serving_options?.getOrNull(unitIndex)
        val referenceCalories = default_calories?.floatOrNull() ?: caloriesOf(default_protein, default_carbohydrate, default_fat)
        val referenceGrams = default_metric_serving_amount?.floatOrNull() ?: 0f
        val referenceUnits = default_number_of_units?.floatOrNull() ?: 0f

        val ratio = when {
            serving != null && serving.amount > 0 && referenceCalories > 0f ->
                amount / serving.amount * serving.calories / referenceCalories
            serving != null && serving.amount > 0 && serving.gmWgt > 0 && referenceGrams > 0f ->
                amount / serving.amount * serving.gmWgt.toFloat() / referenceGrams
            referenceUnits > 0f -> amount / referenceUnits
            else -> 0f
        }
        scaleDefaults(ratio, referenceCalories)
    }

    /**
     * Own food: the macros typed in are for default_number_of_units (the serving size), scaled to
     * amount, else to the stored weight.
     */
    fun calculateOwnFoodMacros(amount: Number? = null) {
        val eaten = amount?.toFloat() ?: weight?.floatOrNull() ?: editedWeightNew ?: number_of_units?.floatOrNull() ?: 0f
        val servingSize = (default_number_of_units ?: number_of_units)?.floatOrNull() ?: 0f
        val ratio = if (servingSize > 0f) eaten / servingSize else 0f
        scaleDefaults(ratio, default_calories?.floatOrNull() ?: caloriesOf(default_protein ?: protein, default_carbohydrate ?: carbohydrate, default_fat ?: fat))
    }

    private fun scaleDefaults(ratio: Float, referenceCalories: Float) {
        editedCalories = referenceCalories * ratio
        editedProtein = ((default_protein ?: protein)?.floatOrNull() ?: 0f) * ratio
        editedCarbs = ((default_carbohydrate ?: carbohydrate)?.floatOrNull() ?: 0f) * ratio
        editedFat = ((default_fat ?: fat)?.floatOrNull() ?: 0f) * ratio
    }

    private fun caloriesOf(protein: String?, carbohydrate: String?, fat: String?): Float =
        (protein?.floatOrNull() ?: 0f) * 4 + (carbohydrate?.floatOrNull() ?: 0f) * 4 + (fat?.floatOrNull() ?: 0f) * 9
}
