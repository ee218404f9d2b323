/*
 * Picks a time in a dialog. The clock face, RadialPickerLayout, holds the live hour and minute,
 * while this fragment only keeps the initial values, wires the header labels and the buttons, and
 * redraws the header. initialize seeds the picker, and each selection calls back into
 * onValueSelected, which either moves to the minute face or redraws the header. While the view
 * exists, the saved state takes the picker's current values, which onCreate restores as the new
 * initial values.
 */
package ir.ralrenia.android.helper.mycalendar.time;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import java.util.Locale;

import ir.ralrenia.android.R;
import ir.ralrenia.android.databinding.AaMdtpTimeHeaderLabelBinding;
import ir.ralrenia.android.databinding.AaMdtpTimePickerDialogBinding;
import ir.ralrenia.android.databinding.MdtpDoneButtonBinding;

/**
 * A time picker: the hour and minute in the header, a clock face to pick them (hour first, then
 * minute), and OK / cancel.
 */
public class TimePickerDialog extends DialogFragment implements RadialPickerLayout.OnValueSelectedListener {

    /** Called with the picked time (hour 0..23) when the user presses OK. */
    public interface OnTimeSetListener {
        void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute);
    }

    private OnTimeSetListener callback;
    /**
     * Used only to seed the picker, and as the saved values when no view was created.
     */
    private int initialHour;
    private int initialMinute;
    private boolean is24HourMode;

    private AaMdtpTimePickerDialogBinding binding;
    private AaMdtpTimeHeaderLabelBinding label;
    private int accentColor;
    private int textColor;

    private static final String KEY_HOUR = "hour_of_day";
    private static final String KEY_MINUTE = "minute";
    private static final String KEY_IS_24_HOUR = "is_24_hour_view";

    public static TimePickerDialog newInstance(OnTimeSetListener callback, int hourOfDay, int minute,
                                               boolean is24HourMode) {
        TimePickerDialog dialog = new TimePickerDialog();
        dialog.callback = callback;
        dialog.initialHour = hourOfDay;
        dialog.initialMinute = minute;
        dialog.is24HourMode = is24HourMode;
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
        if (savedInstanceState != null) {
            // Each key falls back to the current field if the bundle lacks it.
            initialHour = savedInstanceState.getInt(KEY_HOUR, initialHour);
            initialMinute = savedInstanceState.getInt(KEY_MINUTE, initialMinute);
            is24HourMode = savedInstanceState.getBoolean(KEY_IS_24_HOUR, is24HourMode);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // binding is set in onCreateView, so once the view exists the live picker values are saved
        // instead of the initial ones.
        outState.putInt(KEY_HOUR, binding != null ? binding.timePicker.getHours() : initialHour);
        outState.putInt(KEY_MINUTE, binding != null ? binding.timePicker.getMinutes() : initialMinute);
        outState.putBoolean(KEY_IS_24_HOUR, is24HourMode);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = AaMdtpTimePickerDialogBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        accentColor = ContextCompat.getColor(requireContext(), R.color.mdtp_accent_color);
        // Colour of whichever label is not being edited.
        textColor = 0xFF000000;

        binding.timePickerHeader.setVisibility(View.GONE);
        label = AaMdtpTimeHeaderLabelBinding.bind(root.findViewById(R.id.time_display));
        label.hours.setOnClickListener(v -> showItem(RadialPickerLayout.HOUR_INDEX));
        label.minutes.setOnClickListener(v -> showItem(RadialPickerLayout.MINUTE_INDEX));
        // In 24-hour mode the AM/PM label and its tap area are hidden. Otherwise a tap on that
        // area flips AM and PM and redraws the header.
        if (is24HourMode) {
            label.ampmLabel.setVisibility(View.GONE);
            label.ampmHitspace.setVisibility(View.GONE);
        } else {
            label.ampmHitspace.setOnClickListener(v -> {
                RadialPickerLayout picker = binding.timePicker;
                picker.setAmOrPm(picker.getIsCurrentlyAmOrPm() == RadialPickerLayout.AM
                        ? RadialPickerLayout.PM : RadialPickerLayout.AM);
                updateHeader();
            });
        }

        // The picker is seeded before the listener is set. The later showItem call both opens the
        // hour face and fills the header.
        binding.timePicker.initialize(initialHour, initialMinute, is24HourMode);
        binding.timePicker.setOnValueSelectedListener(this);

        MdtpDoneButtonBinding done = MdtpDoneButtonBinding.bind(root.findViewById(R.id.done_background));
        done.ok.setOnClickListener(v -> {
            if (callback != null) {
                callback.onTimeSet(binding.timePicker, binding.timePicker.getHours(), binding.timePicker.getMinutes());
            }
            dismiss();
        });
        done.cancel.setOnClickListener(v -> dismiss());

        showItem(RadialPickerLayout.HOUR_INDEX);
        return root;
    }

    @Override
    public void onValueSelected(int pickerIndex, int newValue, boolean autoAdvance) {
        // Choosing an hour with auto-advance opens the minute face, whose showItem call also
        // redraws the header. Any other selection only redraws.
        if (pickerIndex == RadialPickerLayout.HOUR_INDEX && autoAdvance) {
            showItem(RadialPickerLayout.MINUTE_INDEX);
        } else {
            updateHeader();
        }
    }

    private void showItem(int index) {
        binding.timePicker.setCurrentItemShowing(index);
        updateHeader();
    }

    private void updateHeader() {
        RadialPickerLayout picker = binding.timePicker;
        int hour = picker.getHours();
        if (!is24HourMode) {
            // 12-hour display: 0 shows as 12, 13 as 1, and 12 stays 12.
            hour = hour % 12 == 0 ? 12 : hour % 12;
            // before noon / after noon
            label.ampmLabel.setText(picker.getIsCurrentlyAmOrPm() == RadialPickerLayout.AM ? "ق.ظ" : "ب.ظ");
        }
        // The US locale keeps the digits Western, and %02d pads, so 7 shows as "07".
        label.hours.setText(String.format(Locale.US, "%02d", hour));
        label.minutes.setText(String.format(Locale.US, "%02d", picker.getMinutes()));
        // The label of the item being edited takes the accent colour and the other turns black.
        boolean hourShowing = picker.getCurrentItemShowing() == RadialPickerLayout.HOUR_INDEX;
        label.hours.setTextColor(hourShowing ? accentColor : textColor);
        label.minutes.setTextColor(hourShowing ? textColor : accentColor);
    }
}
