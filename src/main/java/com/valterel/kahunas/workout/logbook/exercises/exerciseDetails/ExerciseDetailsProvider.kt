/*
 * Loads the logged history for the current exercise and user from the API and passes it to
 * ExerciseDetailsPresenter for display. The term filter and history type are kept as state here.
 * Changing the term fetches again from the server. Changing the type only re-renders the response
 * already cached in loadedData. Every render goes through reloadData, which picks the list pair
 * that matches selectedType.
 */
package com.valterel.kahunas.workout.logbook.exercises.exerciseDetails

import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.model.KIOLoggedExerciseResponse
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.google.gson.Gson
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class ExerciseDetailsProvider(var controller: ExerciseDetailsFragment, var viewModel: ExerciseDetailsViewModel?) {

    private var presenter : ExerciseDetailsPresenter?= null
    var loadedData : KIOLoggedExerciseResponse?= null
    /**
     * Starting filters. The selection groups' indexes map straight onto each enum's values()
     * order, so the order of the options must match the order of the declarations.
     */
    var selectedTerm = HistoryTermFilter.Month;
    var selectedType = HistoryType.MaxRepsWeight;

    init {
        // The presenter is created before the title, the listeners and the first load, because all
        // three use it or the views it binds.
        this.presenter = ExerciseDetailsPresenter(this.controller)
        this.presenter!!.setTitle(this.viewModel?.currentExercise?.value?.exercises ?: this.viewModel?.currentExercise?.value?.name ?: "")
        initTargets()
        this.loadData()
    }

    private fun initTargets() {
        this.controller.binding.headerView.backButton.setOnClickListener {
            this.controller.activity?.onBackPressed()
        }
        // A new term clears the old data at once, so stale history is not shown while the request
        // is in flight.
        this.controller.binding.termSelectionGroup.setOnSelectedOptionChangeCallback { index ->
            this.selectedTerm = HistoryTermFilter.values()[index]
            this.clearData()
            //Api Call
            this.loadData()
        }
        this.controller.binding.typeSelectionGroup.setOnSelectedOptionChangeCallback { index ->
            this.selectedType = HistoryType.values()[index]
            this.reloadData()
        }
    }

    /**
     * The user falls back from the view model to DataManager, and the exercise from uuid to id. If
     * either is still null, no request is sent and the screen stays as it was.
     */
    fun loadData() {
        val userId = this.viewModel?.currentUser?.value?.uuid ?: DataManager.shared.currentUser?.uuid
        val exerciseId = this.viewModel?.currentExercise?.value?.uuid ?: this.viewModel?.currentExercise?.value?.id
        if(userId!=null && exerciseId!=null) {
            ApiClient.viewExerciseLogDetails(userId!!, exerciseId!!, this.selectedTerm.value ,object : ApiHelper.ApiRequestCallback {
                override fun onResponse(result: ApiResponse?) {
                    try {
                        // A response that fails to parse clears the screen instead of keeping
                        // older data.
                        loadedData = Gson().fromJson(result?.data?.asJsonObject, KIOLoggedExerciseResponse::class.java)
                        reloadData()
                    }
                    catch (ex:Exception) {
                        ex.printStackTrace()
                        clearData()
                    }
                }

                override fun onFailure(status: Int?, message: String?, result: ApiResponse?) {
                    // Messages containing "found" (any case) are not shown. A null message becomes
                    // empty, so it is still shown when the activity is attached.
                    if(!(message?:"").contains("found",true)) {
                        if (controller.activity != null) {
                            Extensions.showFailureMessage(controller.activity!!, message)
                        }
                    }
                }
            })
        }
    }

    fun clearData() {
        this.loadedData = null
        this.reloadData()
    }

    /**
     * The presenter calls are dispatched onto the main thread, since they modify views.
     * MaxRepsWeight pairs the max chart with a table without the sets header; any other type uses
     * the volume lists with that header shown.
     */
    fun reloadData() {
        MainScope().launch {
            if(selectedType==HistoryType.MaxRepsWeight) {
                this@ExerciseDetailsProvider.presenter?.reloadChartData(this@ExerciseDetailsProvider.loadedData?.graph_max_weight_and_reps)
                this@ExerciseDetailsProvider.presenter?.reloadTableData(this@ExerciseDetailsProvider.loadedData?.max_weight_and_reps, false)
            }
            else {
                this@ExerciseDetailsProvider.presenter?.reloadChartData(this@ExerciseDetailsProvider.loadedData?.graph_volums)
                this@ExerciseDetailsProvider.presenter?.reloadTableData(this@ExerciseDetailsProvider.loadedData?.volums, true)
            }
        }
    }
}
