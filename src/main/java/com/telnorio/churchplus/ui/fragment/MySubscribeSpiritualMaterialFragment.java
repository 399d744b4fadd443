/*
 * Lists the user's subscribed spiritual materials and opens one on tap. The fragment itself is the
 * click listener of every row as RecyclerView attaches it, and onClick maps the tapped row back to
 * its adapter position. The list is fetched again on every resume, and a new adapter is built from
 * each successful reply. Opening a material stores its id in PREF_MATERIAL_ID before the detail
 * fragment is swapped in.
 */
package com.telnorio.churchplus.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.adapter.MySubscribeSpiritualMaterialAdapter;
import com.telnorio.churchplus.api.GetMySubscribeSpritualMaterialApi;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

/**
 * The materials the user subscribed to; a tap opens the material in flContainer under the "SMF"
 * back-stack entry that its detail screen pops.
 */
public class MySubscribeSpiritualMaterialFragment extends Fragment implements ResponseListener, View.OnClickListener {

    @BindView(R.id.rcylMySubscribeSpiritualMaterial)
    RecyclerView rcylMySubscribeSpiritualMaterial;
    Unbinder unbinder;
    GetMySubscribeSpritualMaterialApi getMySubscribeSpritualMaterialApi;
    /**
     * Set only by a successful reply; the list has no rows before an adapter exists, so onClick
     * cannot run while this is null.
     */
    MySubscribeSpiritualMaterialAdapter mySubscribeSpiritualMaterialAdapter;

    public static Fragment newInstance() {
        return new MySubscribeSpiritualMaterialFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_subscribe_spiritual_material, container, false);
        unbinder = ButterKnife.bind(this, view);
        rcylMySubscribeSpiritualMaterial.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Rows are recycled, so the listener is set again on each attach instead of once per
        // created view.
        rcylMySubscribeSpiritualMaterial.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnClickListener(MySubscribeSpiritualMaterialFragment.this);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on each return, so a subscription cancelled on the detail screen disappears.
        if (Utils.isOnline(getActivity())) {
            Utils.showProgress(getActivity());
            // Each resume replaces this field, so onResponse reads the list of the newest call.
            getMySubscribeSpritualMaterialApi = new GetMySubscribeSpritualMaterialApi(getActivity(), this);
            getMySubscribeSpritualMaterialApi.execute(1);
        }
    }

    @Override
    public void onResponse(String tag, Const.API_RESULT result, Object data) {
        Utils.dismissProgress();
        if (tag == Const.GET_MY_SUBSCRIBE_SPIRITUAL_MATERIAL && result == Const.API_RESULT.SUCCESS && (int) data == 1) {
            // A new adapter per reply rebuilds the list from scratch on every resume instead of
            // adding to the old rows.
            mySubscribeSpiritualMaterialAdapter = new MySubscribeSpiritualMaterialAdapter();
            mySubscribeSpiritualMaterialAdapter.addData(getMySubscribeSpritualMaterialApi.spiritualMaterialBeanArrayList, true);
            rcylMySubscribeSpiritualMaterial.setAdapter(mySubscribeSpiritualMaterialAdapter);
        }
    }

    @Override
    public void onClick(View view) {
        // The position comes from the tapped row view and indexes the adapter's data list
        // directly.
        int position = rcylMySubscribeSpiritualMaterial.getChildAdapterPosition(view);
        Pref.setStringValue(getActivity(), Const.PREF_MATERIAL_ID, mySubscribeSpiritualMaterialAdapter.getData().get(position).material_id);
        // Because of replace plus addToBackStack("SMF"), back or a pop of "SMF" brings this list
        // back, and its onResume then reloads it.
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.flContainer, MySpiritualMaterialDetailFragment.newInstance())
                .addToBackStack("SMF").commit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
