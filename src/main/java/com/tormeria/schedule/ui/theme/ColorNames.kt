/*
 * Re-exports palette constants under lower-case top-level names, each one read once from its
 * capitalised counterpart when this file's class initialises.
 */
package com.tormeria.schedule.ui.theme

// Lower-case names that the screens, the parser and the main theme import.
val anthropicPaper = AnthropicPaper
val anthropicPaperDark = AnthropicPaperDark
val anthropicHairline = AnthropicHairline
val anthropicGridLine = AnthropicGridLine
val anthropicCharcoal = AnthropicCharcoal
val anthropicMuted = AnthropicMuted
val anthropicTerracotta = AnthropicTerracotta
val anthropicSage = AnthropicSage
val anthropicPalette = AnthropicPalette
val googleBlue = GoogleBlue
val googleEventColors = GoogleEventColors
