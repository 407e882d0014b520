/*
 * Lists a member's fans page by page in a ListView backed by mMemberList. The arguments supply the
 * member id, and onCreate sets up the adapter and fetches the first page. The scroll callbacks
 * fetch the next page when the list comes to rest at its last row. Requests are tagged with TAG,
 * which onDestroy cancels.
 */
package com.renrerix.dafan.usercenter.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.android.volley.Request;
import com.renrerix.dafan.R;
import com.renrerix.dafan.network.CookieJsonRequest;
import com.renrerix.dafan.network.RequestManager2;
import com.renrerix.dafan.usercenter.adapter.MemberFansAdapter;
import com.renrerix.dafan.usercenter.bean.FollowEntity;
import com.renrerix.dafan.util.PreferenceUtil;
import com.renrerix.dafan.util.ToastUtil;

import java.util.ArrayList;

public class MemberFansFragment extends Fragment implements AbsListView.OnScrollListener {

    private static final String TAG = MemberFansFragment.class.getSimpleName();
    private static final String ARG_PARAM_MEMBER_ID = "arg_param_member_id";
    /**
     * Sent as the last URL segment; only the scroll handler increments it, and updateData resets
     * it to 1.
     */
    private int pageNum = 1;
    boolean isLastPage;
    MemberFansAdapter mMemberFansAdapter;// 粉丝列表适配器
    ArrayList<FollowEntity> mMemberList = new ArrayList<FollowEntity>();
    private String mMemberId;
    private boolean isBottom;
    boolean isLoading;

    private void loadMemberListData() {
        CookieJsonRequest request = new CookieJsonRequest(
                Request.Method.GET, "http://203.0.113.1:3080/app-web/service/memberAttention/fans_list/" + pageNum,
                new MemberFansResponseListener(this),
                new MemberFansErrorListener(this));
        request.setTag(TAG);
        // Set before the request is queued; a bottom scroll that comes while it is set cancels and
        // resends this page instead of moving on.
        isLoading = true;
        RequestManager2.getInstance(getActivity()).addRequest(request);
    }

    public MemberFansFragment() {
        // Required empty public constructor
    }

    /**
     * Putting the id in the arguments rather than a field lets it survive recreation, which needs
     * the empty public constructor above.
     */
    public static MemberFansFragment newInstance(String memberId) {
        MemberFansFragment f = new MemberFansFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM_MEMBER_ID, memberId);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mMemberId = args.getString(ARG_PARAM_MEMBER_ID);
        }
        mMemberFansAdapter = new MemberFansAdapter(getActivity(), mMemberList);

        // The adapter's attention actions are on only when this id equals the signed-in id saved
        // in preferences (default "0").
        if (mMemberId.equals(PreferenceUtil.getString(getActivity(), "sp_key_member_id", "0"))) {
            mMemberFansAdapter.setAttentionEnabled(true);
        } else {
            mMemberFansAdapter.setAttentionEnabled(false);
        }

        // Fetching begins before onCreateView, so the list may already be loading when the view is
        // built.
        loadMemberListData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ListView listView=(ListView)inflater.inflate(R.layout.fragment_topic_praise, container, false);
        listView.setAdapter(mMemberFansAdapter);
        listView.setOnScrollListener(this);

        return listView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling by TAG stops any page request still queued or in flight once the fragment is
        // gone.
        RequestManager2.getInstance(getActivity()).cancelRequests(TAG);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        // For example, with 30 rows, first visible 22 and 8 visible, 22 + 8 = 30 marks the bottom;
        // 21 + 8 = 29 does not.
        isBottom = (totalItemCount == (firstVisibleItem + visibleItemCount));
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Nothing happens mid-fling; only an idle list resting on its last row triggers paging.
        if (scrollState == SCROLL_STATE_IDLE && isBottom) {
            if (!isLastPage) {
                if (!isLoading) {
                    pageNum++;
                } else {
                    RequestManager2.getInstance(getActivity()).cancelRequests(TAG);
                }
                loadMemberListData();
            } else {
                // On the last page a toast says there is no more data, and no request is sent.
                ToastUtil.showToast(getActivity(), "无更多数据");
            }
        }
    }

    // 从第一页重新加载粉丝数据
    public void updateData() {
        mMemberList.clear();
        pageNum = 1;
        loadMemberListData();
    }
}
