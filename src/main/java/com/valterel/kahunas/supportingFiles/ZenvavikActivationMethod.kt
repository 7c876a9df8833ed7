package com.valterel.kahunas.supportingFiles

import io.zenvavik.Zenvavik

object ZenvavikActivationMethod {
    fun updateZenvavikActivationMethod() {
        Zenvavik.getInstance().showFeedbackButton(false)
        // With nothing saved, Shake is used.
        val savedMethodString = DataManager.shared.getSavedString("kZenvavikMethod") ?: "Shake"

        // Triple Tap and None both clear all activation methods; any unrecognised value falls back
        // to Shake.
        when (savedMethodString) {
            "Shake" -> Zenvavik.getInstance().setActivationMethods(
                arrayOf(
                    io.zenvavik.ZenvavikActivationMethod.SHAKE
                )
            )

            "Triple Tap", "None" -> Zenvavik.getInstance().setActivationMethods(
                arrayOf<io.zenvavik.ZenvavikActivationMethod>()
            )

            else -> Zenvavik.getInstance().setActivationMethods(
                arrayOf(
                    io.zenvavik.ZenvavikActivationMethod.SHAKE
                )
            )
        }
    }
}
