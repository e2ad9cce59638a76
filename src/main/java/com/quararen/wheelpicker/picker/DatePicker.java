/*
 * A year, month and day picker built on LinkagePicker. Years run from startYear to endYear, months
 * are always 01 to 12, and the day count comes from Calendar for the chosen year and month. The
 * constructor installs its own item listener, which drops the positions and passes the three
 * strings to onDatePickListener.
 */
package com.quararen.wheelpicker.picker;

import android.app.Activity;

import com.quararen.wheelpicker.LinkagePicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 年、月、日选择；月和日以两位数字回调
 */
public class DatePicker extends LinkagePicker {
    private int startYear = 1970;
    /**
     * Defaults to the current year, read once when the picker is created.
     */
    private int endYear = Calendar.getInstance().get(Calendar.YEAR);
    private OnDatePickListener onDatePickListener;

    public DatePicker(Activity activity) {
        super(activity);
        // A lambda can be passed as the listener because LinkagePicker's listener interface has a
        // single method.
        setOnItemSelectListener((yearIndex, year, monthIndex, month, dayIndex, day) -> {
            if (onDatePickListener != null) {
                onDatePickListener.onDatePicked(year, month, day);
            }
        });
    }

    public void setRange(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
    }

    /** 选中某年某月的 1 日 */
    public void setSelectedItem(int year, int month) {
        // Converts the date to positions. For example, year 2020 with startYear 1970 is index 50,
        // month 3 is index 2, and day index 0 is the 1st.
        setSelectedItem(year - startYear, month - 1, 0);
    }

    public void setOnDatePickListener(OnDatePickListener listener) {
        onDatePickListener = listener;
    }

    @Override
    protected List<String> provideFirstData() {
        List<String> years = new ArrayList<>();
        for (int year = startYear; year <= endYear; year++) {
            years.add(String.valueOf(year));
        }
        return years;
    }

    @Override
    protected List<String> provideSecondData(int yearIndex) {
        // The year is not needed, because every year has the same twelve months.
        return numbers(12);
    }

    @Override
    protected List<String> provideThirdData(int yearIndex, int monthIndex) {
        Calendar calendar = Calendar.getInstance();
        // clear removes the current time fields so that only the set date counts. The month is
        // 0-based, so year 2024 with monthIndex 1 is February, which gives 29 days.
        calendar.clear();
        calendar.set(startYear + yearIndex, monthIndex, 1);
        return numbers(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private static List<String> numbers(int count) {
        List<String> list = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            // Locale.US keeps ASCII digits with zero padding, so 3 becomes "03".
            list.add(String.format(Locale.US, "%02d", i));
        }
        return list;
    }

    public interface OnDatePickListener {
        void onDatePicked(String year, String month, String day);
    }
}
