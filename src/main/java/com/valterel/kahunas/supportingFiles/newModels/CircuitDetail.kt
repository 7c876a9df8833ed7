package com.valterel.kahunas.supportingFiles.newModels

/**
 * Instructions of a circuit: how many rounds, and the time given as minutes and seconds.
 */
data class CircuitDetail(
    var rounds: String? = null,
    var mins: String? = null,
    var secs: String? = null,
)
