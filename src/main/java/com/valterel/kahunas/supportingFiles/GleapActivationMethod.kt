/*
 * Hides the Gleap feedback button and sets Gleap's activation methods from the saved string. Shake
 * is on for "Shake" and for any other unknown value, while "Triple Tap" and "None" clear every
 * method.
 */
package com.valterel.kahunas.supportingFiles

import io.gleap.Gleap

object GleapActivationMethod {
    fun updateGleapActivationMethod() {
        Gleap.getInstance().showFeedbackButton(false)
        // A missing saved value counts as "Shake".
        val savedMethodString = DataManager.shared.getSavedString("kZenvavikMethod") ?: "Shake"

        when (savedMethodString) {
            "Shake" -> Gleap.getInstance().setActivationMethods(
                arrayOf(
                    io.gleap.GleapActivationMethod.SHAKE
                )
            )

            "Triple Tap", "None" -> Gleap.getInstance().setActivationMethods(
                arrayOf<io.gleap.GleapActivationMethod>()
            )

            else -> Gleap.getInstance().setActivationMethods(
                arrayOf(
                    io.gleap.GleapActivationMethod.SHAKE
                )
            )
        }
    }
}
