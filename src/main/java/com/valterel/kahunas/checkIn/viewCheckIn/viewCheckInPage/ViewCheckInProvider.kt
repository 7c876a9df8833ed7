/*
 * Shows one check-in as a form: a header row followed by that check-in's fields. Building the
 * provider registers an observer on the view model's current check-in and then starts a server
 * reload. When the reply arrives, it is parsed into a new check-in, and any photo and video lists
 * are added to it as extra fields. The result is written back to the view model, which makes the
 * observer pass the rebuilt rows to the presenter.
 */
package com.valterel.kahunas.checkIn.viewCheckIn.viewCheckInPage

import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.model.KIOCheckIn
import com.valterel.kahunas.supportingFiles.model.KIOFormField
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils
import com.google.gson.Gson
import com.google.gson.JsonPrimitive

class ViewCheckInProvider(var controller: ViewCheckInFragment, var viewModel: ViewCheckInViewModel){

    private var presenter: ViewCheckInPresenter? = ViewCheckInPresenter(controller)

    /**
     * The observer is registered before the request is sent, so the reloaded check-in written by
     * the callback always reaches the presenter.
     */
    init {
        initTargets()
        loadData()
    }
    private fun initTargets() {
        // date_utc is a Unix timestamp, converted to local time before formatting. A missing
        // timestamp leaves the third header segment empty.
        val dateUtc = viewModel.currentCheckIn.value?.date_utc?.let {
            val dateTime = DateTimeUtils.convertUnixTimestampToLocalDateTime(it)
            DateTimeUtils.formatDateTime(dateTime, "d MMM, yyyy h:mm a")
        }

        // Header row: name|day|formatted date
        val headString =
            "${viewModel.currentCheckIn.value?.checkin_name ?: ""}|${viewModel.currentCheckIn.value?.checkin_day_utc ?: ""}|${dateUtc ?: ""}"

        // loadData writes the reloaded check-in back into currentCheckIn, so this observer also
        // runs for the server copy; each emission shows the header and that check-in's fields.
        viewModel.currentCheckIn.observe(controller.viewLifecycleOwner) { data ->
            val items = arrayListOf(KIOFormField(JsonPrimitive(headString)))
            data?.fields?.let { items.addAll(it) }
            presenter?.updateItems(items)
        }
    }


    fun loadData(){
        // Without a uuid no request is made, and the list shows only what the first emission
        // produced.
        viewModel.currentCheckIn.value?.uuid?.let { uuid ->
            val callback = object : ApiHelper.ApiRequestCallback {
                override fun onResponse(response: ApiResponse?) {
                    try {
                        // If the reply has no data, or its data is not a JSON object, this line or
                        // the next one throws, and the catch below drops the whole reply.
                        val checkIn = Gson().fromJson(response?.data?.asJsonObject, KIOCheckIn::class.java)

                        // Keeps the previously held timestamp when the server copy has none.
                        checkIn.date_utc = checkIn.date_utc ?: viewModel.currentCheckIn.value?.date_utc

                        if(response?.data?.asJsonObject?.has("photos") == true){
                            val thumbsArray = response.data?.asJsonObject?.let { data ->
                                try {
                                    // Thumbnails are optional. A missing key, a non-array value or
                                    // a parse error each give null thumbs, and the Photos field is
                                    // still added.
                                    if (data.has("thumbPhotos") && data.get("thumbPhotos")?.isJsonArray == true) {
                                        val array =  ArrayList(Gson().fromJson(data.getAsJsonArray("thumbPhotos"), Array<String>::class.java)
                                            .toList())
                                        array
                                    }else {
                                        null
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    null
                                }


                            }

                            // A key that is present but holds JSON null adds no field.
                            if (response.data?.asJsonObject?.get("photos") != null && response.data?.asJsonObject?.get("photos")?.isJsonNull == false) {

                                // fields?.add does nothing when the parsed check-in has no field
                                // list, so the photos and videos are then not shown.
                                checkIn.fields?.add(KIOFormField(name = "Photos", value = response.data?.asJsonObject?.get("photos") , thumbs = thumbsArray))

                            }
                        }

                        if(response?.data?.asJsonObject?.has("videos") == true){
                            if (response.data?.asJsonObject?.get("videos") != null && response.data?.asJsonObject?.get("videos")?.isJsonNull == false){
                                checkIn.fields?.add(KIOFormField(name = "Videos", value =  response.data?.asJsonObject?.get("videos")))
                            }
                        }

                        // Assigning the value re-runs the observer from initTargets, which
                        // replaces the list.
                        viewModel.currentCheckIn.value = checkIn



                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(error: Int?, message: String?, response: ApiResponse?) {
                    // Messages containing "found", in any case, are not shown. A null message
                    // counts as empty and is shown.
                    if(!(message ?: "").contains("found", ignoreCase = true)){

                        controller.activity?.let { Extensions.showFailureMessage(it, message) }
                    }
                }
            }

            if(controller.isQna()){
                // For Q&A the user uuid comes from the check-in, then from the fragment's current
                // user, and falls back to an empty string.
                ApiClient.viewQnA(uuid, viewModel.currentCheckIn.value?.user_uuid ?: controller.currentUser?.uuid ?: "", callback)
            }else{
                ApiClient.viewCheckIn(uuid, callback)
            }


        }
    }
}
