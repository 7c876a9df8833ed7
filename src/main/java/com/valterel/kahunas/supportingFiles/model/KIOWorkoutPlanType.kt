package com.valterel.kahunas.supportingFiles.model

/**
 * Values of a plan's type field; supplement plans use the same codes ("3" is a document plan).
 */
enum class KIOWorkoutPlanType(var value: String) {
    Detailed("1"),
    Simple("2"),
    /**
     * value is the code sent and read by the server, not the ordinal.
     */
    Documents("3");
}
