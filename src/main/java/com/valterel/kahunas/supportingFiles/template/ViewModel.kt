package com.valterel.kahunas.supportingFiles.template

/**
 * The template screen's view model: it holds no state yet.
 */
class ViewModel : androidx.lifecycle.ViewModel()
