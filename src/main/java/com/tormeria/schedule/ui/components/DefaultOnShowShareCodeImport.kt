package com.tormeria.schedule.ui.components

// Default share-code import callback: does nothing.
internal val defaultOnShowShareCodeImport: (Boolean) -> Unit = {}
