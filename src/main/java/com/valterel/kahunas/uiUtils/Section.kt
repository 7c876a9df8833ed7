/*
 * Lists the app's sections, each with a display title, a drawable resource id for its icon and a
 * visibility flag. Every section starts out visible.
 */
package com.valterel.kahunas.uiUtils

import com.valterel.kahunas.R

/**
 * The properties are var, so changing one on a constant changes it for every reader of that
 * constant in the process.
 */
enum class Section(var title: String, var icon: Int, var isVisible: Boolean) {
    /**
     * The title comes from getNutritionPlanTitle and is evaluated once, when the enum class
     * initialises.
     */
    DietPlans(getNutritionPlanTitle(), R.drawable.ic_diet, true),
    WorkoutPlans("Workout Programs", R.drawable.ic_workout, true),
    SupplementPlans("Supplement Plans", R.drawable.ic_supplement, true),
    CheckIns("Check-in Log", R.drawable.ic_checkins, true),
    DailyCheckIns("Daily Progress", R.drawable.ic_daily_progress, true),
    QnA("Q&A", R.drawable.ic_checkins, true),
    Notes("Notes", R.drawable.ic_notes, true),
    Cardio("Cardio & Steps",R.drawable.ic_cardio, true),
    InitQnA("Questionnaire Form Details", R.drawable.ic_welcome_pack, true),
    VideoLib("Exercise Library", R.drawable.ic_video_lib, true),
    Goal("Goals / competitions", R.drawable.ic_goal, true),
    WelcomePack("Welcome pack", R.drawable.ic_welcome_pack, true),
    Vault("The Vault", R.drawable.ic_vault, true),
    Calendar("Calendar", R.drawable.menu_calendar, true),
    Temp("Temp", R.drawable.menu_calendar, true)
}

/** Title of the nutrition section. */
fun getNutritionPlanTitle(): String = "Nutrition Plans"
