package ir.ralrenia.android.helper.mycalendar.utils;

import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * A GregorianCalendar that also reads and writes its date in the Solar Hijri (Persian) calendar.
 * <p>
 * The Persian fields are worked out from the Gregorian date each time they are read, so any
 * Calendar.set/add keeps them in step. Months are zero-based (0 = Farvardin .. 11 = Esfand),
 * like Calendar.MONTH; days are one-based. Months 1-6 have 31 days, 7-11 have 30, Esfand has 29,
 * or 30 in a leap year. Leap years follow the 33-year rule: year y is leap when
 * (25y + 11) mod 33 &lt; 8, which agrees with the official calendar for years 1211-1633.
 */
public class PersianCalendar extends GregorianCalendar {

    /** Days since 1970-01-01 of 1 Farvardin 1403 (20 March 2024). */
    private static final long ANCHOR_EPOCH_DAY = 19802L;
    private static final int ANCHOR_YEAR = 1403;

    public PersianCalendar() {
        super();
    }

    public PersianCalendar(long millis) {
        super();
        setTimeInMillis(millis);
    }

    // ---------------------------------------------------------------- Persian fields

    public int getPersianYear() {
        return toPersian(gregorianEpochDay())[0];
    }

    /** Zero-based: 0 = Farvardin, 11 = Esfand. */
    public int getPersianMonth() {
        return toPersian(gregorianEpochDay())[1];
    }

    public int getPersianDay() {
        return toPersian(gregorianEpochDay())[2];
    }

    public boolean isPersianLeapYear() {
        return isPersianLeapYear(getPersianYear());
    }

    public String getPersianMonthName() {
        return PersianCalendarConstants.persianMonthNames[getPersianMonth()];
    }

    public String getPersianWeekDayName() {
        return PersianCalendarConstants.persianWeekDays[getPersianWeekDay()];
    }

    /** Day of the Persian week: 0 = Saturday .. 6 = Friday. */
    public int getPersianWeekDay() {
        // DAY_OF_WEEK runs from Sunday 1 to Saturday 7, so % 7 puts Saturday at 0 and Friday at 6.
        return get(DAY_OF_WEEK) % 7;
    }

    /** For example "چهارشنبه  1  فروردین  1403". */
    public String getPersianLongDate() {
        return getPersianWeekDayName() + "  " + getPersianDay() + "  " + getPersianMonthName() + "  "
                + getPersianYear();
    }

    /** For example "1403/01/01". */
    public String getPersianShortDate() {
        int[] p = toPersian(gregorianEpochDay());
        // The month is one-based for display.
        return String.format(Locale.US, "%d/%02d/%02d", p[0], p[1] + 1, p[2]);
    }

    /** For example "1403/01/01 14:05". */
    public String getPersianShortDateShortTime() {
        return getPersianShortDate() + String.format(Locale.US, " %02d:%02d", get(HOUR_OF_DAY), get(MINUTE));
    }

    /** For example "1403/01/01 14:05:09". */
    public String getPersianShortDateTime() {
        return getPersianShortDate()
                + String.format(Locale.US, " %02d:%02d:%02d", get(HOUR_OF_DAY), get(MINUTE), get(SECOND));
    }

    /** For example "1403/01/01 14:05:09.123". */
    public String getPersianShortDateTimeForLog() {
        return getPersianShortDateTime() + String.format(Locale.US, ".%03d", get(MILLISECOND));
    }

    // ---------------------------------------------------------------- changing the date

    /**
     * Moves to the given Persian date and keeps the time of day. The month is zero-based; a month
     * past Esfand or before Farvardin rolls into the next or previous year, and a day past the end
     * of the month rolls into the next month (day 30 of Esfand in a common year is 1 Farvardin).
     */
    public void setPersianDate(int persianYear, int persianMonth, int persianDay) {
        // floorDiv and floorMod keep negative months right: month -1 of year y is month 11 of y -
        // 1.
        int year = (int) (persianYear + floorDiv(persianMonth, 12));
        int month = floorMod(persianMonth, 12);
        // The day is not checked, so an overflow counts on into the next month.
        long epochDay = newYearEpochDay(year) + daysBeforeMonth(month) + persianDay - 1;
        int[] g = epochDayToGregorian(epochDay);
        set(YEAR, g[0]);
        set(MONTH, g[1]);
        set(DAY_OF_MONTH, g[2]);
        // read back once so the new date is in effect before further set calls
        getTimeInMillis();
    }

    /**
     * Adds to a field in Persian terms. YEAR and MONTH move whole Persian years and months and
     * keep the day, cut to the last day of a shorter month (31 Shahrivar + 1 month = 30 Mehr);
     * any other field is added as Calendar.add does.
     */
    public void addPersianDate(int field, int amount) {
        if (amount == 0) {
            return;
        }
        if (field != YEAR && field != MONTH) {
            add(field, amount);
            return;
        }
        int[] p = toPersian(gregorianEpochDay());
        // A year counts as 12 months, so one year from Esfand 30 of a leap year lands in Esfand of
        // a common year and is cut to 29.
        int months = p[1] + (field == YEAR ? amount * 12 : amount);
        int year = (int) (p[0] + floorDiv(months, 12));
        int month = floorMod(months, 12);
        int day = Math.min(p[2], getPersianMonthLength(year, month));
        setPersianDate(year, month, day);
    }

    // ---------------------------------------------------------------- calendar rules

    // Math.floorDiv/floorMod need API 24; minSdk is 21.
    private static long floorDiv(long a, long b) {
        long q = a / b;
        // Java division truncates toward zero; this rounds down instead, so -1 / 12 gives -1, not
        // 0.
        return (a % b != 0 && (a < 0) != (b < 0)) ? q - 1 : q;
    }

    private static int floorMod(long a, long b) {
        // Always 0..b-1 for positive b; for example, floorMod(-1, 12) is 11.
        return (int) (a - floorDiv(a, b) * b);
    }

    public static boolean isPersianLeapYear(int persianYear) {
        // For example, 1403 gives 25 * 1403 + 11 = 35086, and 35086 mod 33 = 7, so 1403 is leap.
        return floorMod(25L * persianYear + 11, 33) < 8;
    }

    /** Length of a zero-based Persian month. */
    public static int getPersianMonthLength(int persianYear, int persianMonth) {
        if (persianMonth < 6) {
            return 31;
        }
        if (persianMonth < 11) {
            return 30;
        }
        return isPersianLeapYear(persianYear) ? 30 : 29;
    }

    private static int daysBeforeMonth(int month) {
        // Month 6 starts after six 31-day months (186 days); month 7 starts after 186 + 30 = 216.
        return month <= 6 ? month * 31 : 186 + (month - 6) * 30;
    }

    /** Number of leap years before the given year, counted from a fixed origin. */
    private static long leapYearsBefore(long persianYear) {
        // The count rises by one from year y to y + 1 exactly when y is leap under
        // isPersianLeapYear, so a difference gives the leap days between two years.
        return floorDiv(8 * persianYear + 21, 33);
    }

    /** Days since 1970-01-01 of 1 Farvardin of the given year. */
    static long newYearEpochDay(long persianYear) {
        // 365 days a year, plus the leap days in between.
        return ANCHOR_EPOCH_DAY + 365 * (persianYear - ANCHOR_YEAR)
                + leapYearsBefore(persianYear) - leapYearsBefore(ANCHOR_YEAR);
    }

    /** {year, zero-based month, day} of the Persian date on the given day since 1970-01-01. */
    static int[] toPersian(long epochDay) {
        // 12053 days per 33 years (33 * 365 + 8) gives a first guess; the loops correct it by
        // whole years.
        long year = ANCHOR_YEAR + floorDiv((epochDay - ANCHOR_EPOCH_DAY) * 33, 12053);
        while (newYearEpochDay(year + 1) <= epochDay) {
            year++;
        }
        while (newYearEpochDay(year) > epochDay) {
            year--;
        }
        int dayOfYear = (int) (epochDay - newYearEpochDay(year));
        int month;
        int day;
        // The first 186 days are six 31-day months, so day of year 186 is month 6, day 1.
        if (dayOfYear < 186) {
            month = dayOfYear / 31;
            day = dayOfYear % 31 + 1;
        } else {
            month = 6 + (dayOfYear - 186) / 30;
            day = (dayOfYear - 186) % 30 + 1;
        }
        return new int[]{(int) year, month, day};
    }

    /** Days since 1970-01-01 of the calendar's current Gregorian date (in its own time zone). */
    private long gregorianEpochDay() {
        // MONTH is zero-based, while the helper takes months 1..12.
        return gregorianToEpochDay(get(YEAR), get(MONTH) + 1, get(DAY_OF_MONTH));
    }

    /** Days since 1970-01-01 of a proleptic Gregorian date, month 1..12. */
    static long gregorianToEpochDay(long year, int month, int day) {
        // Years are counted from March so that the leap day falls at the end of a year.
        long y = month <= 2 ? year - 1 : year;
        long era = floorDiv(y, 400);
        long yearOfEra = y - era * 400;
        int monthFromMarch = (month + 9) % 12;
        // Days before the month, counted from March: monthFromMarch 1 (April) gives 31.
        long dayOfYear = (153L * monthFromMarch + 2) / 5 + day - 1;
        long dayOfEra = yearOfEra * 365 + yearOfEra / 4 - yearOfEra / 100 + dayOfYear;
        // There are 146097 days per 400 years; 719468 shifts the count so 1970-01-01 is day 0.
        return era * 146097 + dayOfEra - 719468;
    }

    /** {year, zero-based month, day} of the Gregorian date on the given day since 1970-01-01. */
    static int[] epochDayToGregorian(long epochDay) {
        long z = epochDay + 719468;
        long era = floorDiv(z, 146097);
        long dayOfEra = z - era * 146097;
        // This is the year within the 400-year era (0..399); the three terms remove the leap days
        // before dividing by 365.
        long yearOfEra = (dayOfEra - dayOfEra / 1460 + dayOfEra / 36524 - dayOfEra / 146096) / 365;
        long dayOfYear = dayOfEra - (365 * yearOfEra + yearOfEra / 4 - yearOfEra / 100);
        long monthFromMarch = (5 * dayOfYear + 2) / 153;
        int day = (int) (dayOfYear - (153 * monthFromMarch + 2) / 5 + 1);
        int month = (int) (monthFromMarch < 10 ? monthFromMarch + 3 : monthFromMarch - 9);
        // January and February belong to the March-based year before, hence the plus one.
        long year = yearOfEra + era * 400 + (month <= 2 ? 1 : 0);
        // Minus one for Calendar's zero-based MONTH.
        return new int[]{(int) year, month - 1, day};
    }
}
