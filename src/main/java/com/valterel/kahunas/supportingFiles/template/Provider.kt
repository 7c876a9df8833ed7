/*
 * Wires the screen's controls: the presenter property is built first, styling the header, and then
 * the init block makes the back button trigger the activity's back action.
 */
package com.valterel.kahunas.supportingFiles.template

import androidx.lifecycle.ViewModel

class Provider(var controller: Fragment, var viewModel: ViewModel) {
    private val presenter = Presenter(controller)

    init {
        initTargets()
    }

    private fun initTargets() {
        controller.binding.headerView.backButton.setOnClickListener {
            controller.activity?.onBackPressed()
        }
    }
}
