package com.valterel.kahunas.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Like [BaseFragment], but [binding] is null outside the view's life instead of throwing, for
 * fragments whose callbacks may arrive after the view is gone.
 */
abstract class BaseFragmentNullable<VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : Fragment() {

    /**
     * Non-null only from onCreateView until onDestroyView. Callers check for null instead of
     * catching an exception.
     */
    var binding: VB? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val newBinding = inflate(inflater, container, false)
        binding = newBinding
        return newBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Late callbacks now see null rather than a destroyed view.
        binding = null
    }
}
