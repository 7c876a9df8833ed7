package com.valterel.kahunas.supportingFiles.newModels

/**
 * Values are the ids of a workout plan's `type` object: 1 detailed (days), 2 simple, 3 PDF/documents.
 */
enum class KIOPlanType(val value: Int) {
    /**
     * Compared with WorkoutPlan.type.id.
     */
    Detailed(1),
    Simple(2),
    PDF(3);
}
