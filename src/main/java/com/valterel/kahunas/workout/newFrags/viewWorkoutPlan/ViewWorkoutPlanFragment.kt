/*
 * Resolves which workout plan and user the plan screen shows, then hands them to
 * ViewWorkoutPlanProvider. On view creation it clears the view model and starts observing the
 * "backstackbundle" Bundle in the top navigation entry's saved state. After a 500 ms delay it
 * copies the resolved plan id and user into the view model, falling back to the fragment
 * arguments, and then builds the provider.
 */
package com.valterel.kahunas.workout.newFrags.viewWorkoutPlan

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentViewWorkoutPlanBinding
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.uiUtils.Section
import com.google.gson.Gson

class ViewWorkoutPlanFragment : BaseFragment<FragmentViewWorkoutPlanBinding>(
    FragmentViewWorkoutPlanBinding::inflate
) {
    /**
     * Stays null until the delayed runnable in onViewCreated runs, about 500 ms after the view is
     * created.
     */
    var provider: ViewWorkoutPlanProvider? = null
    private var planSection: Section? = null
    private var planuuid: String? = null
    /**
     * Kept as the raw JSON string from the back stack bundle and only parsed into KIOUser inside
     * the delayed runnable.
     */
    private var currentUser: String? = null
    var isFirstStart: Boolean = true
    /**
     * isFirstStart already produces a JVM setter named setFirstStart, and this property's default
     * setter would clash with it, so the setter is renamed for the JVM.
     */
    @set:JvmName("assignFirstStart")
    var firstStart: Boolean
        get() = isFirstStart
        set(value) { isFirstStart = value }
    var viewModel: ViewWorkoutPlanViewModel? = null

    var childFragManager: FragmentManager? = null

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each new view resets the plan id, user and plan LiveData, so values the ViewModel kept
        // from an earlier view are dropped and resolved again below.
        viewModel = ViewModelProvider(this).get(ViewWorkoutPlanViewModel::class.java)
        viewModel?.currentPlanUUID = null
        viewModel?.currentUser = null
        viewModel?.currentPlan = MutableLiveData()

        childFragManager = childFragmentManager
        try {
            // LiveData calls the observer only once viewLifecycleOwner is at least started, which
            // is after onViewCreated, so the delayed runnable below gives it time to fill planuuid
            // and currentUser first.
            context?.getActivity()?.topNavController()?.currentBackStackEntry?.savedStateHandle?.getLiveData<Bundle>(
                "backstackbundle"
            )
                ?.observe(viewLifecycleOwner) {
                    // as? gives null when the key is missing or holds another type, so planSection
                    // is overwritten with null in those cases.
                    planSection = it?.getSerializable("plansSection") as? Section

                    // planuuid is replaced only when the bundle carries one, whereas currentUser
                    // below is overwritten even with null.
                    it?.getString("planuuid")?.let { plan ->
                        planuuid = plan
                    }

                    currentUser = it?.getString("user")

                }
        }catch (e:Exception){
            // An exception here is printed, and the arguments fallback in the runnable still runs.
            e.printStackTrace()
        }

        // Back stack values take precedence over the fragment arguments.
        Handler(Looper.myLooper()!!).postDelayed(
            Runnable {
                // Example: a bundle planuuid "a" with argument "b" gives currentPlanUUID "a"; with
                // no bundle value it gives "b"; with neither it stays null.
                if (planuuid != null) {
                    viewModel?.currentPlanUUID = planuuid
                } else {
                    arguments?.getString("planuuid")?.let {
                        viewModel?.currentPlanUUID = it
                    }
                }
                if (currentUser != null) {
                    // The user arrives as a JSON string and is turned into a KIOUser with Gson.
                    val user = Gson().fromJson(currentUser, KIOUser::class.java)
                    viewModel?.currentUser = user
                } else {
                    arguments?.getString("user")?.let {
                        val user = Gson().fromJson(it, KIOUser::class.java)
                        viewModel?.currentUser = user
                    }
                }


                // Built last so the provider sees the plan id and user resolved above.
                provider = ViewWorkoutPlanProvider(this,viewModel)
            },
            500
        )

    }
}
