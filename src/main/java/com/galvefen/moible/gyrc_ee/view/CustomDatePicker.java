/*
 * Bottom dialog with five NumberPickers for year, month, day, hour and minute, limited to the
 * start and end times passed as strings. The constructor parses both bounds and builds the dialog.
 * show(time) clamps the initial time and sets the pickers from year down to minute, calling
 * updateRanges after each one, so each lower picker's bounds depend on the values above it that
 * are already set. Later changes to the year, month, day or hour pickers run updateRanges again.
 * Confirming formats the picker values and passes the string to the handler.
 */
package com.galvefen.moible.gyrc_ee.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;

import com.galvefen.moible.gyrc_ee.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 时间选择器：在开始和结束时间之间选择，时间格式均为yyyy-MM-dd HH:mm
 */
public class CustomDatePicker {

    /**
     * Receives the chosen time in FORMAT; when hours are hidden, hour and minute are 00.
     */
    public interface ResultHandler {
        void handle(String time);
    }

    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    private ResultHandler handler;
    /**
     * If parsing fails, a bound keeps the current time from Calendar.getInstance().
     */
    private Calendar startTime = Calendar.getInstance();
    private Calendar endTime = Calendar.getInstance();
    private Dialog datePickerDialog;
    private NumberPicker year_pv, month_pv, day_pv, hour_pv, minute_pv;
    /**
     * Read when the result is formatted; setIsLoop's flag is applied only on the next setRange
     * call.
     */
    private boolean showTime = true;
    private boolean isLoop = false;

    public CustomDatePicker(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        this.handler = resultHandler;
        SimpleDateFormat sdf = new SimpleDateFormat(FORMAT, Locale.CHINA);
        try {
            // If startDate fails to parse, endDate is not parsed either, so both bounds stay at
            // the current time.
            startTime.setTime(sdf.parse(startDate));
            endTime.setTime(sdf.parse(endDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The pickers exist only after this call, so showSpecificTime and show rely on the
        // constructor having finished.
        initDialog(context);
    }

    private void initDialog(Context context) {
        datePickerDialog = new Dialog(context, R.style.customDialog);
        datePickerDialog.setCancelable(true);
        datePickerDialog.setContentView(R.layout.custom_date_picker);
        Window window = datePickerDialog.getWindow();
        // The dialog is anchored to the bottom of the screen at full width.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        year_pv = (NumberPicker) datePickerDialog.findViewById(R.id.np_year);
        month_pv = (NumberPicker) datePickerDialog.findViewById(R.id.np_month);
        day_pv = (NumberPicker) datePickerDialog.findViewById(R.id.np_day);
        hour_pv = (NumberPicker) datePickerDialog.findViewById(R.id.np_hour);
        minute_pv = (NumberPicker) datePickerDialog.findViewById(R.id.np_minute);

        // The minute picker gets no listener because no other picker's range depends on it.
        NumberPicker.OnValueChangeListener listener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Any change above minute narrows the ranges below it and clamps their current
                // values.
                updateRanges();
            }
        };
        year_pv.setOnValueChangedListener(listener);
        month_pv.setOnValueChangedListener(listener);
        day_pv.setOnValueChangedListener(listener);
        hour_pv.setOnValueChangedListener(listener);

        datePickerDialog.findViewById(R.id.tv_date_picker_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePickerDialog.dismiss();
            }
        });
        datePickerDialog.findViewById(R.id.tv_date_picker_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Zero-padded to match FORMAT, for example month 3 and day 7 become "03" and "07".
                // Hidden hour and minute pickers are formatted as 00:00 whatever values they hold.
                String time = String.format(Locale.CHINA, "%04d-%02d-%02d %02d:%02d",
                        year_pv.getValue(), month_pv.getValue(), day_pv.getValue(),
                        showTime ? hour_pv.getValue() : 0, showTime ? minute_pv.getValue() : 0);
                // The dialog is dismissed before the handler is called.
                datePickerDialog.dismiss();
                handler.handle(time);
            }
        });
    }

    /**
     * 是否显示时和分
     */
    public void showSpecificTime(boolean show) {
        showTime = show;
        int visibility = show ? View.VISIBLE : View.GONE;
        hour_pv.setVisibility(visibility);
        minute_pv.setVisibility(visibility);
        // The unit labels are hidden together with their pickers.
        datePickerDialog.findViewById(R.id.tv_hour_text).setVisibility(visibility);
        datePickerDialog.findViewById(R.id.tv_minute_text).setVisibility(visibility);
    }

    /**
     * 是否允许循环滚动
     */
    public void setIsLoop(boolean isLoop) {
        this.isLoop = isLoop;
    }

    /**
     * 显示选择器，time为初始选中的时间，超出范围时取最近的边界
     */
    public void show(String time) {
        // An unparseable time leaves the current time, which is then clamped like any other value.
        Calendar selected = Calendar.getInstance();
        try {
            selected.setTime(new SimpleDateFormat(FORMAT, Locale.CHINA).parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A time before the start becomes the start, and one after the end becomes the end.
        if (selected.before(startTime)) {
            selected = (Calendar) startTime.clone();
        } else if (selected.after(endTime)) {
            selected = (Calendar) endTime.clone();
        }
        // The year is set first because the month range depends on it. Each following setRange
        // reuses the bounds that updateRanges has just computed for that picker.
        setRange(year_pv, startTime.get(Calendar.YEAR), endTime.get(Calendar.YEAR), selected.get(Calendar.YEAR));
        updateRanges();
        // Calendar.MONTH counts from 0, while the picker shows months 1 to 12.
        setRange(month_pv, month_pv.getMinValue(), month_pv.getMaxValue(), selected.get(Calendar.MONTH) + 1);
        updateRanges();
        setRange(day_pv, day_pv.getMinValue(), day_pv.getMaxValue(), selected.get(Calendar.DAY_OF_MONTH));
        updateRanges();
        setRange(hour_pv, hour_pv.getMinValue(), hour_pv.getMaxValue(), selected.get(Calendar.HOUR_OF_DAY));
        updateRanges();
        setRange(minute_pv, minute_pv.getMinValue(), minute_pv.getMaxValue(), selected.get(Calendar.MINUTE));
        datePickerDialog.show();
    }

    /**
     * 按开始和结束时间限定月、日、时、分的可选范围
     */
    private void updateRanges() {
        // Each level is limited only when every level above it sits on the same boundary. For
        // example, with a start of month 3, day 15, 10:30: choosing the start year limits months
        // to 3–12, month 3 limits days to 15 onwards, day 15 limits hours to 10–23, and hour 10
        // limits minutes to 30–59.
        int year = year_pv.getValue();
        boolean startYear = year == startTime.get(Calendar.YEAR);
        boolean endYear = year == endTime.get(Calendar.YEAR);
        setRange(month_pv, startYear ? startTime.get(Calendar.MONTH) + 1 : 1,
                endYear ? endTime.get(Calendar.MONTH) + 1 : 12, month_pv.getValue());

        int month = month_pv.getValue();
        boolean startMonth = startYear && month == startTime.get(Calendar.MONTH) + 1;
        boolean endMonth = endYear && month == endTime.get(Calendar.MONTH) + 1;
        // After clear only year, month and day are set, so getActualMaximum gives the length of
        // that month, for example 29 for February in a leap year.
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int maxDay = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        setRange(day_pv, startMonth ? startTime.get(Calendar.DAY_OF_MONTH) : 1,
                endMonth ? Math.min(endTime.get(Calendar.DAY_OF_MONTH), maxDay) : maxDay, day_pv.getValue());

        int day = day_pv.getValue();
        boolean startDay = startMonth && day == startTime.get(Calendar.DAY_OF_MONTH);
        boolean endDay = endMonth && day == endTime.get(Calendar.DAY_OF_MONTH);
        setRange(hour_pv, startDay ? startTime.get(Calendar.HOUR_OF_DAY) : 0,
                endDay ? endTime.get(Calendar.HOUR_OF_DAY) : 23, hour_pv.getValue());

        int hour = hour_pv.getValue();
        boolean startHour = startDay && hour == startTime.get(Calendar.HOUR_OF_DAY);
        boolean endHour = endDay && hour == endTime.get(Calendar.HOUR_OF_DAY);
        setRange(minute_pv, startHour ? startTime.get(Calendar.MINUTE) : 0,
                endHour ? endTime.get(Calendar.MINUTE) : 59, minute_pv.getValue());
    }

    /**
     * Setting the minimum to 0 first means the picker never has a minimum above its maximum
     * between calls, for example when moving from 20–31 to 1–15.
     */
    private void setRange(NumberPicker picker, int min, int max, int value) {
        picker.setMinValue(0);
        picker.setMaxValue(max);
        picker.setMinValue(min);
        // The value is clamped into the new range, for example 31 becomes 30 when the range is
        // 1–30.
        picker.setValue(Math.max(min, Math.min(max, value)));
        picker.setWrapSelectorWheel(isLoop);
    }
}
