package com.valterel.kahunas.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * A bottom sheet dialog whose content is the binding made by [inflate]; [binding] is set in
 * onCreate, before subclasses use it.
 */
abstract class BaseBottomSheetDialog<VB : ViewBinding>(
    context: Context,
    private val inflate: (LayoutInflater) -> VB
) : BottomSheetDialog(context) {

    /**
     * Set only in onCreate. Reading it before the dialog is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VB
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflate(layoutInflater)
        setContentView(binding.root)
    }
}
