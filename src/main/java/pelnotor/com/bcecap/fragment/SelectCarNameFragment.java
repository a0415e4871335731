/*
 * Fragment that lets the user look up parts by name for one vehicle, collect the ones the vehicle
 * actually has, and save them as a parts list. Typing runs a paged fuzzy search. Tapping a result,
 * or confirming the typed name, asks the server whether the vehicle has that part; if it does, the
 * part is appended to the selected list and its OE code to a parallel list. Finishing posts the
 * joined OE codes together with bjdid, then either finishes the activity or opens
 * OfferNewActivity. Every request goes through request, whose OkHttp callbacks hand results to the
 * Handler, where responses update the UI.
 */
package pelnotor.com.bcecap.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.activity.OfferNewActivity;
import pelnotor.com.bcecap.adapter.SelectSearchAdapter;
import pelnotor.com.bcecap.adapter.TextWatcherAdapter;
import pelnotor.com.bcecap.bean.BaseErrorBean;
import pelnotor.com.bcecap.bean.OfferBean;
import pelnotor.com.bcecap.bean.OfferSureAddEventBean;
import pelnotor.com.bcecap.bean.SelectNameToPicEventBean;
import pelnotor.com.bcecap.bean.SelectPicPjBean;
import pelnotor.com.bcecap.bean.SelectPicToNameBjdidEventBean;
import pelnotor.com.bcecap.bean.SelectSearchBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.listener.OnListItemClickListener;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.GsonUtil;
import pelnotor.com.bcecap.widget.MyDialog;

import butterknife.BindView;

import com.google.gson.Gson;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询配件：按名称
 */
public class SelectCarNameFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.select_name_rv)
    RecyclerView nameRv;
    @BindView(R.id.fragment_select_name)
    RelativeLayout ll_bg;
    @BindView(R.id.data_null_bg)
    LinearLayout data_null_bg;
    @BindView(R.id.select_search)
    EditText etSearch;
    @BindView(R.id.select_search_del)
    ImageView ivDel;
    @BindView(R.id.select_sure)
    TextView tvSure;
    @BindView(R.id.car_name)
    TextView carname;
    @BindView(R.id.select_lug)
    ImageView tvLug;
    @BindView(R.id.select_finish)
    TextView sure;
    @BindView(R.id.select_name_more)
    TextView tvMore;
    @BindView(R.id.select_name_more_bg)
    LinearLayout tv_more_bg;
    @BindView(R.id.select_bottom_bg)
    LinearLayout bottom_bg;
    @BindView(R.id.select_name_tj)
    RecyclerView tjRv;

    /**
     * Message codes. request passes one of the first three to the handler on success, and any
     * failure is reported as ERROR.
     */
    private static final int SEARCH_CONTENT = 1;
    private static final int PJ_CONTENT = 2;
    private static final int SAVE_CONTENT = 3;
    private static final int ERROR = 4;

    String careinfo, brand, vin, catalog, engineDesc, groupName, username;
    String bjdid = "";
    /**
     * Read from the arguments. When it is 1, a successful save posts an OfferSureAddEventBean and
     * finishes the host activity instead of opening OfferNewActivity.
     */
    int isBJ;
    /**
     * Page number for the fuzzy search. It is reset to 1 on every text change and incremented by
     * the more button; page 1 replaces the results, while later pages are appended.
     */
    int pageIndex = 1;
    String searchName = "";

    MyDialog myDialog;
    SelectSearchAdapter searchAdapter;
    SelectSearchAdapter selectAdapter;
    List<SelectSearchBean.DataBean> searchData = new ArrayList<>();
    /**
     * selectData and oecodeList are parallel lists: entry i of oecodeList is the OE code the
     * server returned for entry i of selectData. Both are added together in PJ_CONTENT and removed
     * at the same position.
     */
    List<SelectSearchBean.DataBean> selectData = new ArrayList<>();   //已选配件
    List<String> oecodeList = new ArrayList<>();                    //已选配件的OE号

    private RecognizerDialog mIatDialog;
    /**
     * Accumulates the speech segments of one recognition session. It is cleared after the last
     * segment so the next session starts fresh.
     */
    private String result = "";

    @Override
    protected int getContentResourseId() {
        return R.layout.fragment_select_car_name;
    }

    @Override
    protected void init() {
        // Registering here lets a sticky bjdid event posted earlier arrive now. The isRegistered
        // check avoids the exception EventBus throws on a second registration if init runs again.
        // The rest of init expects a non-null arguments Bundle.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        myDialog = new MyDialog(c);
        username = DataBase.getString("username");
        Bundle arguments = getArguments();
        careinfo = arguments.getString("careinfo");
        brand = arguments.getString("brand");
        vin = arguments.getString("VIN");
        catalog = arguments.getString("catalog");
        bjdid = arguments.getString("BJDID");
        engineDesc = arguments.getString("engineDesc");
        groupName = arguments.getString("groupName");
        isBJ = arguments.getInt("isBJ");
        // Without an engine description only the group name is shown; with one, groupName G and
        // engineDesc E display as "G E".
        if (engineDesc == null || engineDesc.equals("")) {
            carname.setText(groupName);
        } else {
            carname.setText(groupName + " " + engineDesc);
        }

        searchAdapter = new SelectSearchAdapter(c, searchData);
        nameRv.setLayoutManager(new LinearLayoutManager(c));
        nameRv.setAdapter(searchAdapter);
        searchAdapter.setOnListItemClickListener(new OnListItemClickListener() {
            @Override
            public void onItemClickListener(int position, View v) {
                SelectSearchBean.DataBean bean = searchData.get(position);
                // Duplicates are detected by part name only, so two results with the same name but
                // different codes cannot both be selected. A new name is still checked with the
                // server before it is added.
                for (int i = 0; i < selectData.size(); i++) {
                    if (selectData.get(i).getPname().equals(bean.getPname())) {
                        AppUtils.showToast("请勿添加重复配件");
                        return;
                    }
                }
                toSureIfHasPj(bean);
            }
        });
        selectAdapter = new SelectSearchAdapter(c, selectData);
        tjRv.setLayoutManager(new LinearLayoutManager(c, LinearLayoutManager.HORIZONTAL, false));
        tjRv.setAdapter(selectAdapter);
        selectAdapter.setOnListItemClickListener(new OnListItemClickListener() {
            @Override
            public void onItemClickListener(int position, View v) {    //点击已选配件移除
                // Removing from both lists at the same position keeps them aligned, and the bottom
                // bar hides once the selection is empty.
                selectData.remove(position);
                oecodeList.remove(position);
                selectAdapter.notifyDataSetChanged();
                bottom_bg.setVisibility(selectData.size() == 0 ? View.GONE : View.VISIBLE);
            }
        });

        etSearch.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Every edit restarts the search at page 1 and sends a request. Clearing the text
                // instead empties the results and hides the more button without sending a request.
                searchName = s.toString();
                ivDel.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
                pageIndex = 1;
                if (s.length() == 0) {
                    searchData.clear();
                    searchAdapter.notifyDataSetChanged();
                    tv_more_bg.setVisibility(View.GONE);
                } else {
                    getSearchContent();
                }
            }
        });
        ivDel.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        sure.setOnClickListener(this);
        tv_more_bg.setOnClickListener(this);
        bottom_bg.setVisibility(View.GONE);
        tv_more_bg.setVisibility(View.GONE);
        data_null_bg.setVisibility(View.GONE);
        // Voice input is enabled only when the stored setting equals 1. Otherwise the microphone
        // view is hidden and gets no listener.
        if (DataBase.getInt(GlobalContant.USER_VOICE) == 1) {
            initVoice();
        } else {
            tvLug.setVisibility(View.GONE);
        }
    }

    private void initVoice() {
        mIatDialog = new RecognizerDialog(getActivity(), null);
        mIatDialog.setListener(new RecognizerDialogListener() {
            @Override
            public void onResult(RecognizerResult results, boolean isLast) {
                // Each partial result is appended to result and the whole text is written into the
                // search box. Through the text watcher, this triggers a new search for every
                // segment.
                result = result + SelectCarPicFragment.parseIatResult(results.getResultString());
                etSearch.setText(result);
                if (isLast) {
                    result = "";
                }
            }

            @Override
            public void onError(SpeechError speechError) {
            }
        });
        tvLug.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Parameters are set on each tap before show: cloud engine, JSON results (parsed
                // by parseIatResult), Mandarin Chinese, and recorded audio written to a file under
                // external storage.
                mIatDialog.setParameter("engine_type", "cloud");
                mIatDialog.setParameter("result_type", "json");
                mIatDialog.setParameter("language", "zh_cn");
                mIatDialog.setParameter("accent", "mandarin");
                mIatDialog.setParameter("asr_audio_path", Environment.getExternalStorageDirectory() + "/MyApplication/selectCarNameFrag.wav");
                mIatDialog.show();
            }
        });
    }

    /**
     * Sticky subscription on the main thread. The latest bjdid posted from the picture screen
     * replaces the current one, including a bjdid posted before this fragment registered.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getBjdidFromPic(SelectPicToNameBjdidEventBean bean) {
        bjdid = bean.getBjdid();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_search_del:
                etSearch.setText("");
                break;
            case R.id.select_sure:     //按名称查询（没有搜索结果时直接按名称查询）
                // The typed name is wrapped in a bean whose code is the placeholder string that
                // toSureIfHasPj treats as no code, so the check is made by name.
                if (searchName.equals("")) {
                    AppUtils.showToast("请输入配件名称");
                } else {
                    toSureIfHasPj(new SelectSearchBean.DataBean(searchName, "暂无"));
                }
                break;
            case R.id.select_name_more_bg:
                // Loads the next page; the handler appends it because pageIndex is no longer 1.
                pageIndex++;
                getSearchContent();
                break;
            case R.id.select_finish:   //完成，保存配件清单
                // With nothing newly selected, an existing bjdid is opened directly in
                // OfferNewActivity. Otherwise the selection is saved first, and the handler opens
                // the list after the save.
                if (oecodeList.size() == 0) {
                    if (bjdid == null || bjdid.equals("")) {
                        AppUtils.showToast("请选择配件");
                    } else {
                        Intent intent = new Intent(getActivity(), OfferNewActivity.class);
                        intent.putExtra("BJDID", bjdid);
                        startActivity(intent);
                    }
                } else {
                    saveBJD();
                }
                break;
        }
    }

    /**
     * Builds the Key header: the MD5 of the user's tid, the current time string and a fixed
     * suffix, followed by the tid and time in clear. For example, tid 7 and time T give md5("7" +
     * T + suffix) + "7" + T.
     */
    private String getKey() {
        String time = AppUtils.getTime();
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SALT";
        return StringUtil.makeMd5(md5Org) + (DataBase.getInt(GlobalContant.USER_TID)) + time;
    }

    private void request(Request request, final int what) {
        // A new client with a 10-second connect timeout and a 20-second read timeout is built for
        // every request.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures send an empty message, so the ERROR branch only dismisses the
                // progress dialog and shows no toast.
                handler.obtainMessage(ERROR, "").sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // This runs on an OkHttp worker thread, so results go through the handler rather
                // than touching views here. A body that does not parse, or has a non-zero errcode,
                // becomes ERROR with the server message or a generic fallback; otherwise the raw
                // JSON is forwarded under the caller's code.
                String data = response.body().string();
                BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);
                if (baseErrorBean == null || baseErrorBean.getErrcode() != 0) {
                    handler.obtainMessage(ERROR, baseErrorBean == null || baseErrorBean.getErrmsg() == null ? "服务器异常" : baseErrorBean.getErrmsg()).sendToTarget();
                } else {
                    handler.obtainMessage(what, data).sendToTarget();
                }
            }
        });
    }

    /**
     * 配件名称模糊查询
     */
    private void getSearchContent() {
        // The query JSON is appended to GlobalContant.INDEX and sent as a GET, ten results per
        // page. A JSONException only skips the remaining fields.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function", "Fuzzy_Seach");
            jsonObject.put("pageIndex", pageIndex);
            jsonObject.put("pageCount", 10);
            jsonObject.put("searchastr", searchName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        request(new Request.Builder().addHeader("Key", getKey()).url(GlobalContant.INDEX + jsonObject.toString()).build(), SEARCH_CONTENT);
    }

    /**
     * 判断该车型是否有此配件，有则加入已选配件
     */
    private SelectSearchBean.DataBean curBean;

    /**
     * Stores bean in curBean, which the PJ_CONTENT branch adds on success, so curBean always holds
     * the most recently checked part. The lookup uses hkscode when the bean has a real code and
     * falls back to the part name when the code is null or contains the placeholder.
     */
    private void toSureIfHasPj(SelectSearchBean.DataBean bean) {
        curBean = bean;
        myDialog.dialogShow();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function", "SearchParts_Epc");
            jsonObject.put("username", username);
            jsonObject.put("vehicleName", careinfo);
            if (bean.getHkscode() == null || bean.getHkscode().contains("暂无")) {
                jsonObject.put("pname", bean.getPname());
            } else {
                jsonObject.put("hkscode", bean.getHkscode());
            }
            jsonObject.put("brandname", brand);
            jsonObject.put("vin", vin);
            jsonObject.put("filename", "");
            jsonObject.put("catalog", catalog);
            jsonObject.put("source", "易车配");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        request(new Request.Builder().addHeader("Key", getKey()).url(GlobalContant.INDEX + jsonObject.toString()).build(), PJ_CONTENT);
    }

    private void saveBJD() {
        myDialog.dialogShow();
        String HKS = "";
        // Joins the OE codes with commas and strips the trailing one; for example, [A, B] becomes
        // "A,B," and then "A,B". select_finish calls this only when the list is non-empty.
        for (int i = 0; i < oecodeList.size(); i++) {
            HKS += oecodeList.get(i) + ",";
        }
        if (HKS.length() > 1) {
            HKS = HKS.substring(0, HKS.length() - 1);
        }
        FormBody build = saveBJDBody(username, careinfo, brand, HKS, vin, bjdid, catalog);
        // Unlike the lookups, the save posts a form to GlobalContant.INDEX1.
        request(new Request.Builder().addHeader("Key", getKey()).url(GlobalContant.INDEX1).post(build).build(), SAVE_CONTENT);
    }

    /**
     * 把 OE 号（逗号分隔）加入配件清单 BJDID 的请求体（e_GetPartsArray），SelectNamePicMsgActivity 也用
     */
    public static FormBody saveBJDBody(String username, String careinfo, String brand, String oecode, String vin, String bjdid, String catalog) {
        // A null vin is sent as an empty string, while other null arguments drop their key, since
        // JSONObject.put with a null value removes the mapping. status is always 1, and the whole
        // JSON travels in the single form field "data".
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function", "e_GetPartsArray");
            jsonObject.put("username", username);
            jsonObject.put("vehicleName", careinfo);
            jsonObject.put("status", 1);
            jsonObject.put("hkscode", "");
            jsonObject.put("brandname", brand);
            jsonObject.put("oecode", oecode);
            jsonObject.put("vin", vin == null ? "" : vin);
            jsonObject.put("BJDID", bjdid);
            jsonObject.put("catalog", catalog);
            jsonObject.put("groupname", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new FormBody.Builder().add("data", jsonObject.toString()).build();
    }

    /**
     * Bound to the looper of the thread that creates the fragment. msg.obj is the raw JSON for the
     * three success codes and a message string for ERROR.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Gson gson = new Gson();
            switch (msg.what) {
                case SEARCH_CONTENT:
                    SelectSearchBean searchBean = gson.fromJson(msg.obj.toString(), SelectSearchBean.class);
                    if (pageIndex == 1) {
                        searchData.clear();
                    }
                    if (searchBean.isSuccess() && searchBean.getData() != null) {
                        searchData.addAll(searchBean.getData());
                    }
                    searchAdapter.notifyDataSetChanged();
                    // The more button shows only when the returned page is full: with pageCount
                    // 10, a page of 10 shows it and a page of 4 hides it. The empty view reflects
                    // the accumulated list, not just this page.
                    tv_more_bg.setVisibility(searchBean.getData() != null && searchBean.getData().size() >= 10 ? View.VISIBLE : View.GONE);
                    data_null_bg.setVisibility(searchData.size() == 0 ? View.VISIBLE : View.GONE);
                    break;
                case PJ_CONTENT:
                    myDialog.dialogDismiss();
                    SelectPicPjBean pjBean = gson.fromJson(msg.obj.toString(), SelectPicPjBean.class);
                    if (pjBean.isSuccess() && pjBean.getData() != null && pjBean.getData().size() != 0) {
                        // Only the OE code of the first returned record is kept for the selected
                        // part.
                        selectData.add(curBean);
                        oecodeList.add(pjBean.getData().get(0).getOecode());
                        selectAdapter.notifyDataSetChanged();
                        bottom_bg.setVisibility(View.VISIBLE);
                    } else {
                        AppUtils.showToast("该车型暂无此配件");
                    }
                    break;
                case SAVE_CONTENT:
                    myDialog.dialogDismiss();
                    OfferBean bean = gson.fromJson(msg.obj.toString(), OfferBean.class);
                    // On success the server's BJDID becomes the current list id used by later
                    // requests. A response without one changes nothing beyond closing the dialog.
                    if (bean.isSuccess() && bean.getBJDID() != null && !bean.getBJDID().equals("")) {
                        bjdid = bean.getBJDID();
                        if (isBJ == 1) {
                            EventBus.getDefault().post(new OfferSureAddEventBean(true));
                            getActivity().finish();
                        } else {
                            EventBus.getDefault().post(new SelectNameToPicEventBean(bjdid));
                            // Clearing both lists after saving means a later finish with no new
                            // selection reopens the saved list instead of saving again.
                            selectData.clear();
                            oecodeList.clear();
                            selectAdapter.notifyDataSetChanged();
                            bottom_bg.setVisibility(View.GONE);
                            Intent intent = new Intent(getActivity(), OfferNewActivity.class);
                            intent.putExtra("BJDID", bjdid);
                            startActivity(intent);
                        }
                    }
                    break;
                case ERROR:
                    myDialog.dialogDismiss();
                    // An empty string marks a network failure, which shows no toast.
                    if (!msg.obj.toString().equals("")) {
                        AppUtils.showToast(msg.obj.toString());
                    }
                    break;
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Analytics page tracking: start and end are paired in onResume and onPause under the same
        // page name.
        MobclickAgent.onPageStart("SelectCarNameFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SelectCarNameFragment");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters in onDestroy, matching the registration made in init.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
