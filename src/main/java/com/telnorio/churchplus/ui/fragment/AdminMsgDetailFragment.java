/*
 * Shows one admin message, with its optional image and its description, from the DTO passed to
 * newInstance. It also reports the message's id to the server through AdminMsgReadApi, and the
 * reply to that request is ignored.
 */
package com.telnorio.churchplus.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telnorio.churchplus.R;
import com.telnorio.churchplus.api.AdminMsgReadApi;
import com.telnorio.churchplus.base.BaseFragment;
import com.telnorio.churchplus.bean.AdminMsgBean;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Utils;

public class AdminMsgDetailFragment extends BaseFragment implements ResponseListener
{

    AdminMsgBean.DataDTO dataDTO ;
    AdminMsgReadApi adminMsgReadApi;
    ImageView img_msg;
    TextView txt_msg;

    /**
     * dataDTO must be non-null and carry a non-null image string, because initView dereferences
     * both without checks.
     */
    public static  AdminMsgDetailFragment newInstance(AdminMsgBean.DataDTO dataDTO)
    {
        AdminMsgDetailFragment fragment = new AdminMsgDetailFragment();
        fragment.dataDTO = dataDTO;
        return  fragment;
    }

    @Override
    protected void initView(View rootView) {
        // The read request goes out before the views are set up. When offline, nothing is sent.
        callApi(dataDTO.getId());
        activity.setToolbarBackTitleStyle(getString(R.string.nav_admin_msg));
        img_msg = (ImageView) rootView.findViewById(R.id.img_msg);
        txt_msg = (TextView) rootView.findViewById(R.id.txt_msg);

        // An empty image string means the message has no image. Glide.with(this) ties the load to
        // this fragment's lifecycle.
        if (!dataDTO.getImage().equals("")){
            Glide.with(this).load(dataDTO.getImage()).into(img_msg);
        }

        txt_msg.setText(dataDTO.getDescription());
    }

    private void callApi(String id) {

        if (Utils.isOnline(activity))
        {
            adminMsgReadApi = new AdminMsgReadApi(activity, this);
            adminMsgReadApi.execute(id);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_admin_msg_detail;
    }

    @Override
    public void onResponse(String tag, Const.API_RESULT result, Object object) {

    }
}
