/*
 * Looks up a typed barcode through the food search and hands the match to the food editor. While a
 * search runs, progress shows and the button stays disabled. A match navigates away. No match, or
 * a failure mentioning "found", switches the button to create mode; other failures show their
 * message and allow a retry. The editor opens in this screen's place, so going back from it skips
 * the scanner, and the meal page's position and destination pass through unchanged.
 */
package com.valterel.kahunas.coach.editPlan.diet

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentScannerBinding
import com.valterel.kahunas.supportingFiles.Extensions.closeSoftKeyboard
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.navigateTo
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIODietFood
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.google.gson.Gson

/**
 * Finds a food by its barcode, typed in (this build has no camera scanner), and opens it in the
 * food editor for the meal page "destination" at "position" (-1: added). For a code no food has,
 * the editor can be opened for a new food.
 */
class ScannerFragment : BaseFragment<FragmentScannerBinding>(FragmentScannerBinding::inflate) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.headerView.titleTextView.text = "Barcode"
        KIOThemeManager.shared.accentColor()?.let { color ->
            binding.headerView.backButton.imageTintList = ColorStateList.valueOf(color)
            binding.searchButton.backgroundTintList = ColorStateList.valueOf(color)
        }
        binding.headerView.backButton.setOnClickListener { findNavController().navigateUp() }
        binding.searchButton.setOnClickListener { search() }
        // The search and done keyboard actions run the same search and are consumed; other actions
        // fall through to default handling.
        binding.barcodeInputText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                search()
                true
            } else false
        }
    }

    private fun search() {
        val code = binding.barcodeInputText.text.toString().trim()
        if (code.isEmpty()) {
            binding.barcodeInputText.error = getString(R.string.field_is_required)
            return
        }
        activity?.closeSoftKeyboard(binding.barcodeInputText)
        // On a match, progress and the disabled button are left as they are, since the screen is
        // replaced by the editor.
        binding.progressBar.visibility = View.VISIBLE
        binding.searchButton.isEnabled = false
        ApiClient.foodSearch(code, object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                // asJsonArray throws on data that is not an array; the catch turns that, like an
                // empty array, into a not-found result.
                val foods = try {
                    Gson().fromJson(response?.data?.asJsonArray, Array<KIODietFood>::class.java)?.asList()
                } catch (e: Exception) {
                    null
                }
                // The search matches the barcode first, so the first food answered is the one.
                val food = foods?.firstOrNull()
                if (food == null) notFound(code) else openFood(food)
            }

            // The parameter is named code_ so that code inside still refers to the typed barcode,
            // not the status code.
            override fun onFailure(code_: Int?, message: String?, response: ApiResponse?) {
                // A failure whose message contains "found" is read as no match, not as an error.
                if ((message ?: "").contains("found", true)) {
                    notFound(code)
                } else {
                    // The answer may arrive after the view is gone, so the binding is touched only
                    // while the view exists.
                    if (view == null) return
                    binding.progressBar.visibility = View.GONE
                    binding.searchButton.isEnabled = true
                    binding.messageTextView.text = message ?: "Something went wrong. Please try again."
                }
            }
        })
    }

    private fun notFound(code: String) {
        if (view == null) return
        binding.progressBar.visibility = View.GONE
        binding.searchButton.isEnabled = true
        binding.messageTextView.text = "No food has the barcode $code. Create it below."
        // The button keeps this label and listener afterwards, so a new code typed in is not
        // searched; a tap opens the editor for a new food.
        binding.searchButton.text = "Create food"
        binding.searchButton.setOnClickListener { openFood(null) }
    }

    /** Opens the food editor in place of this screen; without a food, for a new one. */
    private fun openFood(food: KIODietFood?) {
        // Missing arguments, or no arguments at all, give -1 for both values.
        val bundle = bundleOf(
            "position" to (arguments?.getInt("position", -1) ?: -1),
            "destination" to (arguments?.getInt("destination", -1) ?: -1)
        )
        food?.let { bundle.putString("food", Gson().toJson(it)) }
        // The top-level controller is used; without an activity nothing happens.
        val navController = context?.getActivity()?.topNavController() ?: return
        // Popping first removes the scanner, so going back from the editor returns to the screen
        // that opened the scanner.
        navController.navigateUp()
        navController.navigateTo(R.id.editFoodFragment, bundle)
    }
}
