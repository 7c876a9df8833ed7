/*
 * Lets the user edit a block of text and save it to the server. On view creation it fills the view
 * model from the fragment arguments, but only for fields that are still unset, so recreated views
 * keep the model's values. It then renders the text, tints controls and wires the back and save
 * buttons. Saving sends the edited text for the current user's uuid to an endpoint chosen by the
 * section type. Success shows an alert whose dismissal pops the navigation back stack.
 */
package com.valterel.kahunas.textView

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentEditTextBinding
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.uiUtils.Section
import com.google.gson.Gson

class EditTextFragment: BaseFragment<FragmentEditTextBinding>(FragmentEditTextBinding::inflate){
    /**
     * Scoped to this fragment, so title, text, type and user survive configuration changes.
     */
    private var viewModel: TextViewViewModel? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(TextViewViewModel::class.java)
        if (viewModel?.text.isNullOrEmpty()) {
            viewModel?.text = (arguments?.getString("text") ?: "")
        }
        if (viewModel?.title.isNullOrEmpty()) {
            viewModel?.title = (arguments?.getString("title") ?: "")
        }
        // Type and user are read together, guarded only by type; if the "type" argument is missing
        // or not a Section, both are read again on the next view creation.
        if (viewModel?.type == null) {
            viewModel?.type = (arguments?.get("type") as? Section)
            viewModel?.currentUser = (Gson().fromJson(arguments?.getString("user"),
                KIOUser::class.java))
        }

        setData()
        setTheme()
        binding.headerView.backButton.setOnClickListener { activity?.onBackPressed() }
        binding.saveButton.setOnClickListener { savePressed() }
    }

    @SuppressLint("SetTextI18n")
    fun setData() {
        val title = viewModel?.title ?: ""
        binding.headerView.titleTextView.text = "Edit $title"
        // Newlines become <br> before HTML parsing, because HTML collapses raw newlines; "a\nb"
        // shows as two lines.
        binding.editText.setText(Html.fromHtml((viewModel?.text ?: "").replace("\n", "<br>")))
    }

    fun setTheme() {
        val accentColor = KIOThemeManager.shared.accentColor()
        // With no accent color, the default tints stay.
        accentColor?.let {
            binding.headerView.backButton.imageTintList = ColorStateList.valueOf(it)
            binding.saveButton.setTextColor(it)
        }
    }

    fun savePressed() {
        // Inside the else branch, userId is smart-cast to a non-empty String.
        val userId = viewModel?.currentUser?.uuid
        when {
            userId.isNullOrEmpty() -> {

            }
            else -> {
                // One callback serves both save endpoints.
                val callback = object: ApiHelper.ApiRequestCallback {
                    override fun onResponse(response: ApiResponse?) {
                        (activity)?.let { activity ->
                            Extensions.showAlert(activity,
                            "",
                            "Saved successfully",
                            "Ok",
                            { dialog, _ ->
                                dialog?.dismiss()
                                // Navigation starts from the dialog button, resolving the activity
                                // from the fragment's context to pop the top nav controller back
                                // to the previous screen.
                                context?.let { context ->
                                    val act = Extensions.getActivity(context)
                                    act?.let {
                                        val navController = Extensions.topNavController(it)
                                        navController?.popBackStack()
                                    }
                                }
                            })
                        }
                    }

                    override fun onFailure(code: Int?,
                        message: String?,
                        response: ApiResponse?) {
                        // Shows the failure message passed to onFailure; code and response are not
                        // used.
                        activity?.let { Extensions.showFailureMessage(it, message) }
                    }
                }
                // Hides the keyboard before the request is sent.
                activity?.let { Extensions.closeSoftKeyboard(it, binding.editText) }
                when {
                    (viewModel?.type == Section.Notes) -> {
                        // Notes and Cardio each have their own endpoint; any other section sends
                        // nothing.
                        ApiClient.saveNotes(userId, binding.editText.text.toString(), callback)
                    }
                    (viewModel?.type ?: null) == Section.Cardio -> {
                        ApiClient.saveCardioNotes(userId, binding.editText.text.toString(), callback)
                    }
                    else -> {}
                }
            }
        }
    }


}
