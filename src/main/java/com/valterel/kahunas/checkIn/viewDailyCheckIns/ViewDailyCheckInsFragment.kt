/*
 * Hosts a swipeable tab pager of daily check-in screens for one user. The user arrives as JSON
 * under the "user" argument and is parsed into the view model. An observer then hands it to every
 * child screen. The user's fields decide which tabs exist. A mediator titles each tab by matching
 * its fragment instance, and the header and tabs take the theme's accent colour.
 */
package com.valterel.kahunas.checkIn.viewDailyCheckIns

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.checkIn.viewDailyCheckIns.habits.ViewDailyHabitsFragment
import com.valterel.kahunas.checkIn.viewDailyCheckIns.photos.ProgressPhotosFragment
import com.valterel.kahunas.checkIn.viewDailyCheckIns.weight.ViewDailyWeightFragment
import com.valterel.kahunas.coach.clientView.data.ClientDataTabFragment
import com.valterel.kahunas.databinding.FragmentViewDailyCheckInsBinding
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.uiUtils.Section
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson

class ViewDailyCheckInsFragment : BaseFragment<FragmentViewDailyCheckInsBinding>(
    FragmentViewDailyCheckInsBinding::inflate
) {

    var tabLayout: TabLayout? = null
    var viewPager: ViewPager2? = null

    /**
     * Each screen is created once per host instance. The adapter hands out these same objects, and
     * the tab titles are matched against them.
     */
    var habitsFragment: ViewDailyHabitsFragment = ViewDailyHabitsFragment()
    var weightFragment: ViewDailyWeightFragment = ViewDailyWeightFragment()
    var photosFragment: ProgressPhotosFragment = ProgressPhotosFragment()

    var dataFragment: ClientDataTabFragment = ClientDataTabFragment()

    var tabs = ArrayList<Fragment>()
    lateinit var viewModel: ViewDailyCheckInsViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(ViewDailyCheckInsViewModel::class.java)
        // A missing "user" argument gives a null user. The result is only the Progress Photos tab.
        viewModel.currentUser.value = Gson().fromJson(arguments?.getString("user"), KIOUser::class.java)
        // All four screens receive the user, including screens that were not added as tabs.
        viewModel.currentUser.observe(viewLifecycleOwner) {
            habitsFragment.user = it
            weightFragment.user = it
            photosFragment.user = it
            dataFragment.user = it
        }

        // The list is rebuilt on every view creation, so a recreated view does not append
        // duplicate tabs.
        tabs = ArrayList()

        // Example: a non-empty habit_form_id with allow_graph_data 1 gives four tabs (habits,
        // weight, photos, data). Without either, only photos remains.
        if(viewModel.currentUser.value?.habit_form_id.isNullOrEmpty() == false){
            tabs.add(habitsFragment)
            tabs.add(weightFragment)
        }

        tabs.add(photosFragment)


        if(viewModel.currentUser.value?.allow_graph_data == 1){
            tabs.add(dataFragment)
        }


        initUI()

        binding.headerView.backButton.setOnClickListener {
            activity?.onBackPressed()
        }

    }

    private fun initUI() {
        tabLayout = binding.tabLayout
        viewPager = binding.viewPager
        binding.headerView.titleTextView.text = Section.DailyCheckIns.title

        // The pager shows the prepared instances instead of building new ones per position.
        viewPager?.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            override fun getItemCount(): Int {
                return tabs.size
            }

            override fun createFragment(position: Int): Fragment {
                return tabs[position]
            }

        }


        tabLayout?.let { layout ->
            viewPager?.let { pager ->
                TabLayoutMediator(layout, pager) { tab, position ->

                    var title = ""

                    // Matching uses equality against the stored instances. A fragment that matches
                    // none gets an empty title.
                    when (tabs[position]) {

                        habitsFragment -> title = "Daily Habits"
                        weightFragment -> title = "Weight"
                        photosFragment -> title = "Progress Photos"
                        dataFragment -> title = "Data"
                    }

                    tab.text = title
                    viewPager?.setCurrentItem(tab.position, true)


                }.attach()
            }
        }

        // Runs after tabLayout is assigned above, because the theming code below reads it.
        setTheme()


    }

    fun setTheme(){
        val manager = KIOThemeManager.shared
        // Without an accent colour, nothing here is themed.
        manager.accentColor()?.let {
            binding.headerView.backButton.imageTintList = ColorStateList.valueOf(it)


            tabLayout?.setTabTextColors(R.color.SecondaryTextColor, it)
            // The secondary text colour is resolved against the current theme and used for
            // unselected tabs, while the accent colour marks the selected tab.
            context?.resources?.getColor(R.color.SecondaryTextColor, context?.theme)?.let { color ->
                tabLayout?.setTabTextColors(color, it)
            }
            tabLayout?.setSelectedTabIndicatorColor(it)

        }
    }

}
