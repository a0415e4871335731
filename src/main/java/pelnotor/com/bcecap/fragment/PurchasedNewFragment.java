/*
 * Shows loss-assessment documents as tabs, one tab per status the server returns. After the
 * bearer-token request answers, the status descriptions and enum names go into parallel lists that
 * share index order. initView then builds, for each index, a LossListFragment with that enum name
 * and a clickable title in a horizontal strip, and pages the fragments in a ViewPager. The field
 * currentPos keeps the highlighted title and the visible page in step across swipes and title
 * clicks. Typing in the search box reloads the visible page's list, filtered by the text.
 */
package pelnotor.com.bcecap.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.QueryLossStatusBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.http.OkHttpUtils;
import pelnotor.com.bcecap.http.callback.StringCallback;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.GsonUtil;
import pelnotor.com.bcecap.utils.LogUtil;
import pelnotor.com.bcecap.view.HeaderBar;
import pelnotor.com.bcecap.widget.ClearEditText;
import pelnotor.com.bcecap.widget.MyDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;

import okhttp3.Call;

/*
 *@Description: 新采购定损
 **/
public class PurchasedNewFragment extends BaseFragment {
    /**
     * Server descriptions used as tab titles; index i here, in classId2List and in idList all
     * describe the same tab.
     */
    private ArrayList<String> strList=new ArrayList<>();;
    private ArrayList<Integer> idList= new ArrayList<>();
    /**
     * Enum names as strings; each becomes a LossListFragment's "enumName" argument and is passed
     * again when the list is searched.
     */
    private ArrayList<String> classId2List=new ArrayList<>();
    private ArrayList<Fragment> fragments=new ArrayList<>();
    private VpAdapter vpAdapter;
    private ArrayList<TextView> textViewList;
    private ArrayList<String> titleList;
    /**
     * Index of the lit title and shown page; written by the page listener and the title click
     * listener, read by the search watcher.
     */
    private int currentPos;
    /**
     * Pixel margin, set from 10 dp in initView before any title is added.
     */
    private int mTitleMargin;
    @BindView(R.id.hb_fh)
    HeaderBar hbFh;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.scrollView)
    HorizontalScrollView scrollView;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    @BindView(R.id.et_loss_search)
    ClearEditText etLossSearch;

    private MyDialog mMyDialog;

    /**
     * Scroll offset of each title in the strip; entry i is where the strip scrolls when page i is
     * selected.
     */
    private ArrayList<Integer> moveToList;
    private ArrayList<Fragment> fragmentsList;

    @Override
    protected int getContentResourseId() {
        return R.layout.fragment_purchased_new;
    }

    @Override
    protected void init() {
        ButterKnife.bind(getActivity());
        mMyDialog=new MyDialog(getActivity());
        // The loading dialog stays up until the status request fails or answers.
        mMyDialog.dialogShow();
        hbFh.hiddenLeft(true);
        hbFh.setTitle("定损单据");

        etLossSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Until the response arrives fragments is empty, so typing then does nothing
                // instead of indexing past the end; otherwise the shown page reloads page "1" with
                // "10" rows for the typed text.
                if (currentPos >= fragments.size()) {
                    return;
                }
                ((LossListFragment) fragments.get(currentPos)).getLossListData(etLossSearch.getText().toString(),classId2List.get(currentPos),"1","10",false);
            }
        });

        setTitleBarData();
    }

    private void setTitleBarData(){

        //使用token
        String token= DataBase.getString(GlobalContant.USER_ECAP_TOKEN);
        // Only whether the token is null is logged, never its value.
        LogUtil.e("--------------token=",token==null?"null":"***");
        OkHttpUtils.get()
                .addHeader("Authorization", "Bearer " +token)
                .url(GlobalContant.QUERYLOSSSTATUS)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mMyDialog.dialogDismiss();
                LogUtil.e("--------------get失败","-------异常"+e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtil.e("--------------get成功","-------res->"+response+"<-");
                mMyDialog.dialogDismiss();
                QueryLossStatusBean queryLossStatusBean=GsonUtil.parseJson(response,QueryLossStatusBean.class);
                // Status 1 fills the parallel lists, with idList holding each entry's own index,
                // then builds the tabs; status 2 only shows the server message; any other status
                // leaves the screen without tabs.
                if(queryLossStatusBean.getStatus()==1){
                    //根据服务器数据回调
                    for(int i=0;i<queryLossStatusBean.getData().size();i++){
                        strList.add(queryLossStatusBean.getData().get(i).getDesction());
                        classId2List.add(queryLossStatusBean.getData().get(i).getEnumName()+"");
                        idList.add(i);
                    }
                    // Runs only after the lists are filled, since initView reads them by index.
                    initView();
                }else if(queryLossStatusBean.getStatus()==2){
                    AppUtils.showToast(queryLossStatusBean.getMessage());
                }
            }
        });
    }


    /**
     * Builds a fragment and a title per fetched entry; the pager gets its adapter and a lit first
     * title only if at least one title exists.
     */
    private void initView(){
        titleList = new ArrayList<>();
        textViewList = new ArrayList<>();
        moveToList = new ArrayList<>();
        fragmentsList = new ArrayList<>();
        // 10 dp in pixels at the display density, e.g. 30 at density 3.0.
        mTitleMargin=dip2px(getActivity(),10);
        //循环添加fragment和标题
        for (int i = 0; i < strList.size(); i++) {
            titleList.add(strList.get(i));
            LossListFragment lossListFragment=new LossListFragment();
            Bundle bundle=new Bundle();
            bundle.putString("enumName",classId2List.get(i));
            lossListFragment.setArguments(bundle);
            fragments.add(lossListFragment);
            this.addTitleLayout(titleList.get(i), idList.get(i));
        }
        if(textViewList.size()!=0){
            //设置viewPager的适配器
            vpAdapter =new VpAdapter(getFragmentManager());
            vpAdapter.setData(fragments);
            vpContent.setAdapter(vpAdapter);
            // A limit equal to the page count keeps every page alive, so switching tabs does not
            // rebuild a list.
            vpContent.setOffscreenPageLimit(strList.size());
            //选中标题与内容
            textViewList.get(0).setTextColor(Color.rgb(96,132,254));
            textViewList.get(0).setBackgroundResource(R.drawable.text_underline);
            currentPos=0;
            //设置viewpager每个页面的切换事件
            this.initVpChangeListener();
        }
        //只有一个时隐藏滑动控件
        if(strList.size()==1){
            // A single status needs no tab strip.
            scrollView.setVisibility(View.GONE);
        }else{
            scrollView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Serves pages straight from the list given to setData, which must be called before the pager
     * asks for count or items.
     */
    private static class VpAdapter extends FragmentPagerAdapter{
        private ArrayList<Fragment> fragmentList;
        public VpAdapter(FragmentManager fm) {
            super(fm);
        }
        public void setData(ArrayList<Fragment> fragmentList) {
            this.fragmentList = fragmentList;
        }
        @Override
        public Fragment getItem(int i) {
            return fragmentList.get(i);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }


    /**
     * 页面切换事件回调
     */
    private void initVpChangeListener(){
        vpContent.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            // The old title is reset before currentPos is overwritten, since currentPos is the
            // only record of which title was lit; then the strip scrolls to the stored offset for
            // the new page.
            @Override
            public void onPageSelected(int position) {
                //原选中的标题恢复灰色
                textViewList.get(currentPos).setTextColor(Color.rgb(153,153,153));
                textViewList.get(currentPos).setBackground(null);
                //新选中的标题高亮
                textViewList.get(position).setTextColor(Color.rgb(96,132,254));
                textViewList.get(position).setBackgroundResource(R.drawable.text_underline);
                //当前显示的被选中下标
                currentPos=position;
                //标题跟随移动
                scrollView.smoothScrollTo(moveToList.get(position), 0);
                LogUtil.e("-------vp-select-", position + "<---");
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 添加动态标题数据
     * @param title 标题
     * @param position 标题下标
     */
    private void addTitleLayout(String title, int position){
        // The tag holds the title's index so the click listener can find the matching page.
        TextView textView = new TextView(getActivity());
        textView.setText(title);
        textView.setTag(position);
        textView.setPadding(0, 0, 0, 10);
        textView.setTextColor(Color.rgb(153,153,153));
        textView.setOnClickListener(new posOnClickListener());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The pixel margin goes through dip2px again, so at density 3.0 the 30 px value becomes 90
        // px on each side.
        layoutParams.leftMargin = dip2px(getActivity(),mTitleMargin);
        layoutParams.rightMargin = dip2px(getActivity(),mTitleMargin);
        titleLayout.addView(textView, layoutParams);

        textViewList.add(textView);
        // The first title sits at the start of the strip.
        if (position == 0) {
            int pos = 0;
            moveToList.add(pos);
        } else {
            // Unspecified specs let the previous title measure its natural width.
            int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            textViewList.get(position - 1).measure(w, h);
            // Offset = previous offset + previous title width + 4 × mTitleMargin; e.g. 0 + 120 + 4
            // × 30 = 240. Titles must be added in index order, since entry position-1 is read.
            int pos = textViewList.get(position - 1).getMeasuredWidth() + mTitleMargin * 4;
            moveToList.add(moveToList.get(moveToList.size() - 1) + pos);
        }
    }

    //点击手势事件
    class posOnClickListener implements View.OnClickListener{
        //标题栏的view点击显示不同fm
        @Override
        public void onClick(View v) {
            // Clicking the lit title does nothing; otherwise the highlight moves and
            // setCurrentItem also fires onPageSelected, which finds currentPos already equal to
            // the page, re-lights it and scrolls the strip.
            if (((int) v.getTag()) != currentPos) {
                //原选中的标题恢复灰色
                textViewList.get(currentPos).setTextColor(Color.rgb(153,153,153));
                textViewList.get(currentPos).setBackground(null);
                //点击的标题下标
                currentPos = ((int)v.getTag());
                //点击的标题高亮
                textViewList.get(currentPos).setTextColor(Color.rgb(96,132,254));
                textViewList.get(currentPos).setBackgroundResource(R.drawable.text_underline);
                //对应下标的fm显示
                vpContent.setCurrentItem(currentPos);
            }
        }
    }

    //Button和输入框筛选按钮事件
    private class ChooseFun implements View.OnClickListener{

        /**
         * Reloads the shown page's first 10 rows with the search text, as the text watcher does.
         */
        @Override
        public void onClick(View view) {
            LogUtil.e("-----------------Hit-筛选","------------筛1页1个");
            ((LossListFragment) fragments.get(currentPos)).getLossListData(etLossSearch.getText().toString(),classId2List.get(currentPos),"1","10",false);
        }
    }


    /**
     * Scales dp by screen density and adds 0.5 before truncating to round to the nearest pixel;
     * e.g. 10 dp at density 2.75 gives 27.5 + 0.5, truncated to 28.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    Unbinder unbinder;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated views to this fragment's root view; the unbinder is kept so
        // onDestroyView can release them.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings once the view is destroyed.
        unbinder.unbind();
    }
}
