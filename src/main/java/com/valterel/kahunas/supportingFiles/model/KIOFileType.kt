package com.valterel.kahunas.supportingFiles.model

/**
 * Kind of an attached file. A class with fixed instances rather than an enum, because callers branch
 * on it with `when` statements that leave some kinds out.
 */
class KIOFileType private constructor() {
    /**
     * Each instance is distinct and compared by identity, since equals is not overridden.
     */
    companion object {
        val Photo = KIOFileType()
        val Video = KIOFileType()
        val Audio = KIOFileType()
        val Document = KIOFileType()
        val Other = KIOFileType()
    }
}
