package com.tormeria.schedule.data.local

import com.tormeria.schedule.model.Course

/** The parsers' name for a course; it is the same class the slots store. */
typealias CourseEntity = Course
