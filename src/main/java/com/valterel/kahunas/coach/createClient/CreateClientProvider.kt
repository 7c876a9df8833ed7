/*
 * Runs the create-client screen from start to end. Construction installs the form adapter, wires
 * the back button, submit button and form observer, then starts three independent list requests.
 * Each answer fills one list in the view model and re-renders the presenter, in whatever order the
 * answers arrive. Submitting checks the required fields and asks the form for its request parts
 * asynchronously. It then swaps the three dropdown titles for ids through the view model and
 * posts; every outcome of that chain turns the loading state off.
 */
package com.valterel.kahunas.coach.createClient

import com.valterel.kahunas.checkIn.fillCheckIn.FillCheckInAdapter
import com.valterel.kahunas.supportingFiles.AttachmentsHelper
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.showAlert
import com.valterel.kahunas.supportingFiles.Extensions.showFailureMessage
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.model.KIOCheckInForm
import com.valterel.kahunas.supportingFiles.model.KIOPackage
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.supportingFiles.network.ProgressTracker
import com.valterel.kahunas.uiUtils.Section
import com.google.gson.Gson

/**
 * The new-client form: its fields are the view model's form, the dropdowns are filled from the
 * coach's packages, Q&A forms and check-in forms, and submitting sends the answers (with the
 * chosen titles turned back into their uuids) to create the client.
 */
class CreateClientProvider(var controller: CreateClientFragment, var viewModel: CreateClientViewModel) {

    private val presenter = CreateClientPresenter(controller)
    private val attachmentsHelper = AttachmentsHelper(controller)

    init {
        // The form is not a check-in draft: isEditRequest true keeps it out of the draft cache.
        presenter.recyclerView?.adapter = FillCheckInAdapter(viewModel, attachmentsHelper, true)
        // The adapter is set before the listeners and requests are wired, so any re-render they
        // trigger already finds it on the list.
        initTargets()
        loadData()
    }

    private fun initTargets() {
        controller.binding.headerView.backButton.setOnClickListener {
            controller.context?.getActivity()?.topNavController()?.popBackStack()
        }
        presenter.submitButton?.setOnClickListener { submitPressed() }
        // Each new form value re-renders through the presenter; the observer is tied to the view
        // lifecycle, so it stops when the view is destroyed.
        viewModel.currentCheckIn.observe(controller.viewLifecycleOwner) { presenter.setData() }
    }

    /**
     * The three requests are not chained. Each success replaces one list (packages, Q&A forms,
     * check-in forms), reloads that dropdown's choices and re-renders, so the form can render up
     * to three times. A failure leaves that list as it was.
     */
    fun loadData() {
        ApiClient.packages(object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                viewModel.packages = parseList(response, Array<KIOPackage>::class.java)
                viewModel.reloadPackages()
                presenter.setData()
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                showFailure(message)
            }
        })
        ApiClient.plans(Section.QnA, 1, null, object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                viewModel.qnaForms = parseList(response, Array<KIOCheckInForm>::class.java)
                viewModel.reloadInitQnAForms()
                presenter.setData()
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                showFailure(message)
            }
        })
        ApiClient.allCheckInForms(1, object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                viewModel.checkInForms = parseList(response, Array<KIOCheckInForm>::class.java)
                viewModel.reloadCheckInForms()
                presenter.setData()
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                showFailure(message)
            }
        })
    }

    /**
     * A null response, non-array data or a parse exception yields an empty list rather than null,
     * so callers can assign it without checks; for example, data of {"message":"x"} gives an empty
     * list.
     */
    private fun <T> parseList(response: ApiResponse?, type: Class<Array<T>>): ArrayList<T> = try {
        val data = response?.data
        if (data != null && data.isJsonArray) ArrayList(Gson().fromJson(data, type).asList()) else ArrayList()
    } catch (e: Exception) {
        e.printStackTrace()
        ArrayList()
    }

    /** An empty list ("... found") is not an error here: the dropdown just stays empty. */
    private fun showFailure(message: String?) {
        // A null message is treated as empty, holds no "found", and so is still reported.
        if (!(message ?: "").contains("found", true)) {
            controller.activity?.showFailureMessage(message)
        }
    }

    private fun submitPressed() {
        // With no form loaded the tap does nothing; a required field left blank is named in an
        // alert and nothing is sent.
        val form = viewModel.currentCheckIn.value ?: return
        form.missedField()?.let {
            controller.activity?.showAlert("", "\"$it\" is required")
            return
        }
        // Loading stays on across the asynchronous param build and the request; each exit path
        // below turns it off.
        presenter.showLoading(true)
        val progressTracker = ProgressTracker(controller.requireContext())
        form.getParamsMap(controller.requireContext(), progressTracker) { params, error ->
            if (!error.isNullOrEmpty()) {
                presenter.showLoading(false)
                controller.activity?.showFailureMessage(error)
                return@getParamsMap
            }
            // The answers hold the titles chosen in the dropdowns. Each is mapped back to its id,
            // and an unmatched or empty title sends an empty string in place of the form's own
            // value for that key.
            val fields = form.fieldsMap
            params["package_plan"] = ApiClient.toRequestBody(viewModel.getPackageId(fields["package_plan"]) ?: "")
            params["questionnaire_form"] = ApiClient.toRequestBody(viewModel.getQnAFormId(fields["questionnaire_form"]) ?: "")
            params["checkin_uuid"] = ApiClient.toRequestBody(viewModel.getCheckInId(fields["checkin_uuid"]) ?: "")
            ApiClient.createClient(params, object : ApiHelper.ApiRequestCallback {
                override fun onResponse(response: ApiResponse?) {
                    presenter.showLoading(false)
                    // The screen closes only after the user dismisses the success alert.
                    controller.activity?.showAlert("", "Client created", "Ok") { dialog, _ ->
                        dialog.dismiss()
                        controller.context?.getActivity()?.topNavController()?.popBackStack()
                    }
                }

                override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                    presenter.showLoading(false)
                    controller.activity?.showFailureMessage(message)
                }
            })
        }
    }
}
