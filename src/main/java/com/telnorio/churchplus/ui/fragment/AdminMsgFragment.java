/*
 * Lists admin messages in a RecyclerView and shows a no-messages label when the server returns
 * none. initView creates the adapter once. The list is fetched again on each onResume and on each
 * hide or show change, and onResponse hands the result to the adapter. The toolbar keeps a
 * back-titled style until the view is destroyed.
 */
package com.telnorio.churchplus.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.adapter.AdminMsgAdapter;
import com.telnorio.churchplus.api.AdminMsgApi;
import com.telnorio.churchplus.base.BaseFragment;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Utils;

public class AdminMsgFragment extends BaseFragment implements ResponseListener {

    RecyclerView recyclerView;
    AdminMsgAdapter adapter;
    AdminMsgApi adminMsgApi;
    TextView tv_no_msg;

    public static  AdminMsgFragment newInstance()
    {
        return new AdminMsgFragment();
    }

    @Override
    protected void initView(View rootView) {
        activity.setToolbarBackTitleStyle(getString(R.string.nav_admin_msg));
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        tv_no_msg = (TextView) rootView.findViewById(R.id.tv_no_msg);
        adapter = new AdminMsgAdapter(activity, this);
        recyclerView.setAdapter(adapter);

    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        activity.setToolbarHomeStyle();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_admin_msg;
    }

    /**
     * When offline, no progress is shown and nothing is fetched, so the list keeps its current
     * contents.
     */
    private void callApi() {
        if (Utils.isOnline(activity)) {
             Utils.showProgress(activity);
            adminMsgApi = new AdminMsgApi(activity, this);
            adminMsgApi.execute();

        }
    }

    /**
     * Runs for both hiding and showing, so a fetch starts either way.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        callApi();
    }

    @Override
    public void onResponse(String tag, Const.API_RESULT result, Object object) {
        Utils.dismissProgress();
        // tv_no_msg is shown when the returned data list has zero items and hidden otherwise. The
        // same bean is then handed to the adapter and the list is refreshed.
        if (adminMsgApi.adminMsgBean.getData().size() == 0){
            tv_no_msg.setVisibility(View.VISIBLE);
        }else {
            tv_no_msg.setVisibility(View.GONE);
        }
        adapter.addData(adminMsgApi.adminMsgBean);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        callApi();
    }
}
