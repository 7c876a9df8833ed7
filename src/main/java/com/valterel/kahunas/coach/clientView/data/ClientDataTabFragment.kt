/*
 * Shows one client's metric data as a list for the coach. On view creation the view model's user
 * comes from the JSON "user" argument, or else from the user set on the fragment. The adapter is
 * given that user, and an observer on graphItems fills the list and toggles the empty view.
 * loadData then fetches the items by the user's uuid, sorts them by title and posts them into
 * graphItems, which fires that observer.
 */
package com.valterel.kahunas.coach.clientView.data

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.ClientDataTabFragmentBinding
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.model.KIOGraphItem
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.google.gson.Gson

class ClientDataTabFragment : BaseFragment<ClientDataTabFragmentBinding>(ClientDataTabFragmentBinding::inflate) {

    var currentUser: KIOUser? = null
    /**
     * The setter routes through setUser; the JvmName keeps the generated setter from clashing with
     * the setUser method's JVM signature.
     */
    var user: KIOUser? get() = currentUser; @JvmName("setUserProperty") set(value) = setUser(value)
    private var viewModel: ClientDataTabViewModel? = null
    var adapter:ClientDataTabAdapter = ClientDataTabAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = adapter
        viewModel = ViewModelProvider(this)[ClientDataTabViewModel::class.java]
        // With no "user" argument, Gson parses the null string to null, so the fallback below
        // decides.
        viewModel?.currentUser?.value = Gson().fromJson(arguments?.getString("user"), KIOUser::class.java)
        // Fall back to the user set directly on the fragment when none was passed in the arguments
        viewModel?.currentUser?.value = viewModel?.currentUser?.value ?: currentUser
        adapter.setCurrentUser(viewModel?.currentUser?.value)
        viewModel?.graphItems?.observe(viewLifecycleOwner) { items ->
            binding.noMetricDataView?.visibility = View.GONE
            adapter.updateItems(items = items ?: ArrayList())
            if (items.isNullOrEmpty()){
                binding.noMetricDataView?.visibility = View.VISIBLE

            }
        }
        loadData()
    }

    fun loadData() {
        val clientId = viewModel?.currentUser?.value?.uuid
        // Without a user or uuid no request is sent and graphItems is never set.
        clientId?.let { id ->
            ApiClient.clientDataList(clientId = id, object : ApiHelper.ApiRequestCallback {
                override fun onResponse(response: ApiResponse?) {
                    try {
                        // A null response or non-array data makes this throw; the catch below
                        // leaves graphItems unchanged.
                        val objects = Gson()
                            .fromJson(response?.data?.asJsonArray, Array<KIOGraphItem>::class.java)
                        val data = ArrayList(objects.asList())
                        if (data.size > 1){
                            data.sortBy { it.title }
                        }
                        // Assigning the value triggers the observer set up in onViewCreated.
                        viewModel?.graphItems?.value = data
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                override fun onFailure(
                    statusCode: Int?,
                    errorMessage: String?,
                    errorResponse: ApiResponse?
                ) {
                    // Activity is null once the fragment is detached, and then no message is
                    // shown.
                    activity?.let {
                        Extensions.showFailureMessage(
                            activity = it, message = errorMessage
                        )
                    }
                }
            })
        }
    }

    /**
     * Before onViewCreated the view model is still null, so only currentUser is kept for the later
     * fallback; afterwards this updates the view model but neither reloads data nor updates the
     * adapter.
     */
    fun setUser(user: KIOUser?) {
        currentUser = user
        viewModel?.currentUser?.value = user
    }
}
