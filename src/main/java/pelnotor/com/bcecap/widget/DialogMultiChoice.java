/*
 * Multi-select dialog that lists item names and pre-ticks the entries whose values appear in a
 * default string. On confirm it reports the ticked indexes as one comma-separated string.
 * Selection state lives in the adapter's index-to-Boolean map, which onCreate fills and onClick
 * reads back. Confirm does nothing while no callback is set; with a callback, the dialog closes
 * only once at least one item is ticked.
 */
package pelnotor.com.bcecap.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.adapter.DialogChoiceMultiAdapter;
import pelnotor.com.bcecap.utils.LogUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DialogMultiChoice extends Dialog implements  View.OnClickListener{

    private MyListview listView;
    private Context context;
    private String title;
    private DialogChoiceMultiAdapter arta;
    private String[] itemNames;
    private String[] itemValues;
    /**
     * Default selection: one value, or several values joined by commas, matched against
     * itemValues.
     */
    private String morenS;
    private String content = "";
    private List<String> addressStrings = new ArrayList<>();
    private CallBackListenerMulti callBack;
    /**
     * Filled only when morenS contains a comma and null otherwise; null switches onCreate to
     * comparing each value with the whole of morenS.
     */
    private String[] morenSs;
    public DialogMultiChoice(Context context, String title, String[] itemNames,String morenStr,String[] itemValues) {
        super(context, R.style.myDialogTheme);
        this.context = context;
        this.title = title;
        this.itemNames = itemNames;
        this.itemValues = itemValues;
        this.morenS =morenStr;
        Log.i("DialogMultiChoice1","DialogMultiChoice1");
    }
    public void setCallBackListenerMulti(CallBackListenerMulti callBack) {
        this.callBack = callBack;
    }

    public interface CallBackListenerMulti {
        public void getContent(String content);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_multi_choice);
        listView = (MyListview) findViewById(R.id.expandListView);
        //设置标题
        TextView dialogContentTitle = (TextView) findViewById(R.id.dialog_title);
        Log.i("SingleChoiceDialog","onCreate");
        // For example "a,c" becomes {"a","c"}, while "a" leaves morenSs null.
        if (morenS.contains(",")){
        morenSs = morenS.split(",");
        }
        for (int i = 0; i < itemNames.length; i++) {
            addressStrings.add(itemNames[i].toString());
        }
        arta = new DialogChoiceMultiAdapter(context,morenS,itemValues);
        LogUtil.e("---arta--",""+arta);

        // With more than one value, index i is ticked when itemValues[i] equals one of the
        // defaults. The inner loop writes false for each mismatch, but the break after a match
        // leaves true as the final value. Values {"a","b","c"} with default "a,c" give 0→true,
        // 1→false, 2→true. With one value or fewer, every name index is unticked whatever the
        // default.
        if (itemValues.length > 1) {
        for (int i = 0; i <itemValues.length; i++) {
        if (morenSs!=null) {
        if (morenSs.length > 0) {
            for (int j = 0; j < morenSs.length; j++) {
                if (itemValues[i].equals(morenSs[j])) {
                    arta.getIsSelected().put(i, true);
                    break;
                } else {
                    arta.getIsSelected().put(i, false);
                }
            }
        } else {
            arta.getIsSelected().put(i, false);
        }
    }else{
        if (itemValues[i].equals(morenS)){
            arta.getIsSelected().put(i, true);
        }else{
            arta.getIsSelected().put(i, false);
        }
    }
    }
    }else{
        for (int i = 0; i <itemNames.length; i++) {
            arta.getIsSelected().put(i, false);
        }
    }

        LogUtil.e("---arta--",""+arta);
        listView.setAdapter(arta);
        arta.setList(addressStrings);
        dialogContentTitle.setText(title);

        Button cancleBtn = (Button) findViewById(R.id.cancle_dialog);
        cancleBtn.setOnClickListener(this);
        Button okBtn  =(Button) findViewById(R.id.confirm_dialog);
        okBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 取消按钮
            case R.id.cancle_dialog:
                System.out.println("多选 取消");
                dismiss();
                break;
            case R.id.confirm_dialog:
                // Each map entry, in the map's iteration order, adds its index when ticked or "*"
                // when not. Ticks at 0 and 2 of three give "0,*,2,", trailing comma included, and
                // that exact string is what the callback receives.
                content = "";
                LinkedHashMap<Integer, Boolean> map = arta.getIsSelected();
                Iterator<Map.Entry<Integer, Boolean>> iter = map.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry<Integer, Boolean> entry = iter.next();
                    Integer key = entry.getKey();
                    Boolean val = entry.getValue();
                    if (val) {
                        content = content + key + ",";
                    } else {
                        content = content + "*,";
                    }

                }
                if (callBack != null) {

                    String temp="";

                    // split drops the trailing empty piece, so "0,*,2," yields three parts and
                    // temp becomes "101"; any "1" means at least one tick.
                    for (int i=0;i<content.split(",").length;i++){
                        if (content.split(",")[i].equals("*")){
                            temp+="0";
                        }else{
                            temp+="1";
                        }
                    }
                    if (temp.contains("1")){
                        // The dialog is dismissed before the string is handed to the callback.
                        dismiss();
                        callBack.getContent(content);
                    }
                    else {
                        // Nothing is ticked: a toast asks for at least one selection and the
                        // dialog stays open.
                        Toast.makeText(context,"请至少选择一个门店",Toast.LENGTH_SHORT).show();
                    }
            }
                break;

        }
    }
}
