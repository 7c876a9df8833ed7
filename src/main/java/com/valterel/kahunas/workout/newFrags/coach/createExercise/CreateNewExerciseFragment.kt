package com.valterel.kahunas.workout.newFrags.coach.createExercise

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentCreateNewExerciseBinding

/**
 * Adds an exercise to the coach's library: name, type with its default instructions, body parts,
 * tags, notes, a photo and a video (a file or a link).
 */
class CreateNewExerciseFragment :
    BaseFragment<FragmentCreateNewExerciseBinding>(FragmentCreateNewExerciseBinding::inflate) {

    var provider: CreateNewExerciseProvider? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = ViewModelProvider(this)[CreateNewExerciseViewModel::class.java]
        // The ViewModel keeps the picked media, body parts, tags and saving flag across new views;
        // the provider made for each view reads them back.
        provider = CreateNewExerciseProvider(this, viewModel)
    }
}
