/*
 * Single-choice dialog that shows a list of strings in a RecyclerView, with an optional search box
 * that filters the list as the user types. Tapping a row reports the string and its index in the
 * full list through CallBackListener, then closes the dialog. Every text change replaces the
 * adapter, and each new adapter gets its own click listener. Rows of a filtered list are mapped
 * back to their position in the full list before they are reported.
 */
package pelnotor.com.bcecap.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.adapter.ChoiceSingleTestAdapter;
import pelnotor.com.bcecap.listener.OnListItemClickListener;
import pelnotor.com.bcecap.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class DialogSingleChoice extends Dialog{
    private RecyclerView listView;
    private Context context;
    private String title;
    private ChoiceSingleTestAdapter arta;
    private List<String> data;
    private CallBackListener callBack;
    /**
     * When true, the search box is shown with a name hint; otherwise it is hidden and the list
     * cannot be filtered.
     */
    private boolean bool = false;
    private EditText etSearch;
    private String tempType;
    private TextView tvBj;
    private TextView tvJd;
    private TextView tvMr;
    private TextView tvPq;
    private TextView tv_cancel;
    public DialogSingleChoice(Context context, String title, List<String> data, boolean bool) {
        super(context, R.style.myDialogTheme);
        this.context = context;
        this.title = title;
        this.data = data;
        this.bool = bool;
        Log.i("DialogSingleChoice1","DialogSingleChoice1");
    }
    public void setCallBackListener(CallBackListener callBack) {
        this.callBack = callBack;
    }

    private List<String> addressStrings = new ArrayList<>();
    /**
     * pos holds the index of the last row tapped in the unfiltered list; it starts at -1 and is
     * written only while a callback is set. onCreate then builds the full list and wires the
     * cancel text, the row taps and the search watcher. Row taps are ignored until
     * setCallBackListener has been called.
     */
    private int pos=-1;    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_single_choice2);
        listView = (RecyclerView) findViewById(R.id.dialog_list);
        etSearch = (EditText) findViewById(R.id.et_search);
        //始终隐藏软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        myTextWathcer2=new MyTextWathcer2();
        etSearch.addTextChangedListener(myTextWathcer2);
        //设置标题
        TextView dialogContentTitle = (TextView) findViewById(R.id.dialog_title);
        TextView tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        arta = new ChoiceSingleTestAdapter(context, data);
        listView.setLayoutManager(new LinearLayoutManager(context));
        listView.setAdapter(arta);
        if (bool){
            etSearch.setHint("请输入姓名");
            etSearch.setVisibility(View.VISIBLE);
        }else{
            etSearch.setVisibility(View.GONE);
        }
        dialogContentTitle.setText(title);
        tv_cancel.setText("×");

        tv_cancel.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // In the unfiltered list the adapter position equals the index into data, so it is
        // reported unchanged.
        arta.setOnListItemClickListener(new OnListItemClickListener() {
            @Override
            public void onItemClickListener(int position, View v) {
                if (callBack != null) {
                    pos = position;

                    callBack.getContent(data.get(pos), pos);
                    dismiss();
                }
            }
        });
        // Back and taps outside the dialog close it without calling the callback.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }
    public interface CallBackListener {
        public void getContent(String content, int pos);
    }


    private MyTextWathcer2 myTextWathcer2;
    private List<String> newData=new ArrayList<>();
    private boolean isSearch=false;
    /**
     * Only afterTextChanged does any work; it swaps in a new adapter for the current search text.
     */
    private class MyTextWathcer2 implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        //CharSequence 是String接口的父类
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Empty text restores the full list, with the same tap handling as onCreate.
            if (StringUtils.isEmpty(s.toString())) {
                isSearch=false;
                arta = new ChoiceSingleTestAdapter(context, data);
                listView.setAdapter(arta);
                arta.notifyDataSetChanged();
                arta.setOnListItemClickListener(new OnListItemClickListener() {
                    @Override
                    public void onItemClickListener(int position, View v) {
                        if (callBack != null) {
                            pos = position;

                            callBack.getContent(data.get(pos), pos);
                            dismiss();
                        }
                    }
                });
            }else{

                isSearch = true;
                newData = new ArrayList<>();
                // Case-sensitive substring match: with data {"Li","Wang","Liu"} and text "L",
                // newData becomes {"Li","Liu"}.
                for (int i = 0; i < data.size(); i++) {
                              if (data.get(i).contains(s)){
                                  newData.add(data.get(i));
                              }
                }
                arta = new ChoiceSingleTestAdapter(context, newData);
                listView.setAdapter(arta);
                arta.notifyDataSetChanged();
                arta.setOnListItemClickListener(new OnListItemClickListener() {
                    @Override
                    public void onItemClickListener(int position, View v) {
                        // 在完整列表中查找所选项的位置
                        int mPos = -1;
                        // Maps the filtered row back by equality: tapping row 1 ("Liu") finds
                        // index 2 in data and reports ("Liu", 2). With duplicate strings, the
                        // first equal entry in data wins.
                        for (int i=0;i<data.size();i++) {
                            if (newData.get(position).equals(data.get(i))){
                                mPos=i;
                                break;
                            }
                        }

                        // Unlike the unfiltered path, this one does not update pos.
                        if (callBack != null) {
                            callBack.getContent(data.get(mPos), mPos);
                            dismiss();
                        }
                    }
                });

            }
        }
    }
}
