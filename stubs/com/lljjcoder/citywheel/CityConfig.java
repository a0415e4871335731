// Stand-in for CityPickerView (com.lljjcoder, liji.library.dev:citypickerview 3.x), not served by Maven Central:
// what the picker shows. The wheel's look (colours, visible rows, cyclic wheels, line height, background) has no use in
// the list dialogs of the stand-in and is not kept.
package com.lljjcoder.citywheel;

public class CityConfig {

    /**
     * There is no PRO_CITY here; the library also offers a province-and-city type.
     */
    public enum WheelType {
        PRO, PRO_CITY_DIS
    }

    private String title;
    private String confirmText = "确定";
    private String cancelText = "取消";
    private WheelType wheelType = WheelType.PRO_CITY_DIS;
    private String province;
    private String city;
    private String district;
    private boolean showGAT;

    public String getTitle() {
        return title;
    }

    public String getConfirmText() {
        return confirmText;
    }

    public String getCancelText() {
        return cancelText;
    }

    public WheelType getWheelType() {
        return wheelType;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public boolean isShowGAT() {
        return showGAT;
    }

    public static class Builder {
        private final CityConfig config = new CityConfig();

        public Builder title(String title) {
            config.title = title;
            return this;
        }

        public Builder confirmText(String confirmText) {
            config.confirmText = confirmText;
            return this;
        }

        public Builder cancelText(String cancelText) {
            config.cancelText = cancelText;
            return this;
        }

        public Builder confirTextColor(String color) {
            return this;
        }

        public Builder setCityWheelType(WheelType wheelType) {
            config.wheelType = wheelType;
            return this;
        }

        public Builder showBackground(boolean showBackground) {
            return this;
        }

        public Builder visibleItemsCount(int count) {
            return this;
        }

        public Builder province(String province) {
            config.province = province;
            return this;
        }

        public Builder city(String city) {
            config.city = city;
            return this;
        }

        public Builder district(String district) {
            config.district = district;
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            return this;
        }

        public Builder setLineHeigh(int lineHeight) {
            return this;
        }

        public Builder setShowGAT(boolean showGAT) {
            config.showGAT = showGAT;
            return this;
        }

        public CityConfig build() {
            return config;
        }
    }
}
