/*
 * Centered dialog that wraps a CalendarView in interval mode and reports the picked range to a
 * listener. The calendar's change callback keeps the month title in step with the shown month, and
 * the previous- and next-month buttons call c() and d() on the calendar. Confirm reads the start
 * and end days: with none it sends a warning and stays open, otherwise it reports a range and
 * closes. The listener must be set before confirm is pressed, or the result is dropped.
 */
package com.bravalor.lib_widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.androidx.widget.CalendarView;
import com.bravalor.lib_widget.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CalendarIntervalDialog extends Dialog {

    CalendarView calendar;
    TextView confirmTv;
    TextView dismissTv;
    TextView lastMonthTv;
    TextView monthTitleTv;
    TextView nextMonthTv;

    private OnIntervalListener listener;

    public CalendarIntervalDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent, so the root's own layout params are ignored; the window size is
        // set just below instead.
        View view = inflater.inflate(R.layout.dialog_calendar_interval, null);

        // 设置根布局
        setContentView(view);

        // 设置 Dialog 尺寸
        Window window = getWindow();
        // The window takes full width and wraps its content height. Touches outside do not dismiss
        // it, so dismiss and confirm are the ways to close it.
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        setCanceledOnTouchOutside(false);
        window.setAttributes(lp);

        calendar = (CalendarView) view.findViewById(R.id.calendar);
        calendar.setInterval(true);
        calendar.setOnCalendarChangeListener(new CalendarView.a() {
            @Override
            public void a(CalendarView view, Date date) {
                // The month title pattern gives a four-digit year, 年, a two-digit month and 月.
                String monthString = formatDate(date, "yyyy年MM月");
                monthTitleTv.setText(monthString);
                Log.i("CalendarIntervalDialog", String.format("setOnCalendarChangeListener date==>%s", monthString));
            }
        });
        // Dialog.findViewById searches the content view set above, so these lookups must follow
        // setContentView.
        confirmTv = findViewById(R.id.confirm_tv);
        dismissTv = findViewById(R.id.dismiss_tv);
        lastMonthTv = findViewById(R.id.last_month_tv);
        monthTitleTv = findViewById(R.id.month_title_tv);
        nextMonthTv = findViewById(R.id.next_month_tv);

        // Starts the title at the current month before any calendar change arrives.
        String monthString = formatDate(new Date(), "yyyy年MM月");
        monthTitleTv.setText(monthString);
        lastMonthTv.setOnClickListener(v -> {
            calendar.c();
        });
        nextMonthTv.setOnClickListener(v -> {
            calendar.d();
        });
        dismissTv.setOnClickListener(v -> {
            dismiss();
        });
        confirmTv.setOnClickListener(v -> {
            // Empty strings stand for an unselected day, so both are tested with TextUtils.isEmpty
            // below.
            String startDate = "";
            String endDate = "";
            if (calendar.getStartDay() != null) {
                startDate =  calendar.getStartDay().c();
            }
            if (calendar.getEndDay() != null) {
                endDate = calendar.getEndDay().c();
            }
            // With neither day chosen, the warning is sent and the dialog stays open.
            if (TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate)) {
                if(listener!=null){
                    listener.onWarning("请选择日期");
                }
                return;
            }
            // With only a start day, a one-day range is reported as start and start. If only an
            // end day is set, the start is passed as an empty string.
            if(TextUtils.isEmpty(endDate)){
                if(listener!=null){
                    listener.onIntervalSelected(startDate,startDate);
                }
            }else{
                if(listener!=null){
                    listener.onIntervalSelected(startDate,endDate);
                }
            }
            // Closes after any result, even when no listener is set.
            dismiss();
        });

    }

    private static String formatDate(Date date, String pattern) {
        // The formatter uses the default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(date);
    }

    public interface OnIntervalListener {
        void onWarning(String msg);
        void onIntervalSelected(String startDate,String endDate);
    }

    public void setOnIntervalListener(OnIntervalListener listener) {
        this.listener = listener;
    }
}
