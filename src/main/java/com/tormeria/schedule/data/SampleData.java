/*
 * Supplies fixed default configuration: a semester, twelve class sections, a theme and a single
 * timetable slot with no courses. All values are static fields built once when the class
 * initializes, and the getters on the INSTANCE singleton return those same shared objects.
 */
package com.tormeria.schedule.data;


import com.tormeria.schedule.model.Course;
import com.tormeria.schedule.model.SectionTime;
import com.tormeria.schedule.model.SemesterConfig;
import com.tormeria.schedule.model.ThemeConfig;
import com.tormeria.schedule.model.TimetableSlot;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class SampleData {
    public static final SampleData INSTANCE = new SampleData();
    public static final SemesterConfig defaultSemester = new SemesterConfig("当前学期", "2026-08-17", 20);
    /**
     * Twelve 45-minute sections, four each for morning, afternoon and evening. Arrays.asList gives
     * a fixed-size list, so add or remove throws UnsupportedOperationException.
     */
    public static final List<SectionTime> defaultSectionTimes = Arrays.asList(new SectionTime[]{new SectionTime(1, "08:00", "08:45", "morning"), new SectionTime(2, "08:55", "09:40", "morning"), new SectionTime(3, "10:00", "10:45", "morning"), new SectionTime(4, "10:55", "11:40", "morning"), new SectionTime(5, "14:00", "14:45", "afternoon"), new SectionTime(6, "14:55", "15:40", "afternoon"), new SectionTime(7, "16:00", "16:45", "afternoon"), new SectionTime(8, "16:55", "17:40", "afternoon"), new SectionTime(9, "19:00", "19:45", "evening"), new SectionTime(10, "19:55", "20:40", "evening"), new SectionTime(11, "20:50", "21:35", "evening"), new SectionTime(12, "21:45", "22:30", "evening")});
    public static final ThemeConfig defaultTheme = new ThemeConfig("google", "pastel", "soft_elevation", 56, false, 1.0f, 8, true, true, true, true, true, "classic");
    public static final List<Course> sampleCourses = Collections.emptyList();
    /**
     * Must stay below sampleCourses and defaultSemester, because static fields initialize in order
     * and moving it up would capture nulls. currentTimeMillis runs once at class load, so the
     * slot's timestamp is that moment, and the singleton list cannot be modified.
     */
    public static final List<TimetableSlot> defaultSlots = Collections.singletonList(new TimetableSlot("default", "默认课表", System.currentTimeMillis(), sampleCourses, defaultSemester));
    public static final int $stable = 8;

    private SampleData() {
    }

    public final List<SectionTime> getDefaultSectionTimes() {
        return defaultSectionTimes;
    }

    public final SemesterConfig getDefaultSemester() {
        return defaultSemester;
    }

    public final List<TimetableSlot> getDefaultSlots() {
        return defaultSlots;
    }

    public final ThemeConfig getDefaultTheme() {
        return defaultTheme;
    }

    public final List<Course> getSampleCourses() {
        return sampleCourses;
    }
}
