package com.tormeria.schedule.ui.components

// Default callback taking a name: does nothing.
internal val defaultOnCreateSlot: (String) -> Unit = {}
