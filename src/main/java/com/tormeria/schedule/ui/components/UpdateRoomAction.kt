/*
 * A text-change callback that copies each edit into the room state exactly as typed, without
 * trimming.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.runtime.MutableState

internal class UpdateRoomAction(private val room: MutableState<String>) : (String) -> Unit {
    override operator fun invoke(it: String) {
        room.value = it
    }
}
