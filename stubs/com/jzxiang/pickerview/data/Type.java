// Stand-in for TimePickerDialog (com.jzxiang.pickerview, 1.0.1), not served by Maven Central.
package com.jzxiang.pickerview.data;

public enum Type {
    YEAR_MONTH_DAY
}
