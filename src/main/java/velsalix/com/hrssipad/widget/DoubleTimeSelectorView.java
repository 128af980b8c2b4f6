/*
 * Lets the user pick a start and an end date from two tappable text views, each opening a
 * DatePickerDialog, and keeps the pair ordered: a pick that would put the start after the end is
 * rejected, the previous value is kept and an error is shown. Each side stores its choice twice,
 * as a comparable integer key and as a display string exposed through getLeftText and
 * getRightText. A key of zero means that side is still empty, and clearSelection returns both
 * sides to that state.
 */
package velsalix.com.hrssipad.widget;

import android.app.DatePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jess.arms.util.b;

import java.util.Calendar;

import velsalix.com.hrssipad.R;

public class DoubleTimeSelectorView extends LinearLayout {

    public DoubleTimeSelectorView(Context context) {
        super(context);
        initViews();
    }

    public DoubleTimeSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public DoubleTimeSelectorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private TextView startView;
    private TextView endView;
    /**
     * Keys are year * 10000 + month * 100 + day with the picker's 0-based month; month is at most
     * 11 and day at most 31, so numeric order matches calendar order, e.g. month index 2 and day 5
     * add 205 to year * 10000. Zero means nothing chosen.
     */
    private int startDate = 0;
    private int endDate = 0;
    /**
     * Display text is year-month-day with a 1-based month and no zero padding; null until chosen
     * or after clearSelection.
     */
    private String leftText = null;
    private String rightText = null;

    public String getLeftText() {
        return leftText;
    }

    public String getRightText() {
        return rightText;
    }

    /**
     * Captured once when the view is built and used only as the dialogs' initial dates; these
     * initializers run before the constructor body calls initViews, so they do not undo its
     * assignments.
     */
    private int currentYear = 0;
    private int currentMonth = 0;
    private int currentDay = 0;

    private void initViews() {
        inflate(getContext(), R.layout.double_time_selector, this);
        startView = findViewById(R.id.start_date);
        endView = findViewById(R.id.end_date);

        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH);  // 0-based, January is 0
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        startView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The start picker opens one year before the captured current date; the end picker
                // below opens at the current date.
                DatePickerDialog dialog = new DatePickerDialog(
                        getContext(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                String selectedDate = year + "-" + (month + 1) + "-" + dayOfMonth;
                                // The key is overwritten before validation, so the old value is
                                // kept here to roll back a rejected pick.
                                int previousStart = startDate;
                                startDate = year * 10000 + month * 100 + dayOfMonth;
                                // With no end chosen any start is accepted; otherwise equal dates
                                // pass and only a start later than the end is refused.
                                if (endDate == 0) {
                                    startView.setText(selectedDate);
                                    leftText = selectedDate;
                                } else {
                                    if (startDate <= endDate) {
                                        startView.setText(selectedDate);
                                        leftText = selectedDate;
                                    } else {
                                        startDate = previousStart;
                                        showError("您选择时间有误！");
                                    }
                                }
                            }
                        },
                        currentYear - 1,
                        currentMonth,
                        currentDay
                );

                // Show the dialog.
                dialog.show();
            }
        });

        endView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog dialog = new DatePickerDialog(
                        getContext(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                String selectedDate = year + "-" + (month + 1) + "-" + dayOfMonth;
                                // Mirrors the start side: the end key is written first and
                                // restored if it falls before an existing start.
                                int previousEnd = endDate;
                                endDate = year * 10000 + month * 100 + dayOfMonth;
                                if (startDate == 0) {
                                    endView.setText(selectedDate);
                                    rightText = selectedDate;
                                } else {
                                    if (startDate <= endDate) {
                                        endView.setText(selectedDate);
                                        rightText = selectedDate;
                                    } else {
                                        endDate = previousEnd;
                                        showError("您选择时间有误！");
                                    }
                                }

                            }
                        },
                        currentYear,
                        currentMonth,
                        currentDay
                );

                // Show the dialog.
                dialog.show();

            }
        });
    }

    /**
     * Zeroing both keys makes the next pick on either side unconditional again.
     */
    public void clearSelection() {
        startView.setText(null);
        endView.setText(null);
        leftText = null;
        rightText = null;
        startDate = 0;
        endDate = 0;
    }


    /**
     * Rejected picks route their message through here to b.a.
     */
    public void showError(String msg) {
        b.a(msg);
    }

}
