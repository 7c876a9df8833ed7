/*
 * Shows a shopping list for a diet plan passed in as JSON under the "dietplan" argument.
 * onViewCreated decodes the plan with Gson, stores it on the view model, then builds a
 * ShoppingListProvider from this fragment and that view model. Back presses go to the provider
 * while ShoppingListProvider.isNextClicked() is true, and otherwise pop the top navigation
 * controller.
 */
package com.valterel.kahunas.diet.shoppingList

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentShoppingListBinding
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.model.KIODietPlan
import com.google.gson.Gson

class ShoppingListFragment : BaseFragment<FragmentShoppingListBinding>(
    FragmentShoppingListBinding::inflate
) {

    /**
     * Stays null until onViewCreated runs, which is why the back handler reaches it through a safe
     * call.
     */
    private var provider: ShoppingListProvider? = null
    private lateinit var viewModel: ShoppingListViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Tied to this fragment's lifecycle, so it stops intercepting back once the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (ShoppingListProvider.isNextClicked()) {
                    provider?.backPressed()
                } else {
                    with(Extensions) {
                        context?.getActivity()?.topNavController()?.popBackStack()
                    }
                }
            }
        })

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(this)[ShoppingListViewModel::class.java]

        val dietPlanStr = requireArguments().getString("dietplan")
        val dietPlan = Gson().fromJson(dietPlanStr, KIODietPlan::class.java)

        // The plan is set before the provider is built, so it is already on the view model when
        // the provider receives it.
        viewModel.setCurrentDietPlan(dietPlan)
        provider = ShoppingListProvider(this, viewModel)
    }


}
