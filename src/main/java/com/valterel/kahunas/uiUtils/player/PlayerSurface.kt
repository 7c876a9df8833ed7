package com.valterel.kahunas.uiUtils.player

import android.content.Context
import android.util.AttributeSet
import com.google.android.exoplayer2.ui.PlayerView

/**
 * The surface the player screen shows a video on: an ExoPlayer PlayerView, so a player is attached
 * with `player = ...` and its controls come from the view.
 */
class PlayerSurface @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PlayerView(context, attrs, defStyleAttr)
