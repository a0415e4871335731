// Stand-in for CityPickerView (com.lljjcoder, liji.library.dev:citypickerview 3.x), not served by Maven Central.
// The region list is the small table below ("province|city:district,district;city:..."; Hong Kong only with setShowGAT).
// showCityPicker() asks for the province, then (PRO_CITY_DIS) the city and the district, each in a single-choice dialog
// opened at the configured default; the confirm text goes on, the cancel text calls onCancel().
package com.lljjcoder.style.citypickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CityPickerView {
    private static final String[] REGIONS = {
            "北京市|北京市:东城区,西城区,朝阳区,海淀区,丰台区",
            "上海市|上海市:黄浦区,徐汇区,静安区,浦东新区",
            "浙江省|杭州市:上城区,拱墅区,西湖区,滨江区,萧山区;宁波市:海曙区,江北区,鄞州区;温州市:鹿城区,龙湾区,瓯海区",
            "江苏省|南京市:玄武区,秦淮区,鼓楼区;苏州市:姑苏区,吴中区,相城区",
            "广东省|广州市:越秀区,海珠区,天河区,白云区;深圳市:罗湖区,福田区,南山区"
    };
    private static final String GAT_REGION = "香港特别行政区|香港岛:中西区,湾仔区,东区";

    private Context mContext;
    private CityConfig mConfig;
    private OnCityItemClickListener mListener;

    private interface OnChosen {
        void onChosen(int index);
    }

    /**
     * Keeps only the context; the library's init also parses its bundled region data from assets.
     */
    public void init(Context context) {
        mContext = context;
    }

    public void setConfig(CityConfig config) {
        mConfig = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        mListener = listener;
    }

    public void showCityPicker() {
        final List<String> regions = new ArrayList<String>(Arrays.asList(REGIONS));
        if (mConfig.isShowGAT()) {
            regions.add(GAT_REGION);
        }
        final String[] provinces = new String[regions.size()];
        for (int i = 0; i < provinces.length; i++) {
            provinces[i] = regions.get(i).split("\\|")[0];
        }
        choose(provinces, mConfig.getProvince(), new OnChosen() {
            @Override
            public void onChosen(int p) {
                final ProvinceBean province = new ProvinceBean(provinces[p]);
                if (mConfig.getWheelType() == CityConfig.WheelType.PRO) {
                    mListener.onSelected(province, null, null);
                    return;
                }
                final String[] cityRows = regions.get(p).split("\\|")[1].split(";");
                final String[] cities = new String[cityRows.length];
                for (int i = 0; i < cities.length; i++) {
                    cities[i] = cityRows[i].split(":")[0];
                }
                choose(cities, mConfig.getCity(), new OnChosen() {
                    @Override
                    public void onChosen(int c) {
                        final CityBean city = new CityBean(cities[c]);
                        final String[] districts = cityRows[c].split(":")[1].split(",");
                        choose(districts, mConfig.getDistrict(), new OnChosen() {
                            @Override
                            public void onChosen(int d) {
                                mListener.onSelected(province, city, new DistrictBean(districts[d]));
                            }
                        });
                    }
                });
            }
        });
    }

    private void choose(String[] items, String defaultItem, final OnChosen onChosen) {
        final int[] checked = {Math.max(0, Arrays.asList(items).indexOf(defaultItem))};
        new AlertDialog.Builder(mContext)
                .setTitle(mConfig.getTitle())
                .setSingleChoiceItems(items, checked[0], new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        checked[0] = which;
                    }
                })
                .setPositiveButton(mConfig.getConfirmText(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onChosen.onChosen(checked[0]);
                    }
                })
                .setNegativeButton(mConfig.getCancelText(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mListener.onCancel();
                    }
                })
                .setCancelable(false)
                .show();
    }
}
