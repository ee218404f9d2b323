/*
 * Checks PersianCalendar's conversion both ways between Gregorian and Persian dates around the new
 * year, its leap-year and month-length rules, and month arithmetic that crosses the year end or
 * lands in a shorter month. Months are zero-based on both sides: Calendar.MARCH on the Gregorian
 * side, and 0 for Farvardin through 11 for Esfand on the Persian side.
 */
package ir.ralrenia.android.helper.mycalendar

import ir.ralrenia.android.helper.mycalendar.utils.PersianCalendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar

class PersianCalendarTest {

    /**
     * Sets the Gregorian fields through the Calendar-style set at a fixed noon time, so the
     * Persian getters convert from that instant.
     */
    private fun gregorian(year: Int, month: Int, day: Int) = PersianCalendar().apply {
        set(year, month, day, 12, 0, 0)
    }

    /**
     * Reads the Gregorian side back as year, zero-based month and day, for comparing after
     * setPersianDate.
     */
    private fun PersianCalendar.gregorianDate() =
        Triple(get(Calendar.YEAR), get(Calendar.MONTH), get(Calendar.DAY_OF_MONTH))

    @Test
    fun gregorianToPersian() {
        // The year turns between March 19 and 20 in 2024 but between March 20 and 21 in 2025,
        // because leap year 1403 has a 30-day Esfand.
        assertEquals("1403/01/01", gregorian(2024, Calendar.MARCH, 20).persianShortDate)
        assertEquals("1402/12/29", gregorian(2024, Calendar.MARCH, 19).persianShortDate)
        assertEquals("1404/01/01", gregorian(2025, Calendar.MARCH, 21).persianShortDate)
        assertEquals("1403/12/30", gregorian(2025, Calendar.MARCH, 20).persianShortDate)
        val c = gregorian(1979, Calendar.FEBRUARY, 11)
        assertEquals(1357, c.persianYear)
        assertEquals(10, c.persianMonth) // zero-based: Bahman
        assertEquals(22, c.persianDay)
        assertEquals("بهمن", c.persianMonthName)
    }

    @Test
    fun persianToGregorian() {
        val c = PersianCalendar()
        c.setPersianDate(1403, 0, 1)
        assertEquals(Triple(2024, Calendar.MARCH, 20), c.gregorianDate())
        c.setPersianDate(1404, 0, 1)
        assertEquals(Triple(2025, Calendar.MARCH, 21), c.gregorianDate())
        // Esfand 30 exists in leap year 1403 and is the day before 1 Farvardin 1404.
        c.setPersianDate(1403, 11, 30)
        assertEquals(Triple(2025, Calendar.MARCH, 20), c.gregorianDate())
        // 1402 is common: day 30 of Esfand is already 1 Farvardin 1403
        c.setPersianDate(1402, 11, 30)
        assertEquals("1403/01/01", c.persianShortDate)
        c.setPersianDate(1402, 11, 29)
        assertEquals(Triple(2024, Calendar.MARCH, 19), c.gregorianDate())
    }

    @Test
    fun leapYearsAndMonthLengths() {
        assertTrue(PersianCalendar.isPersianLeapYear(1399))
        assertTrue(PersianCalendar.isPersianLeapYear(1403))
        assertTrue(PersianCalendar.isPersianLeapYear(1408))
        assertFalse(PersianCalendar.isPersianLeapYear(1402))
        assertFalse(PersianCalendar.isPersianLeapYear(1404))
        // The first six months have 31 days, the next five 30, and Esfand has 29 in a common year
        // or 30 in a leap one.
        assertEquals(31, PersianCalendar.getPersianMonthLength(1402, 0))
        assertEquals(31, PersianCalendar.getPersianMonthLength(1402, 5))
        assertEquals(30, PersianCalendar.getPersianMonthLength(1402, 6))
        assertEquals(30, PersianCalendar.getPersianMonthLength(1402, 10))
        assertEquals(29, PersianCalendar.getPersianMonthLength(1402, 11))
        assertEquals(30, PersianCalendar.getPersianMonthLength(1403, 11))
        // a whole year is 365 or 366 days
        val start = PersianCalendar().apply { setPersianDate(1403, 0, 1) }
        val end = PersianCalendar().apply { setPersianDate(1404, 0, 1) }
        // The added hour keeps a span up to an hour short of 366 days from rounding down to 365 in
        // the whole-day division.
        assertEquals(366L, (end.timeInMillis - start.timeInMillis + 3_600_000) / 86_400_000)
    }

    @Test
    fun addPersianDateAcrossYearEnd() {
        val c = PersianCalendar()
        c.setPersianDate(1403, 11, 15)
        // Esfand 15 1403 plus one month rolls into Farvardin 1404; minus one goes back.
        c.addPersianDate(Calendar.MONTH, 1)
        assertEquals("1404/01/15", c.persianShortDate)
        c.addPersianDate(Calendar.MONTH, -1)
        assertEquals("1403/12/15", c.persianShortDate)
        // the day is cut to the end of a shorter month
        c.setPersianDate(1403, 5, 31)
        // Shahrivar 31 plus a month lands in 30-day Mehr, so day 31 becomes 30.
        c.addPersianDate(Calendar.MONTH, 1)
        assertEquals("1403/07/30", c.persianShortDate)
        c.setPersianDate(1404, 0, 31)
        // Farvardin 31 1404 minus a month lands in Esfand 1403, which has 30 days in that leap
        // year.
        c.addPersianDate(Calendar.MONTH, -1)
        assertEquals("1403/12/30", c.persianShortDate)
    }
}
