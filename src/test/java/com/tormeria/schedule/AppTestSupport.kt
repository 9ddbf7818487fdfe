/*
 * Helpers for the Robolectric tests. Two functions reset library static caches through reflection
 * before a test. A JUnit rule launches MainActivity on demand and closes it afterwards. A
 * recursive search finds a WebView in a view tree.
 */
package com.tormeria.schedule

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import org.junit.rules.ExternalResource

/**
 * Robolectric keeps one class loader for the tests of a run, so the AndroidViewModelFactory that
 * lifecycle caches statically would hand the next test's ViewModel the previous test's Application.
 */
fun forgetCachedViewModelFactory() {
    // Reflection is needed because the field is private; if the lifecycle library has no field
    // with this name, getDeclaredField throws NoSuchFieldException.
    ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance")
        .apply { isAccessible = true }.set(null, null)
}

// FileProvider keeps each authority's roots in a static map, while Robolectric gives every test
// new app folders: forget the roots of the previous test.
fun forgetFileProviderRoots() {
    val cache = FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
    // The map is cleared in place while holding its own monitor, so the static field keeps
    // pointing at the same map object.
    synchronized(cache.get(null)!!) { (cache.get(null) as MutableMap<*, *>).clear() }
}

/** Starts MainActivity as the launcher does, each test on a fresh ViewModel, and closes it after the test. */
class MainActivityRule : ExternalResource() {
    var scenario: ActivityScenario<MainActivity>? = null
        private set

    /**
     * Runs before the test body, so a launch inside the test builds its ViewModel for this test's
     * Application.
     */
    override fun before() = forgetCachedViewModelFactory()

    override fun after() {
        scenario?.close()
    }

    /**
     * The scenario is kept so that after can close it; when a test never launches, it stays null
     * and after does nothing.
     */
    fun launch(): ActivityScenario<MainActivity> = ActivityScenario.launch(MainActivity::class.java).also { scenario = it }
}

/** The first WebView in [view]'s tree, such as the one a browser dialog's window holds. */
fun findWebView(view: View): WebView? = when (view) {
    is WebView -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
    else -> null
}
