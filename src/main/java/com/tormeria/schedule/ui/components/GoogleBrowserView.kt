package com.tormeria.schedule.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Each entry holds one lambda object; these are vars, so they
 * can be reassigned after initialization.
 */
internal var lambda_1: @Composable () -> Unit = ComposableSingletonsGoogleBrowserViewKt1

internal var lambda_2: @Composable () -> Unit = ComposableSingletonsGoogleBrowserViewKt2

internal var lambda_3: @Composable () -> Unit = ComposableSingletonsGoogleBrowserViewKt3

internal var lambda_4: @Composable () -> Unit = ComposableSingletonsGoogleBrowserViewKt4

internal var lambda_5: @Composable () -> Unit = ComposableSingletonsGoogleBrowserViewKt5

/**
 * Entries 6 and 7 are RowScope content, instead of plain content like entries 1 to 5.
 */
internal var lambda_6: @Composable RowScope.() -> Unit = ComposableSingletonsGoogleBrowserViewKt6

internal var lambda_7: @Composable RowScope.() -> Unit = ComposableSingletonsGoogleBrowserViewKt7
