/*
 * Enumerates notification kinds, each with a string code; the last two use their names instead of
 * numbers.
 */
package com.valterel.kahunas.supportingFiles.model

enum class NotificationType(var value: String) {
    QnA("1"),
    Chat("2"),
    CheckIn("3"),
    DietPlan("4"),
    Broadcast("5"),
    WorkoutPlan("6"),
    SupplementPlan("7"),
    WorkoutLog("11"),
    DailyHabitsCompleted("12"),
    CardioLogged("13"),
    WorkoutLogNew("WorkoutLogNew"),
    ChatNew("ChatNew");
}
