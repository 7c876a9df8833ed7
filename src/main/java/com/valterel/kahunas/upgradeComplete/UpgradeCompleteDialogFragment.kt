/*
 * Shows a dialog that lists three new features with icons, and picks the coach or client list and
 * header from a forCoach flag kept in the arguments. onCreateView inflates the binding.
 * onViewCreated makes the window background transparent, shows one of the two title containers,
 * fills the list through FeaturesAdapter and sets both buttons to dismiss. onStart then stretches
 * the window to full width. The binding exists only between onCreateView and onDestroyView.
 */
package com.valterel.kahunas.upgradeComplete

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.R
import com.valterel.kahunas.databinding.FragmentUpgradeCompleteDialogBinding
import com.valterel.kahunas.databinding.UpgradeCompleteSingleItemNewBinding
import com.valterel.kahunas.supportingFiles.KIOThemeManager

/**
 * Shown once after the app is updated to a new version: what the update brings, for a coach
 * (forCoach) or for a client. Continue or close dismisses it.
 */
class UpgradeCompleteDialogFragment() : DialogFragment() {

    /** Kept in the arguments, so that a dialog that the system makes again is for the same user. */
    constructor(forCoach: Boolean) : this() {
        // The key must match the one that forCoach reads.
        arguments = bundleOf("forCoach" to forCoach)
    }

    /**
     * A missing argument bundle, as with the no-argument constructor, reads as a client.
     */
    private val forCoach: Boolean get() = arguments?.getBoolean("forCoach") == true

    private var _binding: FragmentUpgradeCompleteDialogBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; a read outside that span throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private data class Feature(val title: String, val description: String, @DrawableRes val icon: Int)

    /**
     * A getter, so the list is built again on each read; onViewCreated reads it once for each
     * view.
     */
    private val features: List<Feature>
        get() = if (forCoach) listOf(
            Feature("Workout programs", "Build programs with warm-up, workout and cool-down sections, supersets and circuits.", R.drawable.ic_workout),
            Feature("Alternate plans", "Assign up to five workout programs to a client and switch between them.", R.drawable.ic_list),
            Feature("Workout history", "See each client's logged workouts on a calendar, with exercise records.", R.drawable.ic_calendar)
        ) else listOf(
            Feature("Log workouts", "Log sets, reps, weight, time and distance as you train, with a stopwatch and rest timer.", R.drawable.ic_workout),
            Feature("Workout history", "Find every logged workout on the calendar and follow your progress per exercise.", R.drawable.ic_calendar),
            Feature("Notes", "Keep notes on each exercise and on the whole workout.", R.drawable.ic_notes)
        )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentUpgradeCompleteDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The transparent window background lets the layout's own shape show instead of the
        // default dialog background.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Exactly one of the two headers shows: title1 for a coach, title2 for a client.
        binding.title1Container.visibility = if (forCoach) View.VISIBLE else View.GONE
        binding.title2Container.visibility = if (forCoach) View.GONE else View.VISIBLE

        binding.recyclerview.layoutManager = LinearLayoutManager(context)
        binding.recyclerview.adapter = FeaturesAdapter(features)

        // The accent colour is applied only when the theme manager has one; otherwise the button
        // keeps the layout's colour.
        KIOThemeManager.shared.accentColor()?.let { binding.upgradeCompleteContinueBtn.setBackgroundColor(it) }
        binding.upgradeCompleteContinueBtn.setOnClickListener { dismiss() }
        binding.upgradeCompleteCloseBtn.setOnClickListener { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        // Runs on each start, so the dialog takes the full screen width and only the height its
        // content needs every time it is shown.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that the fragment does not keep the destroyed view hierarchy.
        _binding = null
    }

    private class FeaturesAdapter(private val items: List<Feature>) : RecyclerView.Adapter<FeaturesAdapter.ViewHolder>() {

        class ViewHolder(val binding: UpgradeCompleteSingleItemNewBinding) : RecyclerView.ViewHolder(binding.root)

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(UpgradeCompleteSingleItemNewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val feature = items[position]
            holder.binding.itemMainTitle.text = feature.title
            holder.binding.itemMainDescription.text = feature.description
            holder.binding.itemImage.setImageResource(feature.icon)
            // Each icon is tinted with the accent colour when the theme manager has one.
            KIOThemeManager.shared.accentColor()?.let { holder.binding.itemImage.setColorFilter(it) }
        }
    }
}
