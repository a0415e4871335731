// Stand-in for CityPickerView (com.lljjcoder, liji.library.dev:citypickerview 3.x), not served by Maven Central:
// a picked region; toString() is its name.
package com.lljjcoder.bean;

public class CityBean {
    private final String name;

    public CityBean(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
