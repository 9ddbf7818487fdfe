package com.tormeria.schedule.ui.components

// Default slot-switch callback: does nothing.
internal val defaultOnSwitchSlot: (String) -> Unit = {}
