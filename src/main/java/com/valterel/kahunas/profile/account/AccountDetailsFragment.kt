/*
 * Fills the profile form from DataManager.shared.currentUser and sends edits through
 * ApiClient.updateProfile. onViewCreated styles the screen and calls setUser, which copies the
 * stored user into the fields and loads the avatar. savePressed checks the first name, disables
 * the save button and sends the trimmed values. Success reloads the user with KIOUser.reloadUser
 * and refills the form through setUser; failure shows the returned message. Either way the button
 * is enabled again only while the view still exists.
 */
package com.valterel.kahunas.profile.account

import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentAccountDetailsBinding
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.bumptech.glide.Glide

/**
 * The "Personal Information" tab of the profile: the signed-in user's picture, name, email and
 * phone, and the coach's terms. Name and phone can be changed and saved; the email is the login
 * and stays as it is.
 */
class AccountDetailsFragment : BaseFragment<FragmentAccountDetailsBinding>(FragmentAccountDetailsBinding::inflate) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the name fields and phone can be edited here; the avatar button and privacy link
        // are hidden.
        binding.emailEditText.isEnabled = false
        binding.editAvatarButton.visibility = View.GONE
        binding.policyLinkTextview.visibility = View.GONE
        binding.termsLinkTextview.setOnClickListener { openTerms() }
        binding.saveButton.setOnClickListener { savePressed() }
        KIOThemeManager.shared.accentColor()?.let {
            binding.saveButton.backgroundTintList = ColorStateList.valueOf(it)
            binding.termsLinkTextview.setTextColor(it)
        }
        setUser()
    }

    /** Shows the stored user; before the tab's view exists it waits for onViewCreated. */
    fun setUser() {
        if (view == null) return
        val user = DataManager.shared.currentUser ?: return
        binding.firstNameEditText.setText(user.first_name ?: "")
        binding.lastNameEditText.setText(user.last_name ?: "")
        // The email field falls back to the username, then to empty text.
        binding.emailEditText.setText(user.email ?: user.username ?: "")
        binding.phoneEditText.setText(user.phone ?: "")
        // An empty picture clears the image, so a picture shown before a reload doesn't stay.
        if (user.profile.isNullOrEmpty()) {
            binding.avatarImageView.setImageDrawable(null)
        } else {
            try {
                Glide.with(this).load(ApiHelper().getUrlWithHeaders(user.profile)).into(binding.avatarImageView)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun savePressed() {
        // Values are trimmed before the check and the request, so "  Ann " is sent as "Ann"; last
        // name and phone may be empty.
        val firstName = binding.firstNameEditText.text.toString().trim()
        val lastName = binding.lastNameEditText.text.toString().trim()
        val phone = binding.phoneEditText.text.toString().trim()
        if (firstName.isEmpty()) {
            binding.firstNameEditText.error = getString(R.string.field_is_required)
            return
        }
        activity?.let { Extensions.closeSoftKeyboard(it, view?.findFocus()) }
        // Stays disabled until the request ends, so a second tap can't send the same save twice.
        binding.saveButton.isEnabled = false
        ApiClient.updateProfile(firstName, lastName, phone, object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                // The user is fetched again so the form shows what the server stored, not what was
                // typed.
                KIOUser.reloadUser {
                    if (view == null) return@reloadUser
                    binding.saveButton.isEnabled = true
                    setUser()
                    activity?.let { Extensions.showInfoMessage(it, null, "Saved successfully") }
                }
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                // The reply can arrive after the view is gone; then the screen is left alone.
                if (view == null) return
                binding.saveButton.isEnabled = true
                activity?.let { Extensions.showFailureMessage(it, message) }
            }
        })
    }

    private fun openTerms() {
        // Any exception from parsing the link or starting the intent, such as no app that can view
        // it, ends in a failure message.
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(KIOThemeManager.shared.termsLink)))
        } catch (e: Exception) {
            activity?.let { Extensions.showFailureMessage(it, "Unable to open the terms") }
        }
    }
}
