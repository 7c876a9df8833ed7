/*
 * Declares a fragment-scoped view model that holds no state or behavior.
 */
package com.valterel.kahunas.profile

import androidx.lifecycle.ViewModel

class ProfileViewModel : ViewModel() {
}
