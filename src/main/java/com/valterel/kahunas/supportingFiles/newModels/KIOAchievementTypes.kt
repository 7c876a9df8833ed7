package com.valterel.kahunas.supportingFiles.newModels

/**
 * Kinds of personal record reached while logging; MAX_SET_VOLUME records are counted in reps,
 * the others in the weight unit.
 */
enum class KIOAchievementTypes(val value: Int) {
    /**
     * The value is compared with Achievement.achievement_type; any other number matches no kind
     * here.
     */
    MAX_SET_VOLUME(1);
}
