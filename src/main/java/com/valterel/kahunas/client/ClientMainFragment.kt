/*
 * Main client screen that creates a ClientMainProvider each time its view is created and publishes
 * itself through a static instance. The provider's badge receiver and goal-status work start in
 * onStart and stop in onStop, so they run only while the fragment is visible.
 */
package com.valterel.kahunas.client

import android.os.Bundle
import android.view.View
import com.valterel.kahunas.base.BaseFragmentNullable
import com.valterel.kahunas.databinding.FragmentClientMainBinding

class ClientMainFragment : BaseFragmentNullable<FragmentClientMainBinding>(FragmentClientMainBinding::inflate) {

    companion object {
        /**
         * Set on every view creation and never cleared here, so it holds the most recently created
         * fragment.
         */
        var instance: ClientMainFragment? = null
    }

    /**
     * Null until onViewCreated runs, so the safe calls in onStart and onStop do nothing before
     * then.
     */
    var provider: ClientMainProvider? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        instance = this
        provider = ClientMainProvider(this)
    }

    override fun onStart() {
        super.onStart()
        provider?.run {
            registerBadgesBroadcastReceiver()
            checkClientGoalStatus()
            updateHeader()

            clearVideoCompressorCache()
        }
    }

    private fun showStepsCounter(value: Int) {
        // Binding is nullable, so these calls do nothing once the view is gone.
        binding?.tvStepsCounter?.text = value.toString()
        binding?.clStepsCounterContainer?.visibility = View.VISIBLE
    }

    private fun hideStepsCounter() {
        binding?.clStepsCounterContainer?.visibility = View.GONE
    }

    override fun onStop() {
        super.onStop()
        // Undoes what onStart set up, so the receiver is not registered twice across start and
        // stop cycles.
        provider?.run {
            unRegisterBadgesBroadcastReceiver()
            stopClientGoalStatus()
        }
    }


}
