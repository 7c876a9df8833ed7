package com.valterel.kahunas.workout.newFrags.coach.createExercise

import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.model.KIOAttachment
import com.valterel.kahunas.supportingFiles.newModels.BodyPart

/**
 * What the new exercise holds besides its text fields: the body parts it works, the photo and the
 * video picked (or a video link) and the tags offered.
 */
class CreateNewExerciseViewModel : ViewModel() {
    /**
     * Starts with one blank BodyPart rather than an empty list.
     */
    val bodyParts: ArrayList<BodyPart> = arrayListOf(BodyPart())
    var photo: KIOAttachment? = null
    var video: KIOAttachment? = null
    var videoLink: String? = null
    var tags: List<String> = emptyList()
    var saving = false
}
