/*
 * Shows a grouped picker: each outer row displays a first-level type name and a three-column grid
 * of its second-level types, drawn by SelectContentListAdapter. Tapping a grid cell posts a
 * SelectAdapterToLeftEventBean through EventBus that tells whether the cell is being selected or
 * deselected, then refreshes both the inner grid and this outer list. The holder also has a
 * request path that shows the MyDialog, asks for parts info over HTTP with OkHttp, parses the
 * reply with Gson, and posts the list from the first data group as a SelectCarSecondEventBean.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.NewContentSecondBean;
import pelnotor.com.bcecap.bean.SelectAdapterToLeftEventBean;
import pelnotor.com.bcecap.bean.SelectCarSecondEventBean;
import pelnotor.com.bcecap.bean.SelectNewBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.listener.OnListItemClickListener;
import pelnotor.com.bcecap.widget.MyDialog;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectContentAdapter extends BaseRecycleViewAdapter {

    /**
     * Holds the inner adapter made by the most recent bind; SetContentAdapter and the click
     * listener both call notifyDataSetChanged on it.
     */
    SelectContentListAdapter adapter;

    List<SelectNewBean.DataBean> content;

    MyDialog myDialog;

    public SelectContentAdapter(Context c, List<SelectNewBean.DataBean> content, MyDialog myDialog) {
        super(c);
        this.content = content;
        this.myDialog = myDialog;
    }

    /**
     * Has no effect before the first bind, while adapter is still null.
     */
    public void SetContentAdapter() {
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_select_content));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder) holder;
        myHolder.onBind();
    }

    @Override
    public int getItemCount() {
        return content.size();
    }

    class MyHolder extends RecyclerView.ViewHolder{

        TextView content_name;
        RecyclerView content_list;

        int pos;

        public MyHolder(View itemView) {
            super(itemView);
            content_name = (TextView) itemView.findViewById(R.id.select_content_name);
            content_list = (RecyclerView) itemView.findViewById(R.id.select_content_list);
        }

        /**
         * Unlike the other holders here, onBind does not call registerOnItemClickListener for the
         * outer row; the taps handled below come from the inner grid's listener.
         */
        void onBind() {
            pos = getLayoutPosition();
            content_name.setText(content.get(pos).getFirst_type());
            final List<SelectNewBean.DataBean.SecondTypeBean> secondTypes = content.get(pos).getSecond_type();
            adapter = new SelectContentListAdapter(c, secondTypes);
            // Three columns, so six second-level types fill two grid rows.
            GridLayoutManager manager = new GridLayoutManager(c, 3);
            content_list.setLayoutManager(manager);
            content_list.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            adapter.setOnListItemClickListener(new OnListItemClickListener() {
                @Override
                public void onItemClickListener(int position, View v) {
                    SelectNewBean.DataBean.SecondTypeBean secondTypeBean = secondTypes.get(position);
                    // A checked cell has its flag cleared here, and its event carries false with
                    // position 0. For an unchecked cell the event carries true and the tapped
                    // position, and this method does not set the flag to true.
                    if (content.get(pos).getSecond_type().get(position).isCheck()) {
                        EventBus.getDefault().post(new SelectAdapterToLeftEventBean(secondTypeBean, pos, false, 0));
                        content.get(pos).getSecond_type().get(position).setCheck(false);
                    }else {
                        EventBus.getDefault().post(new SelectAdapterToLeftEventBean(secondTypeBean, pos, true, position));
                    }
                    // Both notifies come after the flag change, so the grid redraws its cell
                    // styles and the outer list rebinds every row, which also recreates each row's
                    // inner adapter.
                    adapter.notifyDataSetChanged();
                    notifyDataSetChanged();

                }
            });
        }

        /**
         * Shows the dialog, then appends the JSON request object as text directly to
         * GlobalContant.INDEX to form the URL. It sends an asynchronous GET with a 10-second
         * connect timeout and a 20-second read timeout.
         */
        private void getSecondContent(int position) {

            myDialog.dialogShow();
            String URL = GlobalContant.INDEX;
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("function", "GetPartsInfo");
                jsonObject.put("second_type", content.get(pos).getSecond_type().get(position));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            URL = URL + jsonObject.toString();
            OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS).build();
            Request request = new Request.Builder().url(URL).build();
            Call call = okHttpClient.newCall(request);
            call.enqueue(new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Runs on an OkHttp background thread, and the whole body is read into a
                    // string before parsing.
                    String data = response.body().string();
                    parseJsonDataNewContent(data);

                }
            });
        }

        /**
         * Uses only the first element of the top-level data list and posts its inner data list
         * with a true flag; an empty top-level list makes get(0) throw IndexOutOfBoundsException.
         */
        private void parseJsonDataNewContent(String data) {
            Gson gson = new Gson();
            NewContentSecondBean secondBean = gson.fromJson(data, NewContentSecondBean.class);
            List<NewContentSecondBean.DataBeanX.DataBean> dataList = secondBean.getData().get(0).getData();
            EventBus.getDefault().post(new SelectCarSecondEventBean(true, dataList));
        }
    }

}
