/*
 * Unit tests for Home's static helpers: surah-name lookup, the Kuwaiti calendar and gmod. The
 * calendar test checks each slot of the returned array against Calendar and java.time for today's
 * date.
 */
package com.jalsavex.codedreamer.muslim;

import org.junit.Test;

import java.time.LocalDate;
import java.time.chrono.HijrahDate;
import java.time.temporal.ChronoField;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class HomeTest {

    @Test
    public void souratNamesCoverOneTo114Only() {
        assertEquals("\"الفاتحة\"", Home.getSouratName("1"));
        assertEquals("الناس", Home.getSouratName("114"));
        assertNull(Home.getSouratName("0"));
        assertNull(Home.getSouratName("115"));
        // Lookup is by exact string, so a leading zero finds nothing.
        assertNull(Home.getSouratName("01"));
    }

    @Test
    public void kuwaitiCalendarGivesTodayInBothCalendars() {
        // Slots, as the assertions read them: Gregorian day, zero-based month and year; one less
        // than the Julian day number; weekday counted from Sunday as 0; then Hijri day, zero-based
        // month and year.
        double[] res = Home.kuwaiticalendar(false);
        Calendar today = Calendar.getInstance();
        assertEquals(today.get(Calendar.DATE), res[0], 0);
        assertEquals(today.get(Calendar.MONTH), res[1], 0);
        assertEquals(today.get(Calendar.YEAR), res[2], 0);
        // The Julian day number of 1970-01-01 is 2440588.
        assertEquals(LocalDate.now().toEpochDay() + 2440588 - 1, res[3], 0);
        assertEquals(today.get(Calendar.DAY_OF_WEEK) - 1, res[4], 0);
        // Tabular and Umm al-Qura dates may differ by a day or two.
        boolean near = false;
        // The |= keeps any match across the five offsets from -2 to +2 days.
        for (int days = -2; days <= 2; days++) {
            HijrahDate hijri = HijrahDate.now().plus(days, ChronoUnit.DAYS);
            near |= hijri.get(ChronoField.YEAR) == res[7] && hijri.get(ChronoField.MONTH_OF_YEAR) == res[6] + 1
                    && hijri.get(ChronoField.DAY_OF_MONTH) == res[5];
        }
        assertTrue(near);
        // Adjusting moves the date one day on.
        assertEquals(res[3] + 1, Home.kuwaiticalendar(true)[3], 0);
    }

    @Test
    public void gmodStaysPositive() {
        // Example: -1 mod 7 gives 6 here, where Java's % gives -1.
        assertEquals(6, Home.gmod(-1, 7), 0);
    }
}
