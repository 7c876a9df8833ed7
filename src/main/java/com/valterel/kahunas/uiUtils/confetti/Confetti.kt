/*
 * Shoots a one-second burst of emoji particles from the centre of a container view using the
 * confetti library. initParticles must run before startConfetti, which shuffles the emojis and
 * renders the first three to bitmaps with Bitmapji. The manager then calls generateConfetto on
 * this object, which picks one of those bitmaps per particle. The container must be a
 * ConstraintLayout, because it is cast to one.
 */
package com.valterel.kahunas.uiUtils.confetti

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.commit451.bitmapji.Bitmapji
import com.github.jinatonic.confetti.ConfettiManager
import com.github.jinatonic.confetti.ConfettiSource
import com.github.jinatonic.confetti.ConfettoGenerator
import com.github.jinatonic.confetti.confetto.BitmapConfetto
import com.github.jinatonic.confetti.confetto.Confetto
import java.util.ArrayList
import java.util.Collections
import java.util.Random

class Confetti(
    val context: Context,
    val container: View
) : ConfettoGenerator {

    private val size: Float = 100.0f
    private val speed: Float = 700.0f
    private val rotation180: Float = 180.0f
    private val rotation360: Float = 360.0f
    private val emissionRate: Float = 20.0f
    private val emissionDuration: Long = 1000
    private val particlesTimeToLive: Long = 5000
    private var initialSpeed: Float = 0f

    private val emojiList = ArrayList<String>()
    private val bitmapsList = ArrayList<Bitmap>()

    fun initParticles() {
        emojiList.add("😎")
        emojiList.add("👍")
        emojiList.add("🥦")
        emojiList.add("🏆")
        emojiList.add("🍩")
        emojiList.add("🌭")
        emojiList.add("🍭")
        emojiList.add("❤")
        emojiList.add("🎉")
    }

    fun startConfetti() {
        randomizeParticles()
        generateStream()
    }

    private fun randomizeParticles() {
        bitmapsList.clear()
        Collections.shuffle(emojiList)

        // Create bitmaps to use as particles
        var index = 0
        // This needs at least three emojis in emojiList, otherwise get throws. With nine listed,
        // each start uses a freshly shuffled three.
        while (index < 3) {
            bitmapsList.add(Bitmapji.create(context, emojiList.get(index), size))
            index++

        }
    }

    private fun getConfettiManager(): ConfettiManager {
        // These are integer halves of width and height. Before layout both are 0, so the source
        // sits at the top-left corner.
        val scrX = container.width / 2
        val scrY = container.height / 2
        val generator = this

        // Velocity is set from initialSpeed 0 with deviation 700, so each axis gets a random speed
        // around zero and the particles scatter in all directions.
        return ConfettiManager(context, generator, ConfettiSource(scrX, scrY), container as ConstraintLayout)
            .setInitialRotation(rotation180.toInt(), rotation180.toInt())
            .setRotationalAcceleration(rotation360, rotation180)
            .setTargetRotationalVelocity(rotation360)
            .setTouchEnabled(false)
            .setVelocityX(initialSpeed, speed)
            .setVelocityY(initialSpeed, speed)
    }

    private fun generateStream(): ConfettiManager {
        // Emitting 20 per second for 1000 ms gives about 20 particles, each living up to 5000 ms.
        return getConfettiManager()
            .setNumInitialCount(0)
            .setEmissionDuration(emissionDuration)
            .setEmissionRate(emissionRate)
            .animate()
            .setTTL(particlesTimeToLive)
    }

    override fun generateConfetto(random: Random?): Confetto {
        // bitmapsList is empty until startConfetti has run.
        val bitmap = bitmapsList[random!!.nextInt(bitmapsList.size)]
        return BitmapConfetto(bitmap)
    }

}
