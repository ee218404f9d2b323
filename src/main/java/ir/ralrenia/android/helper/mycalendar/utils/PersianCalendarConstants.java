package ir.ralrenia.android.helper.mycalendar.utils;

/**
 * Names of the Solar Hijri months and week days.
 */
public final class PersianCalendarConstants {

    /**
     * The class only holds static tables, so the private constructor keeps it from being created.
     * Every caller shares the same arrays.
     */
    private PersianCalendarConstants() {
    }

    /** Month names, Farvardin first (index = zero-based Persian month). */
    public static final String[] persianMonthNames = {
            "فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
            "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"
    };

    /** Week day names, Saturday first (index = day of the Persian week, 0..6). */
    public static final String[] persianWeekDays = {
            "شنبه", "یکشنبه", "دوشنبه", "سه\u200cشنبه", "چهارشنبه", "پنجشنبه", "جمعه"
    };

    /** One-letter week day heads for the picker grid, Saturday first. */
    public static final String[] persianWeekDayInitials = {
            "ش", "ی", "د", "س", "چ", "پ", "ج"
    };
}
