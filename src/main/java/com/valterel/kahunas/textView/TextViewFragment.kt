/*
 * Shows a titled rich-text note held in TextViewViewModel, rendering its HTML with images and
 * clickable links. onViewCreated fills the view model from arguments only where it is empty. It
 * then runs setData to build the content, setTheme to tint the controls, and setOptionButton to
 * decide whether the edit menu appears. The Cardio section gets extra buttons leading to the
 * calendar and to the cardio log screen. Editing leaves this screen and opens the edit screen with
 * the same text, title, section and user.
 */
package com.valterel.kahunas.textView

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import android.widget.PopupMenu
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.TextViewFragmentBinding
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.Extensions.navigateTo
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.GlideImageGetter
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.uiUtils.Section
import com.google.gson.Gson

class TextViewFragment : BaseFragment<TextViewFragmentBinding>(
    TextViewFragmentBinding::inflate
) {

    private var viewModel: TextViewViewModel? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(TextViewViewModel::class.java)
        if (viewModel?.text.isNullOrEmpty()) {
            viewModel?.apply {
                text = arguments?.getString("text") ?: ""
            }
        }
        if (viewModel?.title.isNullOrEmpty()) {
            viewModel?.apply {
                title = arguments?.getString("title") ?: ""
            }
        }
        // type and currentUser are restored together. Once type is set, the user kept in the view
        // model is reused instead of being parsed again.
        if (viewModel?.type == null) {
            viewModel?.apply {
                // A missing "type" argument, or one that is not a Section, leaves type null, which
                // setData treats as a non-Cardio note.
                type = arguments?.get("type") as? Section? ?: null
            }
            viewModel?.apply {
                // Gson returns null for a null JSON string, so a missing "user" argument leaves
                // currentUser null.
                currentUser =
                    Gson().fromJson(
                        arguments?.getString("user"),
                        KIOUser::class.java
                    )
            }
        }
        setData()

        setTheme()

        setOptionButton()

        binding.headerView.backButton.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    fun setData() {
        binding.headerView.titleTextView.text = viewModel?.title ?: ""
        // Html.fromHtml treats plain newlines as whitespace, so they are turned into <br> first.
        // Example: "a\nb" becomes "a<br>b" and shows on two lines.
        val replaceNewLine = (viewModel?.text ?: "").replace("\n", "<br>")

        // The HTML result is copied into a SpannableStringBuilder so the loop below can pass a
        // mutable text to makeLinkClickable for each URLSpan.
        val text = SpannableStringBuilder(
            Html.fromHtml(
                replaceNewLine,
                GlideImageGetter(binding.contentTextView, true),
                null
            )
        )
        val span = text.getSpans(
            0,
            text.length,
            URLSpan::class.java
        )
        for (linkSpan in span) {
            DataManager.shared.makeLinkClickable(
                strBuilder = text,
                span = linkSpan,
                context = context
            )
        }
        binding.contentTextView.text = text
        // Without LinkMovementMethod the link spans would not respond to taps.
        binding.contentTextView.movementMethod = LinkMovementMethod.getInstance()
        // Hidden by default. It is shown only for Cardio notes, and only when the current user is
        // a client.
        binding.logCardioButton.visibility = View.GONE
        if (viewModel?.type == Section.Cardio) {
            binding.workoutLogbookButton.setOnClickListener {
                // If the fragment has no context, the click does nothing.
                val navController = Extensions.getActivity(context ?: return@setOnClickListener)
                    ?.topNavController()
                navController?.navigateTo(
                    R.id.calendarMainFragment,
                    bundleOf(
                        "user" to Gson().toJson(
                            viewModel?.currentUser ?: DataManager.shared.currentUser
                        )
                    )
                )
            }
            binding.workoutLogbookButton.visibility = View.VISIBLE
            binding.logCardioButton.setOnClickListener {
                val navController = Extensions.getActivity(context ?: return@setOnClickListener)
                    ?.topNavController()
                navController?.navigateTo(
                    R.id.logCardioFragment
                )
            }
            DataManager.shared.currentUser?.let {
                if (it.isClient) {
                    binding.logCardioButton.visibility = View.VISIBLE
                }
            }
        } else {
            binding.logCardioButton.visibility = View.GONE
        }
    }

    fun setOptionButton() {
        binding.menuButton
        DataManager.shared.currentUser?.let {
            // The menu appears only for coaches, and only when the title does not contain
            // "Shopping" (case-sensitive). The "!= true" check lets a null title show the menu,
            // while a null current user hides it through the run branch below.
            if (it.isCoach && viewModel?.title?.contains("Shopping") != true) {
                binding.menuButton.visibility = View.VISIBLE
                binding.menuButton.setOnClickListener {
                    val popupMenu = PopupMenu(context, binding.menuButton)
                    // The menu has a single item with id 1. The listener ignores which item was
                    // chosen, so any click calls editPressed.
                    popupMenu.menu.add(
                        0,
                        1,
                        1,
                        "Edit"
                    )
                    popupMenu.setOnMenuItemClickListener {
                        editPressed()
                        true
                    }
                    popupMenu.show()
                }
            } else {
                binding.menuButton.visibility = View.GONE
            }
        } ?: run {
            binding.menuButton.visibility = View.GONE
        }
    }

    fun setTheme() {
        // When accentColor returns null, nothing is tinted and the layout's own colours remain.
        KIOThemeManager.shared.accentColor()?.let {
            binding.headerView.backButton.setImageTintList(
                ColorStateList.valueOf(
                    it
                )
            )
            binding.menuButton.setImageTintList(
                ColorStateList.valueOf(
                    it
                )
            )
            binding.workoutLogbookButton.setImageTintList(
                ColorStateList.valueOf(
                    it
                )
            )
            binding.contentTextView.setLinkTextColor(it)
            binding.logCardioButton.setBackgroundColor(it)
        }
    }

    private fun editPressed() {
        // This screen is left first, and then the edit screen is opened on the top navigation
        // controller. A null currentUser is sent as the JSON string "null".
        activity?.onBackPressed()
        Extensions.getActivity(context ?: return)?.topNavController()
            ?.navigateTo(
                R.id.editTextFragment,
                bundleOf(
                    "text" to viewModel?.text,
                    "title" to viewModel?.title,
                    "type" to viewModel?.type,
                    "user" to Gson().toJson(viewModel?.currentUser)
                )
            )
    }
}
