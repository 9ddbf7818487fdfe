package com.tormeria.schedule

import androidx.lifecycle.ViewModelProvider

/**
 * Robolectric keeps one class loader for the tests of a run, so the AndroidViewModelFactory that
 * lifecycle caches statically would hand the next test's ViewModel the previous test's Application.
 */
fun forgetCachedViewModelFactory() {
    ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance")
        .apply { isAccessible = true }.set(null, null)
}
