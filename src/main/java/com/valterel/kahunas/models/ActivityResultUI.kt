/*
 * Holds an activity result's request code, result code and optional intent.
 */
package com.valterel.kahunas.models

import android.content.Intent

data class ActivityResultUI(
    val requestCode: Int,
    val resultCode: Int,
    val data: Intent?
)
