// Stand-in for org.gui.JCalendarCombo, a date-picker combo box whose jar no registry serves. An editable combo
// holding a Calendar: its list offers every day of the selected month, and a date typed into it is read with the
// date format (month/day/year with '/' until setDateFormat says otherwise). Only the members the program calls.
package org.gui;

import java.awt.event.ActionEvent;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

public class JCalendarCombo extends JComboBox<String> {

    private final Calendar date = Calendar.getInstance();
    private SimpleDateFormat format;

    public JCalendarCombo() {
        setEditable(true);
        setDateFormat(1002, 1001, 1004, '/');
    }

    /** The original's style, year range and option switches; the stand-in takes any date. */
    public JCalendarCombo(int style, boolean option1, int firstYear, int lastYear, boolean option2) {
        this();
    }

    /**
     * Order of the fields shown: each of first, second, third is a field code (1001 day, 1002 month, 1003 two-digit
     * year, 1004 four-digit year), written with separator between them.
     */
    public void setDateFormat(int first, int second, int third, char separator) {
        String sep = "'" + separator + "'";
        format = new SimpleDateFormat(pattern(first) + sep + pattern(second) + sep + pattern(third));
        format.setLenient(false);
        fill();
    }

    private static String pattern(int field) {
        switch (field) {
            case 1001: return "dd";
            case 1002: return "MM";
            case 1003: return "yy";
            default: return "yyyy";
        }
    }

    /** month runs 1 to 12; out-of-range values roll over as in a lenient Calendar. */
    public void setSelectedDate(int year, int month, int day) {
        date.set(year, month - 1, day);
        fill();
    }

    public void setDate(Calendar calendar) {
        date.setTimeInMillis(calendar.getTimeInMillis());
        fill();
    }

    public Calendar getDate() {
        return (Calendar) date.clone();
    }

    /** The selected date, written in the date format. */
    public String getSelectedDate() {
        return format.format(date.getTime());
    }

    public String getSelectedDay() {
        return String.valueOf(date.get(Calendar.DAY_OF_MONTH));
    }

    /** 1 to 12. */
    public String getSelectedMonth() {
        return String.valueOf(date.get(Calendar.MONTH) + 1);
    }

    public String getSelectedYear() {
        return String.valueOf(date.get(Calendar.YEAR));
    }

    /** A day picked from the list or a date typed in: kept when it reads as a date, else the old one shows again. */
    @Override
    public void setSelectedItem(Object item) {
        if (format == null || item == null) {
            super.setSelectedItem(item);
            return;
        }
        try {
            Calendar typed = Calendar.getInstance();
            typed.setTime(format.parse(item.toString().trim()));
            date.set(typed.get(Calendar.YEAR), typed.get(Calendar.MONTH), typed.get(Calendar.DAY_OF_MONTH));
        } catch (ParseException e) {
            // not a date: keep the one held
        }
        fill();
    }

    /** Enter or focus loss in the editor: the typed text is read as a date before Swing hands it to the model. */
    @Override
    public void actionPerformed(ActionEvent event) {
        setSelectedItem(getEditor().getItem());
        super.actionPerformed(event);
    }

    /** Lists the days of the selected month (when the month or the format changed) and selects the date. */
    private void fill() {
        Calendar day = (Calendar) date.clone();
        day.set(Calendar.DAY_OF_MONTH, 1);
        if (getItemCount() == 0 || !format.format(day.getTime()).equals(getItemAt(0))) {
            Vector<String> days = new Vector<String>();
            for (int d = 1; d <= date.getActualMaximum(Calendar.DAY_OF_MONTH); d++) {
                day.set(Calendar.DAY_OF_MONTH, d);
                days.add(format.format(day.getTime()));
            }
            setModel(new DefaultComboBoxModel<String>(days));
        }
        getModel().setSelectedItem(getSelectedDate());
        configureEditor(getEditor(), getSelectedItem());
    }
}
