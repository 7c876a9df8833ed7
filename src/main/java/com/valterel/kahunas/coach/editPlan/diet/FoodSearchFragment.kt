/*
 * Lets the user search foods by text, pick a result, create a new food or open a barcode scanner.
 * Each keystroke reschedules loadData on a shared Handler for 500 ms later. loadData replaces
 * foodsArray and pushes it into the adapter, whose click callback indexes that same list to open
 * the edit screen. The scanner and edit screens are reached by navigating up on the top-level nav
 * controller and then navigating on, passing position -1 and the incoming "destination" argument.
 * A "SCAN_RESULT" value posted to this screen's back stack entry is shown in a toast and then
 * removed.
 */
package com.valterel.kahunas.coach.editPlan.diet

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.findNavController

import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentFoodSearchBinding
import com.valterel.kahunas.diet.DietMacrosAdapter
import com.valterel.kahunas.supportingFiles.Extensions.closeSoftKeyboard
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.navigateTo
import com.valterel.kahunas.supportingFiles.Extensions.showFailureMessage
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIODietFood
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.supportingFiles.setCursorColor
import com.google.gson.Gson

class FoodSearchFragment : BaseFragment<FragmentFoodSearchBinding>(FragmentFoodSearchBinding::inflate) {

    var adapter: DietMacrosAdapter? = null
    /**
     * Reassigned, not mutated, on every load and handed to the adapter each time, so click
     * positions always index the list last given to it.
     */
    var foodsArray = ArrayList<KIODietFood>()

    /**
     * Activity result launchers must be registered before the fragment is started, hence a
     * property initializer rather than a call from a click handler.
     */
    private val permissionsResultCallback = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            openScanner()
        } else {
            Toast.makeText(context, "Please grant camera permission to use the Scanner", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * One instance for all keystrokes, so removeCallbacksAndMessages(null) can cancel the pending
     * search before a new one is posted.
     */
    var textSearchHandler = Handler()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The callback receives a position into foodsArray; any exception from the lookup or
        // navigation is printed rather than thrown.
        adapter = DietMacrosAdapter {
            try {
                openFoodEdit(foodsArray[it])
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.also {
            it.updateItems(foodsArray)
            binding?.foodsRecyclerView?.adapter = it
        }
        setTheme()
        setupSearch()
        initTargets()
        initHandlers()
    }


    fun initTargets() {

        binding?.imgbarcodescanner?.setOnClickListener {
            checkCamera()
        }

        binding?.cancelButton?.setOnClickListener {
            activity?.onBackPressed()
        }

        binding?.createFoodButton?.setOnClickListener {
            openFoodEdit(null)
        }

    }

    private fun initHandlers() {
        val navBackStackEntry = findNavController().currentBackStackEntry
        val savedStateHandle = navBackStackEntry?.savedStateHandle
        // The !! holds because savedStateHandle can only be non-null when navBackStackEntry is;
        // the observer lives as long as that entry.
        savedStateHandle?.getLiveData<String>("SCAN_RESULT")?.observe(navBackStackEntry!!) {
            handleScanResult(savedStateHandle, it)
        }

    }

    private fun handleScanResult(savedStateHandle: SavedStateHandle, it: String?) {
        // Removing the key first keeps the held LiveData value from being delivered again to a
        // later observer.
        savedStateHandle.remove<String>("SCAN_RESULT")
        val s = it ?: return
        Toast.makeText(context?.getActivity(), "Contents = $s ", Toast.LENGTH_LONG).show()
    }

    private fun checkCamera() {
        // with this code the user brings permission prompt for allowing a permission
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // The answer arrives in permissionsResultCallback, which opens the scanner or shows a
            // toast.
            permissionsResultCallback.launch(Manifest.permission.CAMERA)
        } else {
            openScanner()
        }
    }

    private fun openScanner() {
        // getInt returns 0 when arguments exist but lack "destination"; -1 is used only when
        // arguments are null.
        val bundle = bundleOf("position" to -1, "destination" to (arguments?.getInt("destination")
            ?: -1))
        // Navigating up first pops this screen, so the scanner replaces it instead of stacking on
        // top.
        context?.getActivity()?.topNavController()?.navigateUp()
        context?.getActivity()?.topNavController()?.navigateTo(R.id.scannerFragment, bundle)
    }

    private fun openFoodEdit(food: KIODietFood?) {
        val bundle = bundleOf()
        food?.let {
            // Only an existing food is passed, as JSON; creating a new food sends no "food" key.
            bundle.putString("food", Gson().toJson(it))
        }
        bundle.putInt("position", -1)
        bundle.putInt("destination", arguments?.getInt("destination") ?: -1)
        context?.getActivity()?.topNavController()?.navigateUp()
        context?.getActivity()
            ?.topNavController()
            ?.navigateTo(R.id.action_foodSearchFragment_to_editFoodFragment, bundle)
    }

    fun setTheme() {
        // With no accent colour, the default text and cursor colours stay.
        val accentColor = KIOThemeManager.shared.accentColor() ?: return
        binding?.cancelButton?.setTextColor(accentColor)
        binding?.createFoodButton?.setTextColor(accentColor)
        binding?.searchInputText?.setCursorColor(requireContext(), accentColor)
    }

    fun setupSearch() {
        binding?.searchInputText?.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Typing "egg" quickly posts three searches, but each cancels the previous
                    // one, so one loadData runs 500 ms after the last key.
                    textSearchHandler.removeCallbacksAndMessages(null)
                    textSearchHandler.postDelayed({ loadData() }, 500)
                }

                override fun afterTextChanged(s: Editable?) {
                    binding?.clearSearchButton?.isVisible = s.isNullOrEmpty().not()
                }
            })

            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    loadData()
                    activity?.closeSoftKeyboard(binding?.searchInputText)
                }
                // Returning false lets the default editor action handling run as well.
                false
            }

        }
        binding?.clearSearchButton?.setOnClickListener {
            binding?.searchInputText?.setText("")
            activity?.closeSoftKeyboard(binding?.searchInputText)
            // setText("") also fires onTextChanged, which queues another load; this direct call
            // empties the list at once.
            loadData()
        }
    }

    fun loadData() {
        // Only one trailing space is removed: "egg  " becomes "egg ".
        val searchText = binding?.searchInputText?.text.toString().removeSuffix(" ")
        if (searchText.isEmpty()) {
            foodsArray = ArrayList()
            adapter?.updateItems(foodsArray)
            return
        }
        ApiClient.foodSearch(searchText, object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                try {
                    // Any parse failure, such as data not being an array, is caught and leaves the
                    // previous list shown.
                    foodsArray = Gson().fromJson(
                        response?.data?.asJsonArray,
                        Array<KIODietFood>::class.java
                    ).asList().let { ArrayList(it) }
                    adapter?.updateItems(foodsArray)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(code: Int?, error: String?, response: ApiResponse?) {
                foodsArray = ArrayList()
                adapter?.updateItems(foodsArray)
                // The list is cleared on every failure, but an error containing "found" in any
                // case is treated as an empty result and not shown.
                if (error.orEmpty().contains("found", true).not())
                    activity?.showFailureMessage(error)
            }
        })
    }

}
