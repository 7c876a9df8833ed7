/*
 * Searches foods by name and lists them, with a tab that narrows the list to the user's own foods.
 * Typing posts loadData on searchHandler after a pause. loadData asks the API and stores the
 * answer in foods, and showFoods filters foods by ownFoodsOnly into shownFoods, which the adapter
 * shows. A tap maps its position back into shownFoods and openFood navigates. The "isEditRequest"
 * argument decides whether navigation goes to the food editor or to adding the food to the meal.
 */
package com.valterel.kahunas.diet.dietPlan

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentSearchFoodBinding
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
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson

/**
 * Searches foods as the name is typed: all foods, or in the second tab only the user's own. A
 * client ("selectedMealPosition") adds the tapped food to that meal of the log; a coach editing a
 * meal ("isEditRequest", "destination") opens the food in the food editor, can find it by barcode
 * and create one.
 */
class SearchFoodFragment : BaseFragment<FragmentSearchFoodBinding>(FragmentSearchFoodBinding::inflate) {

    /**
     * Holds the last search's results, unfiltered, and is replaced as a whole by each search.
     */
    private var foods: ArrayList<KIODietFood> = ArrayList()
    /**
     * Must be the list last given to the adapter, because taps are looked up in it by position.
     */
    private var shownFoods: ArrayList<KIODietFood> = ArrayList()
    private var adapter: DietMacrosAdapter? = null
    /**
     * Runs on the main thread, because loadData touches views.
     */
    private val searchHandler = Handler(Looper.getMainLooper())
    private var ownFoodsOnly = false

    /**
     * A missing argument or missing arguments read as false.
     */
    private val isEditRequest: Boolean
        get() = arguments?.getBoolean("isEditRequest") == true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleTextView.text = "Search Food"
        // The click gives a position in shownFoods, and an index past it is ignored.
        adapter = DietMacrosAdapter { position -> shownFoods.getOrNull(position)?.let { openFood(it) } }
        binding.foodsRecyclerView.adapter = adapter
        binding.addSelectedItemsBtn.visibility = View.GONE
        // The barcode scanner is offered only when editing a meal.
        binding.imgbarcodescanner.visibility = if (isEditRequest) View.VISIBLE else View.GONE
        binding.tablayoutfood.removeAllTabs()
        binding.tablayoutfood.addTab(binding.tablayoutfood.newTab().setText("All"))
        binding.tablayoutfood.addTab(binding.tablayoutfood.newTab().setText("My foods"))
        // The field outlives the view, and the first tab is the one selected after the tabs are
        // rebuilt, so the filter is reset to match.
        ownFoodsOnly = false
        setTheme()
        // Listeners are attached after the tabs are added, so adding them does not run the tab
        // listener.
        initTargets()
        // With no text yet, this shows the start view.
        showFoods()
    }

    override fun onDestroyView() {
        // A pending search posted by typing must not run after the view is gone.
        searchHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    private fun setTheme() {
        KIOThemeManager.shared.accentColor()?.let { color ->
            binding.createFoodButton.setTextColor(color)
            binding.tablayoutfood.setSelectedTabIndicatorColor(color)
            binding.searchInputText.setCursorColor(requireContext(), color)
        }
    }

    private fun initTargets() {
        binding.backButton.setOnClickListener { findNavController().navigateUp() }
        binding.createFoodButton.setOnClickListener { createFood() }
        binding.imgbarcodescanner.setOnClickListener {
            // A missing "destination" reads as 0 and only null arguments give -1. Position -1 is
            // passed as well.
            val bundle = bundleOf("position" to -1, "destination" to (arguments?.getInt("destination") ?: -1))
            context?.getActivity()?.topNavController()?.navigateTo(R.id.scannerFragment, bundle)
        }
        binding.tablayoutfood.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Tab 1 is "My foods". Switching tabs only refilters the current foods, with no
                // new request.
                ownFoodsOnly = tab?.position == 1
                showFoods()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        binding.searchInputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Searches once typing stops for half a second.
                searchHandler.removeCallbacksAndMessages(null)
                // Each keystroke cancels the pending search and posts a new one.
                searchHandler.postDelayed({ loadData() }, 500)
            }

            override fun afterTextChanged(s: Editable?) {
                binding.clearSearchButton.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        })
        binding.searchInputText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The search key runs the search at once and drops the pending one.
                searchHandler.removeCallbacksAndMessages(null)
                loadData()
                activity?.closeSoftKeyboard(binding.searchInputText)
                true
            } else false
        }
        binding.clearSearchButton.setOnClickListener {
            // Emptying the text goes through onTextChanged, so the posted loadData then clears the
            // results.
            binding.searchInputText.setText("")
            activity?.closeSoftKeyboard(binding.searchInputText)
        }
    }

    private fun loadData() {
        // loadData can run from a posted callback after the view is gone.
        if (view == null) return
        val search = binding.searchInputText.text.toString().trim()
        // Empty text clears the list without calling the API.
        if (search.isEmpty()) {
            foods = ArrayList()
            showFoods()
            return
        }
        binding.progressBar.visibility = View.VISIBLE
        ApiClient.foodSearch(search, object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                // The answer can arrive after the view is destroyed.
                if (view == null) return
                // The spinner is hidden even when the answer is then dropped as stale.
                binding.progressBar.visibility = View.GONE
                // An answer for a search typed over since is dropped.
                if (binding.searchInputText.text.toString().trim() != search) return
                // Data that is not an array, or that fails to parse, gives an empty list.
                foods = try {
                    ArrayList(Gson().fromJson(response?.data?.asJsonArray, Array<KIODietFood>::class.java).asList())
                } catch (e: Exception) {
                    ArrayList()
                }
                showFoods()
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                if (view == null) return
                binding.progressBar.visibility = View.GONE
                foods = ArrayList()
                showFoods()
                // A message containing "found" in any case, such as "No food found", is not shown;
                // the empty list already shows the nothing-found view.
                if (!(message ?: "").contains("found", true)) activity?.showFailureMessage(message)
            }
        })
    }

    private fun showFoods() {
        // In the "All" tab shownFoods is the same list as foods.
        shownFoods = if (ownFoodsOnly) ArrayList(foods.filter { it.is_own_food == 1 }) else foods
        adapter?.updateItems(shownFoods)
        val searched = binding.searchInputText.text.toString().trim().isNotEmpty()
        // No text shows the start view; text with no foods shows the nothing-found view; the
        // column titles show only when there are foods.
        binding.startSearchView.visibility = if (searched) View.GONE else View.VISIBLE
        binding.titlesView.visibility = if (shownFoods.isEmpty()) View.GONE else View.VISIBLE
        binding.nothingFoundView.visibility = if (searched && shownFoods.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun openFood(food: KIODietFood) {
        // Nothing happens when no top navigation controller is found.
        val navController = context?.getActivity()?.topNavController() ?: return
        if (isEditRequest) {
            val bundle = bundleOf(
                "food" to Gson().toJson(food),
                "position" to -1,
                "destination" to (arguments?.getInt("destination") ?: -1)
            )
            // The food editor is told that the food is the user's own.
            if (food.is_own_food == 1) bundle.putBoolean("editOwnFood", true)
            navController.navigateTo(R.id.editFoodFragment, bundle)
        } else {
            navController.navigateTo(
                R.id.addFoodFragment,
                bundleOf("food" to Gson().toJson(food), "selectedMealPosition" to (arguments?.getInt("selectedMealPosition") ?: 0))
            )
        }
    }

    private fun createFood() {
        val navController = context?.getActivity()?.topNavController() ?: return
        // When editing, the food editor opens with no food so a new one can be made; otherwise the
        // create screen opens with no arguments.
        if (isEditRequest) {
            navController.navigateTo(
                R.id.editFoodFragment,
                bundleOf("position" to -1, "destination" to (arguments?.getInt("destination") ?: -1))
            )
        } else {
            navController.navigateTo(R.id.createFoodFragment, Bundle())
        }
    }
}
