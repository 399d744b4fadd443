/*
 * Fetches the current church's detail once the view is built, but only when online, and turns the
 * reply into expandable groups. Each non-empty field becomes one group whose child is its text,
 * with the phone and website flagged so the adapter's callbacks can dial or browse. The API object
 * is kept in a field because both the response handler and the mailbox button read its parsed bean
 * after the call finishes; until then the mailbox button does nothing. The toolbar switches to a
 * back-with-title style on entry and back to home style when the view goes.
 */
package com.telnorio.churchplus.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.adapter.ChurchInfoAdapter;
import com.telnorio.churchplus.api.GetChurchDetailApi;
import com.telnorio.churchplus.base.BaseFragment;
import com.telnorio.churchplus.bean.ChurchInfoBean;
import com.telnorio.churchplus.bean.GetChurchDetailBean;
import com.telnorio.churchplus.bean.GetChurchDetailPosterBean;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.ui.PastorMailboxActivity;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Utils;

import java.util.ArrayList;

/**
 * use for Show the current church's (PREF_OID) information, with its phone and website
 * clickable, and open the pastor mailbox.
 */
public class ChurchInfoFragment extends BaseFragment implements ResponseListener, ChurchInfoAdapter.ClickEventListener {
    ExpandableListView expandList;
    /**
     * Stays null when offline; otherwise onResponse and openPastorMailbox both read its
     * getChurchDetailBean once the call has finished.
     */
    GetChurchDetailApi getChurchDetailApi;

    public static ChurchInfoFragment newInstance() {
        return new ChurchInfoFragment();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_church_info;
    }

    @Override
    protected void initView(View rootView) {
        activity.setToolbarBackTitleStyle(getString(R.string.church_info));
        expandList = rootView.findViewById(R.id.expandList);
        rootView.findViewById(R.id.txtPastorMailbox).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPastorMailbox();
            }
        });
        // Offline, no request is made, so the list stays empty and the mailbox button has nothing
        // to open.
        if (Utils.isOnline(activity)) {
            Utils.showProgress(activity);
            getChurchDetailApi = new GetChurchDetailApi(activity, this);
            getChurchDetailApi.execute();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Restores the home toolbar that initView replaced with the back-with-title style.
        activity.setToolbarHomeStyle();
    }

    /**
     * Every pastor starts ticked; SelectPastorActivity changes the choice.
     */
    void openPastorMailbox() {
        // A tap before the detail has arrived, or when offline, is ignored.
        if (getChurchDetailApi != null && getChurchDetailApi.getChurchDetailBean != null) {
            // The three lists are filled in step, so index i of each describes the same pastor.
            ArrayList<String> pastors = new ArrayList<>(), pastorId = new ArrayList<>(), ischecked = new ArrayList<>();
            for (GetChurchDetailPosterBean pastor : getChurchDetailApi.getChurchDetailBean.arrayListPastor) {
                pastors.add(pastor.adname);
                pastorId.add(pastor.admin_id);
                ischecked.add("true");
            }
            // Pastors keep the order of arrayListPastor; an empty list still opens the mailbox,
            // just with no names.
            Intent intent = new Intent(activity, PastorMailboxActivity.class);
            intent.putExtra("pastors", pastors);
            intent.putExtra("ischecked", ischecked);
            intent.putExtra("pastorId", pastorId);
            startActivity(intent);
        }
    }

    /**
     * Adds a group for value unless it is empty.
     */
    void addInfo(ArrayList<ChurchInfoBean> list, int title, String value, boolean isPhone, boolean isUrl) {
        // Null and "" both skip the group, so only fields the church filled in are shown; a value
        // of a single space is still added.
        if (value != null && !value.isEmpty()) {
            ChurchInfoBean bean = new ChurchInfoBean();
            bean.title = getString(title);
            bean.childTitle = value;
            bean.isPhone = isPhone;
            bean.isUrl = isUrl;
            list.add(bean);
        }
    }

    @Override
    public void onResponse(String tag, Const.API_RESULT result, Object data) {
        Utils.dismissProgress();
        // The progress indicator is dismissed for every reply; only a successful GET_CHURCH_DETAIL
        // whose data is 1 fills the list.
        if (tag == Const.GET_CHURCH_DETAIL && result == Const.API_RESULT.SUCCESS && (int) data == 1) {
            GetChurchDetailBean church = getChurchDetailApi.getChurchDetailBean;
            ArrayList<ChurchInfoBean> list = new ArrayList<>();
            // Groups appear in call order: about, history, miracle, meeting, address, telephone,
            // email, website; only tel is marked as a phone and only website as a URL.
            addInfo(list, R.string.about, church.about, false, false);
            addInfo(list, R.string.church_history, church.history, false, false);
            addInfo(list, R.string.church_miracle, church.miracle, false, false);
            addInfo(list, R.string.church_meeting, church.meet, false, false);
            addInfo(list, R.string.church_address, church.address, false, false);
            addInfo(list, R.string.church_tel, church.tel, true, false);
            addInfo(list, R.string.church_email, church.email1, false, false);
            addInfo(list, R.string.church_website, church.website, false, true);
            ChurchInfoAdapter churchInfoAdapter = new ChurchInfoAdapter(activity, this);
            churchInfoAdapter.addData(list, true);
            expandList.setAdapter(churchInfoAdapter);
        }
    }

    @Override
    public void onClickOpenUrl(View v, int position) {
        String url = ((TextView) v).getText().toString().trim();
        if (Uri.parse(url).getScheme() == null) {
            url = "http://" + url;
        }
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public void onClickTelephone(View v, int position) {
        // ACTION_DIAL only pre-fills the dialer with the shown text; nothing is called until the
        // user confirms.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + ((TextView) v).getText())));
    }
}
