/*
 * Runs AppUpdateManager's check, download and install steps against a local UpdateServer that
 * serves APKs from a temporary folder. Version name and code come from file names such as
 * schedule-1.2.0-12.apk, and a .txt file with the same base name holds the changelog. Each test
 * clears FileProvider's cached roots, starts the server on a free port, and points the manager's
 * API base at it.
 */
package com.tormeria.schedule.network

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.tormeria.schedule.forgetFileProviderRoots
import java.io.File
import com.tormeria.schedule.stubs.UpdateServer
import kotlin.random.Random

// Runs AppUpdateManager against the update stand-in (stubs/update-server) on loopback.
@RunWith(RobolectricTestRunner::class)
class AppUpdateManagerTest {
    @get:Rule val apkDir = TemporaryFolder()
    private lateinit var context: Context
    private lateinit var server: UpdateServer

    @Before
    fun setUp() {
        context = ApplicationProvider.getApplicationContext()
        // Has to run before getUriForFile, so the provider resolves roots for this test's app
        // folders.
        forgetFileProviderRoots()
        server = UpdateServer.start(0, apkDir.root)
        AppUpdateManager.setUpdateApiBase(context, "http://127.0.0.1:${server.port()}/api/update")
    }

    @After
    fun tearDown() = server.stop()

    private fun apk(name: String, size: Int): File =
        File(apkDir.root, name).apply { writeBytes(Random.nextBytes(size)) }

    @Test
    fun newerApkIsOfferedDownloadedAndHandedToTheInstaller() = runBlocking {
        // The older file has to be ignored: the offer is the file with code 12, above the running
        // app's code 1.
        apk("schedule-0.9.0-1.apk", 100)
        // Random bytes mean the content check below would catch a truncated or altered download.
        val served = apk("schedule-1.2.0-12.apk", 300_000)
        File(apkDir.root, "schedule-1.2.0-12.txt").writeText("修复周视图\n新增更新检查")

        val info = AppUpdateManager.checkUpdate(context).getOrThrow()
        assertTrue(info.hasUpdate)
        assertEquals("1.0", info.currentVersionName)
        assertEquals(1L, info.currentVersionCode)
        assertEquals("1.2.0", info.latestVersionName)
        assertEquals(12L, info.latestVersionCode)
        assertEquals("修复周视图\n新增更新检查", info.changelog)

        val progress = mutableListOf<Float>()
        val file = AppUpdateManager.downloadApk(context, info.downloadUrl) { progress += it }.getOrThrow()
        assertEquals(1.0f, progress.last())
        // Progress never moves backwards and ends at exactly 1.
        assertTrue(progress.zipWithNext().all { (a, b) -> a <= b })
        assertEquals(served.length(), file.length())
        assertTrue(served.readBytes().contentEquals(file.readBytes()))

        assertTrue(AppUpdateManager.installApk(context, file))
        val intent = shadowOf(context as Application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("content", intent.data!!.scheme)
        // The installer receives a content URI from the app's FileProvider authority, not a file
        // path, together with the APK MIME type and a read grant.
        assertEquals(FileProvider.getUriForFile(context, "com.tormeria.schedule.fileprovider", file), intent.data)
        assertEquals("application/vnd.android.package-archive", intent.type)
        assertTrue(intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }

    @Test
    fun nothingNewerMeansNoUpdate() = runBlocking {
        // A code equal to the running app's code means no update, while the latest code is still
        // reported.
        apk("schedule-1.0-1.apk", 1000)
        val info = AppUpdateManager.checkUpdate(context).getOrThrow()
        assertFalse(info.hasUpdate)
        assertEquals(1L, info.latestVersionCode)
    }

    @Test
    fun stoppedStandInGivesAFailure() = runBlocking {
        apk("schedule-1.2.0-12.apk", 1000)
        server.stop()
        // With the server stopped, the check returns a failed Result instead of throwing.
        assertTrue(AppUpdateManager.checkUpdate(context).isFailure)
    }
}
