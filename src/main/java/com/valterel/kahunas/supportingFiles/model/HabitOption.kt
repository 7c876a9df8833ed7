package com.valterel.kahunas.supportingFiles.model

/**
 * Answers of a habit_radio field; value is what the field stores and sends.
 */
enum class HabitOption(var value: String) {
    /**
     * Compare and send value, not the enum name: NotToday is sent as "not_today".
     */
    Yes("yes"),
    No("no"),
    NotToday("not_today");
}
