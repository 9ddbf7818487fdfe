package com.tormeria.schedule.browser

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.google.gson.JsonPrimitive
import com.tormeria.schedule.browser.model.ExtractedCoursePage
import com.tormeria.schedule.browser.model.ExtractedTable
import com.tormeria.schedule.data.local.CourseEntity
import com.tormeria.schedule.network.TimetableApiClient
import com.tormeria.schedule.viewmodel.ScheduleViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.AiParseServer

@RunWith(RobolectricTestRunner::class)
class SchoolSiteImportTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var server: AiParseServer
    private lateinit var vm: ScheduleViewModel

    private val tablePage = ExtractedCoursePage(
        url = "https://jw.school.edu.cn/jsxsd/xskb/xskb_list.do",
        title = "学期理论课表",
        tables = listOf(ExtractedTable(rows = listOf(
            listOf("节次", "星期一", "星期二"),
            listOf("第1节", "高等数学\n张老师\n教学楼302\n1-16周", ""),
            listOf("第3节", "", "大学英语\n李老师\n外语楼105\n1-8周")
        )))
    )

    // No table or block for the stand-in, but ehall JSON that the local parser reads.
    private val rawJsonPage = ExtractedCoursePage(
        url = "https://ehall.school.edu.cn/jwapp/sys/wdkb",
        rawJsonData = listOf("""{"datas":{"rows":[{"KCMC":"线性代数","SKJS":"王老师","JASMC":"","YPSJDD":"理学楼201","SKXQ":3,"KSJC":5,"JSJC":6,"ZCD":"1-12周"}]}}""")
    )

    @Before
    fun setUp() {
        server = AiParseServer.start(0)
        vm = ScheduleViewModel(app)
        vm.updateAiApiEndpoint("http://127.0.0.1:${server.port()}/api/parse-timetable")
    }

    @After
    fun tearDown() = server.stop()

    /** Hands the page over the way the browser does: the extraction script's result, stored for one pickup. */
    private fun extractInBrowser(page: ExtractedCoursePage) {
        val intent = Intent(app, SchoolBrowserActivity::class.java).putExtra(SchoolBrowserActivity.EXTRA_URL, page.url)
        val activity = Robolectric.buildActivity(SchoolBrowserActivity::class.java, intent).setup().get()
        activity.onExtractionResult(JsonPrimitive(Gson().toJson(page)).toString())
        assertTrue(activity.isFinishing)
    }

    private fun awaitPending(): List<CourseEntity>? {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            vm.pendingImportCourses.value?.let { return it }
            if (!vm.isAiLoading.value && ShadowToast.getLatestToast() != null) return null
            Thread.sleep(20)
        }
        return vm.pendingImportCourses.value
    }

    @Test
    fun extractedPageIsHandedOverOnce() {
        extractInBrowser(tablePage)
        val json = SchoolBrowserActivity.consumeCoursePage(app)
        assertEquals(tablePage.url, Gson().fromJson(json, ExtractedCoursePage::class.java).url)
        assertNull(SchoolBrowserActivity.consumeCoursePage(app))
    }

    @Test
    fun aiParsingFillsThePendingImportAndRemembersTheSchool() {
        extractInBrowser(tablePage)
        vm.checkPendingCoursePage(app)
        val courses = awaitPending()!!
        assertEquals(listOf("高等数学", "大学英语"), courses.map { it.name })
        val english = courses[1]
        assertEquals(listOf(2, 3, 2, "外语楼105"), listOf(english.day, english.startSection, english.sectionCount, english.room))
        assertEquals((1..8).toList(), english.weeks)
        assertEquals("AI 识别成功 (今日剩余 9 次)", ShadowToast.getTextOfLatestToast())
        assertEquals("https://jw.school.edu.cn/jsxsd/", vm.defaultSchoolUrl.value)
    }

    @Test
    fun aPageTheServiceRejectsFallsBackToTheLocalParser() {
        extractInBrowser(rawJsonPage)
        vm.checkPendingCoursePage(app)
        val course = awaitPending()!!.single()
        assertEquals(listOf("线性代数", 3, 5, 2), listOf(course.name, course.day, course.startSection, course.sectionCount))
        assertEquals("本地引擎已提取 1 门课程", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anUsedUpQuotaShowsTheServiceMessageWhenNothingParsesLocally() {
        runBlocking {
            repeat(AiParseServer.DAILY_LIMIT) {
                TimetableApiClient.parseTimetable(app, Gson().toJson(tablePage), null, vm.aiApiEndpoint.value, "any-tester-code")
            }
        }
        extractInBrowser(ExtractedCoursePage(url = "https://jw.school.edu.cn/jsxsd/"))
        vm.checkPendingCoursePage(app)
        assertNull(awaitPending())
        assertEquals("今日免费 AI 识别次数已用完，明天会自动恢复。", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun withAiOffOnlyTheLocalParserRuns() {
        vm.updateEnableAiParsing(false)
        server.stop()
        extractInBrowser(tablePage)
        vm.checkPendingCoursePage(app)
        val courses = awaitPending()!!
        assertEquals(setOf("高等数学", "大学英语"), courses.map { it.name }.toSet())
        assertNull(ShadowToast.getLatestToast())
    }
}
