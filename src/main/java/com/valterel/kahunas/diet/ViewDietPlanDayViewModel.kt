package com.valterel.kahunas.diet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.model.KIODietDay

/**
 * The diet plan day a day tab shows; it outlives the view, so the tab still shows its day when the
 * fragment is rebuilt without its constructor arguments.
 */
class ViewDietPlanDayViewModel : ViewModel() {
    /**
     * Holds no day until the tab sets one, so observers must handle a null value.
     */
    var currentDay: MutableLiveData<KIODietDay> = MutableLiveData()
}
