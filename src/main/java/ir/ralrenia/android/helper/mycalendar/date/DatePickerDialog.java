/*
 * Picks a Persian date in a dialog. newInstance seeds the picked date and the shown month, and
 * onCreateView builds a header, a switcher holding the day grid and the year list, and OK and
 * cancel buttons. Every tap goes through a handler that changes the five date fields and then
 * calls refresh, which redraws the header, the month grid and the year highlights from those
 * fields alone. The date fields survive recreation through the bundle. The listener is only a
 * field, so OK checks it for null.
 */
package ir.ralrenia.android.helper.mycalendar.date;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import ir.ralrenia.android.R;
import ir.ralrenia.android.databinding.AaMdtpDatePickerDialogBinding;
import ir.ralrenia.android.databinding.AaMdtpDatePickerSelectedDateBinding;
import ir.ralrenia.android.databinding.MdtpDatePickerHeaderViewBinding;
import ir.ralrenia.android.databinding.MdtpDatePickerViewAnimatorBinding;
import ir.ralrenia.android.databinding.MdtpDoneButtonBinding;
import ir.ralrenia.android.databinding.MdtpYearLabelTextViewBinding;
import ir.ralrenia.android.helper.mycalendar.utils.PersianCalendar;
import ir.ralrenia.android.helper.mycalendar.utils.PersianCalendarConstants;

/**
 * A Persian (Solar Hijri) date picker: a header with the picked date, a month of days with
 * arrows to the next and previous month, and a list of years. Months are zero-based, as in
 * PersianCalendar.getPersianMonth().
 */
public class DatePickerDialog extends DialogFragment {

    /** Called with the picked Persian date when the user presses OK. */
    public interface OnDateSetListener {
        void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth);
    }

    /**
     * Bounds of the year list and of month navigation, giving 201 year cells.
     */
    private static final int MIN_YEAR = 1300;
    private static final int MAX_YEAR = 1500;
    /**
     * Indexes of the switcher's children. They hold only because the day view is added before the
     * year list in onCreateView.
     */
    private static final int DAY_VIEW = 0;
    private static final int YEAR_VIEW = 1;

    private OnDateSetListener callback;
    private int year;
    private int month;
    private int day;
    /** The month shown in the day view, which arrows can move away from the picked one. */
    private int shownYear;
    private int shownMonth;

    private AaMdtpDatePickerSelectedDateBinding header;
    private MdtpDatePickerViewAnimatorBinding animator;
    private MdtpDatePickerHeaderViewBinding monthTitle;
    /**
     * Six rows of seven cover any month. A 31-day month whose first day falls in the last column
     * still ends by cell 37.
     */
    private final TextViewWithCircularIndicator[] dayCells = new TextViewWithCircularIndicator[42];
    private final TextViewWithCircularIndicator[] yearCells = new TextViewWithCircularIndicator[MAX_YEAR - MIN_YEAR + 1];
    private ScrollView yearScroll;

    /**
     * Fields are set directly with no range checks, and the shown month starts at the picked one.
     */
    public static DatePickerDialog newInstance(OnDateSetListener callback, int year, int monthOfYear, int dayOfMonth) {
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.callback = callback;
        dialog.year = year;
        dialog.month = monthOfYear;
        dialog.day = dayOfMonth;
        dialog.shownYear = year;
        dialog.shownMonth = monthOfYear;
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
        // Keys match those in onSaveInstanceState. Without a saved state, the values from
        // newInstance stay.
        if (savedInstanceState != null) {
            year = savedInstanceState.getInt("year");
            month = savedInstanceState.getInt("month");
            day = savedInstanceState.getInt("day");
            shownYear = savedInstanceState.getInt("shownYear");
            shownMonth = savedInstanceState.getInt("shownMonth");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("year", year);
        outState.putInt("month", month);
        outState.putInt("day", day);
        outState.putInt("shownYear", shownYear);
        outState.putInt("shownMonth", shownMonth);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        AaMdtpDatePickerDialogBinding binding = AaMdtpDatePickerDialogBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        int accent = ContextCompat.getColor(requireContext(), R.color.mdtp_accent_color);

        header = AaMdtpDatePickerSelectedDateBinding.bind(root.findViewById(R.id.day_picker_selected_date_layout));
        header.dayPickerSelectedDateLayout.setBackgroundColor(accent);
        header.datePickerHeader.setTextColor(0xFFFFFFFF);
        header.datePickerMonth.setTextColor(0xFFFFFFFF);
        header.datePickerDay.setTextColor(0xFFFFFFFF);
        header.datePickerYear.setTextColor(0xFFFFFFFF);
        // Tapping the month and day returns to the grid without changing the date.
        header.datePickerMonthAndDay.setOnClickListener(v -> animator.animator.setDisplayedChild(DAY_VIEW));
        header.datePickerYear.setOnClickListener(v -> showYearList());

        animator = MdtpDatePickerViewAnimatorBinding.bind(root.findViewById(R.id.animator));
        animator.animator.addView(buildDayView(inflater));
        animator.animator.addView(buildYearList(inflater));
        animator.animator.setDisplayedChild(DAY_VIEW);

        MdtpDoneButtonBinding done = MdtpDoneButtonBinding.bind(root.findViewById(R.id.done_background));
        // OK reports the picked date, not the shown month. Without a listener it only dismisses.
        done.ok.setOnClickListener(v -> {
            if (callback != null) {
                callback.onDateSet(this, year, month, day);
            }
            dismiss();
        });
        done.cancel.setOnClickListener(v -> dismiss());

        // Must run last, since refresh writes into the header, the month title and every cell.
        refresh();
        return root;
    }

    private View buildDayView(LayoutInflater inflater) {
        Context context = inflater.getContext();
        LinearLayout dayView = new LinearLayout(context);
        dayView.setOrientation(LinearLayout.VERTICAL);
        // In right-to-left layout each row's first child is rightmost, so the first weekday
        // initial and cell 0 sit on the right.
        dayView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        // month title between the arrows; in right-to-left order the previous month is on the right
        LinearLayout nav = row(context);
        nav.addView(arrow(context, "›", v -> moveMonth(-1)));
        // The header layout's datePickerHeader is reused as the month title, with its padding
        // removed.
        monthTitle = MdtpDatePickerHeaderViewBinding.inflate(inflater, nav, false);
        monthTitle.getRoot().setPadding(0, 0, 0, 0);
        nav.addView(monthTitle.getRoot(), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        nav.addView(arrow(context, "‹", v -> moveMonth(1)));
        dayView.addView(nav, rowParams());

        LinearLayout weekHead = row(context);
        for (String initial : PersianCalendarConstants.persianWeekDayInitials) {
            TextView head = new TextView(context);
            head.setText(initial);
            head.setGravity(Gravity.CENTER);
            weekHead.addView(head, cellParams());
        }
        dayView.addView(weekHead, rowParams());

        for (int week = 0; week < 6; week++) {
            LinearLayout weekRow = row(context);
            for (int weekDay = 0; weekDay < 7; weekDay++) {
                // Cells are stored row by row, so row 2, column 3 is index 17.
                TextViewWithCircularIndicator cell = MdtpYearLabelTextViewBinding.inflate(inflater, weekRow, false).getRoot();
                weekRow.addView(cell, cellParams());
                dayCells[week * 7 + weekDay] = cell;
            }
            dayView.addView(weekRow, rowParams());
        }
        return dayView;
    }

    private View buildYearList(LayoutInflater inflater) {
        Context context = inflater.getContext();
        yearScroll = new ScrollView(context);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        for (int y = MIN_YEAR; y <= MAX_YEAR; y++) {
            TextViewWithCircularIndicator cell = MdtpYearLabelTextViewBinding.inflate(inflater, list, false).getRoot();
            cell.setText(String.valueOf(y));
            final int pickedYear = y;
            // The listener captures a final copy of y, since the loop variable changes.
            cell.setOnClickListener(v -> onYearPicked(pickedYear));
            list.addView(cell);
            yearCells[y - MIN_YEAR] = cell;
        }
        yearScroll.addView(list);
        return yearScroll;
    }

    private static LinearLayout row(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        return row;
    }

    private static LinearLayout.LayoutParams rowParams() {
        // Zero height with weight 1 splits the height equally among the rows. cellParams does the
        // same for width within a row.
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f);
    }

    private static LinearLayout.LayoutParams cellParams() {
        return new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
    }

    private static TextView arrow(Context context, String text, View.OnClickListener listener) {
        TextView arrow = new TextView(context);
        arrow.setText(text);
        arrow.setTextSize(22);
        arrow.setGravity(Gravity.CENTER);
        // A 48 dp minimum converted to pixels, so density 2 gives 96 px.
        arrow.setMinWidth((int) (48 * context.getResources().getDisplayMetrics().density));
        arrow.setOnClickListener(listener);
        return arrow;
    }

    private void moveMonth(int amount) {
        // Worked cases: month 11 plus 1 gives 12, so the year goes up by one and the month becomes
        // 0. Month 0 minus 1 gives -1, so the year goes down by one and (-1 + 12) % 12 gives month
        // 11. Outside 1300 to 1500 the move is ignored and the shown month stays.
        int months = shownMonth + amount;
        int newYear = shownYear + (months < 0 ? -1 : months / 12);
        if (newYear < MIN_YEAR || newYear > MAX_YEAR) {
            return;
        }
        shownYear = newYear;
        shownMonth = (months + 12) % 12;
        refresh();
    }

    private void onDayPicked(int pickedDay) {
        // A day tap picks the day within the shown month, which becomes the picked month.
        year = shownYear;
        month = shownMonth;
        day = pickedDay;
        refresh();
    }

    private void onYearPicked(int pickedYear) {
        year = pickedYear;
        // The day is clamped to the month's length in the new year: day 30 in a month that has 29
        // days there becomes 29. The grid then jumps back to the picked month.
        day = Math.min(day, PersianCalendar.getPersianMonthLength(year, month));
        shownYear = year;
        shownMonth = month;
        refresh();
        animator.animator.setDisplayedChild(DAY_VIEW);
    }

    private void showYearList() {
        animator.animator.setDisplayedChild(YEAR_VIEW);
        // The index is clamped so a year outside the list marks its first or last cell. post waits
        // for layout so getTop and the heights are measured. The scroll centres the cell: top
        // 1200, view height 600 and cell height 60 give 1200 - 300 + 30 = 930.
        TextViewWithCircularIndicator cell = yearCells[Math.max(0, Math.min(year, MAX_YEAR) - MIN_YEAR)];
        yearScroll.post(() -> yearScroll.scrollTo(0, cell.getTop() - yearScroll.getHeight() / 2 + cell.getHeight() / 2));
    }

    /** Shows the picked date in the header and the shown month in the day view. */
    private void refresh() {
        PersianCalendar picked = new PersianCalendar();
        picked.setPersianDate(year, month, day);
        header.datePickerHeader.setText(picked.getPersianWeekDayName());
        header.datePickerMonth.setText(picked.getPersianMonthName());
        header.datePickerDay.setText(String.valueOf(day));
        header.datePickerYear.setText(String.valueOf(year));

        monthTitle.datePickerHeader.setText(PersianCalendarConstants.persianMonthNames[shownMonth] + " " + shownYear);
        PersianCalendar first = new PersianCalendar();
        first.setPersianDate(shownYear, shownMonth, 1);
        // offset is the cell index of day 1. With offset 3, cells 0 to 2 are blank, cell 3 shows
        // 1, and cell i shows i - 2.
        int offset = first.getPersianWeekDay();
        int length = PersianCalendar.getPersianMonthLength(shownYear, shownMonth);
        for (int i = 0; i < dayCells.length; i++) {
            TextViewWithCircularIndicator cell = dayCells[i];
            int cellDay = i - offset + 1;
            if (cellDay < 1 || cellDay > length) {
                cell.setText("");
                cell.setSelected(false);
                // Blank cells lose their listener and clickability. Filled cells become clickable
                // again, because setOnClickListener makes a view clickable.
                cell.setOnClickListener(null);
                cell.setClickable(false);
            } else {
                cell.setText(String.valueOf(cellDay));
                // A cell is marked selected only when the shown month is the picked month.
                cell.setSelected(shownYear == year && shownMonth == month && cellDay == day);
                cell.setOnClickListener(v -> onDayPicked(cellDay));
            }
        }
        for (int y = MIN_YEAR; y <= MAX_YEAR; y++) {
            yearCells[y - MIN_YEAR].setSelected(y == year);
        }
    }
}
