// Stand-in for TimePickerDialog (com.jzxiang.pickerview, 1.0.1), not served by Maven Central.
package com.jzxiang.pickerview.listener;

import com.jzxiang.pickerview.TimePickerDialog;

public interface OnDateSetListener {

    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
