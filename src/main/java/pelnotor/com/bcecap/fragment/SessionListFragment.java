/*
 * Shows the recent chat contacts reported by the NIM SDK in a RecyclerView and opens a one-to-one
 * chat when a row is tapped. init builds the adapter and its click handler, and onViewCreated
 * attaches that adapter to the list. Each onResume queries the contacts again, replaces the
 * contents of listdata and toggles the empty label. The adapter and its holder read listdata
 * directly instead of keeping their own copy, so the rows follow whatever the last query loaded.
 */
package pelnotor.com.bcecap.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.adapter.BaseRecycleViewAdapter;
import pelnotor.com.bcecap.listener.OnListItemClickListener;
import pelnotor.com.bcecap.utils.AppUtils;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;

/**
 * 最近会话列表（云信），在 ChatActivity 中显示
 */
public class SessionListFragment extends BaseFragment {

    RecyclerView rv;
    TextView tv_empty;
    /**
     * Shared by the query callback, which fills it, and by the adapter, which sizes and binds rows
     * from it.
     */
    List<RecentContact> listdata = new ArrayList<>();
    SessionAdapter adapter;

    @Override
    protected int getContentResourseId() {
        return R.layout.fragment_session_list;
    }

    @Override
    protected void init() {
        adapter = new SessionAdapter();
        adapter.setOnListItemClickListener(new OnListItemClickListener() {
            @Override
            public void onItemClickListener(int position, View v) {
                // The click position indexes the same listdata the adapter binds from, so it picks
                // the tapped row's contact.
                NimUIKit.startP2PSession(getActivity(), listdata.get(position).getContactId());
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rv = (RecyclerView) view.findViewById(R.id.session_rv);
        tv_empty = (TextView) view.findViewById(R.id.session_empty);
        rv.setLayoutManager(new LinearLayoutManager(c));
        rv.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        getContent();
    }

    private void getContent() {
        MsgService msgService;
        // When no NIM session is available, getService throws here, and the empty label is shown
        // without running a query.
        try {
            msgService = NIMClient.getService(MsgService.class);
        } catch (IllegalStateException e) {
            //云信未登录，无会话
            tv_empty.setVisibility(View.VISIBLE);
            return;
        }
        // The query is asynchronous, so listdata and the views change only later, inside onResult.
        msgService.queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> result, Throwable exception) {
                // Clearing before adding means a null result, such as from a failed query, leaves
                // an empty list and shows the empty label rather than leaving the earlier rows.
                listdata.clear();
                if (result != null) {
                    listdata.addAll(result);
                }
                tv_empty.setVisibility(listdata.size() == 0 ? View.VISIBLE : View.GONE);
                // The whole list is refreshed because its contents were replaced wholesale.
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Inflates item_session_list rows and counts and binds them straight from the fragment's
     * listdata.
     */
    class SessionAdapter extends BaseRecycleViewAdapter {

        SessionAdapter() {
            super(SessionListFragment.this.c);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyHolder(resIdToView(parent, R.layout.item_session_list));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((MyHolder) holder).onBind();
        }

        @Override
        public int getItemCount() {
            return listdata.size();
        }

        class MyHolder extends RecyclerView.ViewHolder {
            TextView tvName, tvContent, tvTime, tvUnread;

            MyHolder(View itemView) {
                super(itemView);
                tvName = (TextView) itemView.findViewById(R.id.session_name);
                tvContent = (TextView) itemView.findViewById(R.id.session_content);
                tvTime = (TextView) itemView.findViewById(R.id.session_time);
                tvUnread = (TextView) itemView.findViewById(R.id.session_unread);
            }

            void onBind() {
                // The layout position is used both to register the row's click and to fetch its
                // contact, so both refer to the same entry.
                int pos = getLayoutPosition();
                registerOnItemClickListener(pos, itemView);
                RecentContact contact = listdata.get(pos);
                // The nickname is shown only when it is non-null and the last message came from
                // the contact; otherwise the contact id is shown. For example, if contact "alice"
                // last received a message from the user, fromAccount is the user and the row shows
                // "alice".
                tvName.setText(contact.getFromNick() == null || !contact.getContactId().equals(contact.getFromAccount()) ? contact.getContactId() : contact.getFromNick());
                tvContent.setText(contact.getContent());
                // getTime is divided by 1000 into whole seconds before formatting, so
                // 1500000000123 becomes "1500000000".
                tvTime.setText(AppUtils.timedate(String.valueOf(contact.getTime() / 1000)));
                tvUnread.setText(String.valueOf(contact.getUnreadCount()));
                // The unread badge is hidden when the count is zero.
                tvUnread.setVisibility(contact.getUnreadCount() == 0 ? View.GONE : View.VISIBLE);
            }
        }
    }
}
