// Stand-in for TimePickerDialog (com.jzxiang.pickerview, 1.0.1), not served by Maven Central.
// A support DialogFragment showing the platform DatePicker (year, month, day) between the min and max times, opened at the
// current time; the sure text hands the picked day (at 00:00, in milliseconds) to OnDateSetListener.onDateSet.
// The wheel's look (texts under the wheels, cyclic, colours, text size) is not kept.
package com.jzxiang.pickerview;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

public class TimePickerDialog extends DialogFragment {
    private OnDateSetListener mCallBack;
    private String mCancelString = "取消";
    private String mSureString = "确定";
    private String mTitleString;
    private long mMinMillseconds;
    private long mMaxMillseconds;
    private long mCurrentMillseconds = System.currentTimeMillis();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final DatePicker picker = new DatePicker(getActivity());
        picker.setMinDate(mMinMillseconds);
        picker.setMaxDate(mMaxMillseconds);
        Calendar current = Calendar.getInstance();
        current.setTimeInMillis(mCurrentMillseconds);
        picker.init(current.get(Calendar.YEAR), current.get(Calendar.MONTH), current.get(Calendar.DAY_OF_MONTH), null);
        return new AlertDialog.Builder(getActivity())
                .setTitle(mTitleString)
                .setView(picker)
                .setPositiveButton(mSureString, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Calendar picked = Calendar.getInstance();
                        picked.clear();
                        picked.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                        mCurrentMillseconds = picked.getTimeInMillis();
                        if (mCallBack != null) {
                            mCallBack.onDateSet(TimePickerDialog.this, mCurrentMillseconds);
                        }
                    }
                })
                .setNegativeButton(mCancelString, null)
                .create();
    }

    public static class Builder {
        private final TimePickerDialog dialog = new TimePickerDialog();

        public Builder setCallBack(OnDateSetListener listener) {
            dialog.mCallBack = listener;
            return this;
        }

        public Builder setCancelStringId(String left) {
            dialog.mCancelString = left;
            return this;
        }

        public Builder setSureStringId(String right) {
            dialog.mSureString = right;
            return this;
        }

        public Builder setTitleStringId(String title) {
            dialog.mTitleString = title;
            return this;
        }

        public Builder setYearText(String year) {
            return this;
        }

        public Builder setMonthText(String month) {
            return this;
        }

        public Builder setDayText(String day) {
            return this;
        }

        public Builder setCyclic(boolean cyclic) {
            return this;
        }

        public Builder setMinMillseconds(long millseconds) {
            dialog.mMinMillseconds = millseconds;
            return this;
        }

        public Builder setMaxMillseconds(long millseconds) {
            dialog.mMaxMillseconds = millseconds;
            return this;
        }

        public Builder setCurrentMillseconds(long millseconds) {
            dialog.mCurrentMillseconds = millseconds;
            return this;
        }

        public Builder setThemeColor(int color) {
            return this;
        }

        /**
         * Ignored: the date picker always shows year, month and day, whereas the library's type
         * can add hours and minutes or drop the day.
         */
        public Builder setType(Type type) {
            return this;
        }

        public Builder setWheelItemTextNormalColor(int color) {
            return this;
        }

        public Builder setWheelItemTextSelectorColor(int color) {
            return this;
        }

        public Builder setWheelItemTextSize(int size) {
            return this;
        }

        public TimePickerDialog build() {
            return dialog;
        }
    }
}
