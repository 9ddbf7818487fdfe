/*
 * Composes UpdateSection alone in a Robolectric ComponentActivity and points AppUpdateManager at a
 * local update server. The server is started for each test and serves the files of a fresh
 * temporary folder. setUp sets the API base before the section is composed. A test writes the
 * version files it wants offered, taps the check button, then polls with waitFor. Each poll drains
 * the main looper so that the section's effects can finish. tearDown destroys the activity before
 * it stops the server.
 */
package com.tormeria.schedule.ui.components

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.tormeria.schedule.network.AppUpdateManager
import com.tormeria.schedule.forgetFileProviderRoots
import com.tormeria.schedule.stubs.UpdateServer
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import kotlin.random.Random

// The update section as the settings page shows it, against the update stand-in on loopback.
@RunWith(RobolectricTestRunner::class)
class UpdateSectionTest {
    // Effects run on the main thread, as in the app; the rule's own dispatcher resumes them on
    // whichever thread finished the network call, where a Toast can't be shown.
    @OptIn(ExperimentalTestApi::class)
    @get:Rule val compose = createEmptyComposeRule(Dispatchers.Main)
    /**
     * Each test gets an empty folder; the files written into it are what the server offers.
     */
    @get:Rule val apkDir = TemporaryFolder()
    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var server: UpdateServer
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java)

    @Before
    fun setUp() {
        forgetFileProviderRoots()
        // Port 0 is passed, and the port actually used is read back through port().
        server = UpdateServer.start(0, apkDir.root)
        AppUpdateManager.setUpdateApiBase(app, "http://127.0.0.1:${server.port()}/api/update")
        activity.setup().get().setContent { UpdateSection() }
        // Confirms the section has composed before a test acts; the current version shown is v1.0.
        compose.onNodeWithText("当前版本 v1.0 · 连接服务器自动检查").assertExists()
    }

    @After
    fun tearDown() {
        // A window left attached after its test keeps Compose from going idle in the next one.
        activity.pause().stop().destroy()
        server.stop()
    }

    // Runs what the effects posted to the main looper while waiting.
    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(10_000) {
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    private fun waitForText(text: String) = waitFor {
        // fetchSemanticsNodes returns nodes without asserting, so the wait keeps polling instead
        // of failing. substring lets a line match inside the longer changelog text.
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun newerVersionShowsChangelogDownloadsAndStartsTheInstaller() {
        // Version 1.2.0, build 12, holds 200,000 random bytes, so the size check below shows that
        // the whole file arrived. The .txt file with the same base name holds the changelog.
        val served = File(apkDir.root, "schedule-1.2.0-12.apk").apply { writeBytes(Random.nextBytes(200_000)) }
        File(apkDir.root, "schedule-1.2.0-12.txt").writeText("修复周视图\n新增更新检查")

        compose.onNodeWithText("检查更新").performClick()
        waitForText("修复周视图")
        // The offered version comes from the file name written above.
        compose.onNodeWithText("发现新版本 v1.2.0").assertExists()
        compose.onNodeWithText("稍后提示").assertExists()
        compose.onNodeWithText("立即下载并安装").performClick()

        // The start of the installer is the sign that the download has finished.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("content", intent.data!!.scheme)
        // The download lands in the app cache at updates/update.apk, with the same length as the
        // served file.
        assertEquals(served.length(), File(app.cacheDir, "updates/update.apk").length())
        // The changelog dialog has closed.
        compose.onNodeWithText("修复周视图", substring = true).assertDoesNotExist()
    }

    @Test
    fun nothingNewerSaysUpToDate() {
        // A file for version 1.0, the version shown in setUp, so nothing newer is offered.
        File(apkDir.root, "schedule-1.0-1.apk").writeBytes(ByteArray(10))
        compose.onNodeWithText("检查更新").performClick()
        waitForText("已是最新版本")
        compose.onNodeWithText("知道了").performClick()
        compose.onNodeWithText("已是最新版本").assertDoesNotExist()
    }

    @Test
    fun stoppedStandInShowsTheFailureToast() {
        // Stopping the server before the click makes the check fail.
        server.stop()
        compose.onNodeWithText("检查更新").performClick()
        // The toast is shown from the main thread, so the wait drains the main looper until it
        // appears.
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("检查更新失败，请稍后重试", ShadowToast.getTextOfLatestToast())
        // The spinner gives way to the label again, so the check can be retried.
        compose.onNodeWithText("检查更新").assertExists()
    }
}
