package com.valterel.kahunas.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet whose content is the binding made by [inflate]. [binding] exists from
 * onCreateView until the view is destroyed; reading it outside that span throws
 * IllegalStateException.
 */
abstract class BaseBottomSheetDialogFragment<VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : BottomSheetDialogFragment() {

    private var _binding: VB? = null

    val binding: VB
        get() = _binding ?: throw IllegalStateException("${javaClass.simpleName}: binding read while the view doesn't exist")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with attach set to false because the fragment manager adds the returned view to
        // the container itself. Attaching it here as well would give the view a second parent.
        val newBinding = inflate(inflater, container, false)
        _binding = newBinding
        return newBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super, so a fragment that outlives its view holds no views, and the getter
        // throws until the next onCreateView.
        _binding = null
    }
}
