/*
 * Pages through spiritual materials in a RecyclerView. It fetches the church's own list, or, when
 * isOtherChurch is set, the other-church list, and each mode has its own request class and
 * adapter. onCreateView requests page 1, and the scroll listener requests the next page once the
 * list nears its end. The listener, callApi and onResponse share pageNo, loadingMore and
 * isCallApi: these hold back requests started by scrolling and stop paging after an empty page.
 * The other-church label opens a second instance of this fragment in other-church mode.
 */
package com.telnorio.churchplus.ui.fragment;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.adapter.OtherChurchMaterialAdapter;
import com.telnorio.churchplus.adapter.SpiritualMaterialAdapter;
import com.telnorio.churchplus.api.OtherChurchMaterialApi;
import com.telnorio.churchplus.api.SpiritualMaterialApi;
import com.telnorio.churchplus.bean.SpiritualMaterialBean;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import java.util.ArrayList;

/**
 * use for Show the church's spiritual materials, or with isOtherChurch the public materials of
 * other churches; a tap opens SpiritualMaterialDetailFragment.
 */
public class SpiritualMaterialFragment extends Fragment implements ResponseListener {
    @BindView(R.id.imgBacksm)
    ImageView imgBacksm;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtOtherChurchMaterial)
    TextView txtOtherChurchMaterial;
    @BindView(R.id.rcylSpiritualMaterial)
    RecyclerView rcylSpiritualMaterial;
    Unbinder unbinder;
    /**
     * Scratch values for the latest scroll check; only the scroll listener writes them.
     */
    int visibleItemCount, totalItemCount, firstVisibleItem;
    /**
     * The next page to request. It starts at 1 and moves forward only after a successful,
     * non-empty page.
     */
    private int pageNo;
    private boolean loadingMore = true;
    private boolean isCallApi = false;
    /**
     * newInstance stores the mode both in this field and in the arguments. onCreateView reads the
     * argument, so the mode is kept in the arguments bundle.
     */
    boolean isOtherChurch;
    SpiritualMaterialApi spiritualMaterialApi;
    OtherChurchMaterialApi otherChurchMaterialApi;
    SpiritualMaterialAdapter spiritualMaterialAdapter;
    OtherChurchMaterialAdapter otherChurchMaterialAdapter;

    public static Fragment newInstance(boolean isOtherChurch) {
        SpiritualMaterialFragment fragment = new SpiritualMaterialFragment();
        fragment.isOtherChurch = isOtherChurch;
        Bundle args = new Bundle();
        args.putBoolean("isOtherChurch", isOtherChurch);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_spiritual_material, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (getArguments() != null) {
            // The field's current value is used when the key is missing.
            isOtherChurch = getArguments().getBoolean("isOtherChurch", isOtherChurch);
        }
        // Other-church mode changes the title and hides the label that would open this same mode
        // again.
        if (isOtherChurch) {
            txtTitle.setText(R.string.other_church_material);
            txtOtherChurchMaterial.setVisibility(View.GONE);
        }
        rcylSpiritualMaterial.setHasFixedSize(true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rcylSpiritualMaterial.setLayoutManager(layoutManager);
        pageNo = 1;
        // The first page is requested without setting isCallApi.
        callApi();

        rcylSpiritualMaterial.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    // Example: 8 rows visible starting at position 20 of 32 gives 8 + 20 = 28,
                    // which is >= 32 - 4 = 28, so the next page is requested once the list is
                    // within four rows of its end.
                    if ((visibleItemCount + firstVisibleItem) >= totalItemCount - 4 && loadingMore && !isCallApi) {
                        isCallApi = true;
                        callApi();
                    }
                }
            }
        });

        rcylSpiritualMaterial.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                if (child != null && gestureDetector.onTouchEvent(e)) {
                    int currentPos = rv.getChildAdapterPosition(child);
                    // The list must come from the adapter that the current mode installed; in each
                    // mode only that adapter is ever created.
                    ArrayList<SpiritualMaterialBean> list = isOtherChurch ? otherChurchMaterialAdapter.getData() : spiritualMaterialAdapter.getData();
                    // The detail screen reads the material id from PREF_MATERIAL_ID and pops
                    // back to the "SMF" entry.
                    Pref.setStringValue(getActivity(), Const.PREF_MATERIAL_ID, list.get(currentPos).material_id);
                    open(SpiritualMaterialDetailFragment.newInstance(), "SMF");
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });
        return view;
    }

    /**
     * Replaces everything in flContainer and adds the change to the back stack under
     * backStackName, which may be null.
     */
    void open(Fragment fragment, String backStackName) {
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.flContainer, fragment);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.addToBackStack(backStackName);
        fragmentTransaction.commit();
    }

    private void callApi() {
        if (Utils.isOnline(getActivity())) {
            Utils.showProgress(getActivity());
            if (isOtherChurch) {
                otherChurchMaterialApi = new OtherChurchMaterialApi(getActivity(), this);
                otherChurchMaterialApi.execute(pageNo);
            } else {
                spiritualMaterialApi = new SpiritualMaterialApi(getActivity(), this);
                spiritualMaterialApi.execute(pageNo);
            }
        } else {
            // When offline, the flag is reset at once so that a later scroll can try again.
            isCallApi = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.imgBacksm, R.id.txtTitle, R.id.txtOtherChurchMaterial})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.txtOtherChurchMaterial) {
            // The new instance goes on the back stack without a name, unlike the detail screen.
            open(newInstance(true), null);
        } else {
            // The back icon and the title both pop this fragment.
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public void onResponse(String requestCode, Const.API_RESULT result, Object data) {
        Utils.dismissProgress();
        if (requestCode == Const.GET_SPIRITUAL_MATERIAL && result == Const.API_RESULT.SUCCESS && (Integer) data == 1) {
            // Both request classes keep their page in a field named
            // spiritualMaterialBeanArrayList; the current mode decides which request object is
            // read.
            ArrayList<SpiritualMaterialBean> list = isOtherChurch ? otherChurchMaterialApi.spiritualMaterialBeanArrayList : spiritualMaterialApi.spiritualMaterialBeanArrayList;
            if (list != null && list.size() > 0) {
                if (isOtherChurch) {
                    // Both modes use the same rule: page 1, or a missing adapter, creates and
                    // installs a new adapter, and later pages are appended with a notify.
                    if (otherChurchMaterialAdapter != null && pageNo != 1) {
                        otherChurchMaterialAdapter.addData(list, false);
                        otherChurchMaterialAdapter.notifyDataSetChanged();
                    } else {
                        otherChurchMaterialAdapter = new OtherChurchMaterialAdapter();
                        otherChurchMaterialAdapter.addData(list, true);
                        rcylSpiritualMaterial.setAdapter(otherChurchMaterialAdapter);
                    }
                } else if (spiritualMaterialAdapter != null && pageNo != 1) {
                    spiritualMaterialAdapter.addData(list, false);
                    spiritualMaterialAdapter.notifyDataSetChanged();
                } else {
                    spiritualMaterialAdapter = new SpiritualMaterialAdapter();
                    spiritualMaterialAdapter.addData(list, true);
                    rcylSpiritualMaterial.setAdapter(spiritualMaterialAdapter);
                }
                pageNo = pageNo + 1;
                loadingMore = true;
            } else {
                // Only an empty first page shows the no-records alert.
                if (pageNo == 1) {
                    Utils.alertMessage(getActivity(), getString(R.string.no_record_found));
                }
                loadingMore = false;
            }
        }
        // Reset after the reply has been handled, so that scrolling can request again unless
        // loadingMore is now false.
        isCallApi = false;
        // An empty page comes back as a failure with status 0, which ends paging.
        if (requestCode == Const.GET_SPIRITUAL_MATERIAL && result == Const.API_RESULT.FAIL && (Integer) data == 0) {
            loadingMore = false;
        }
    }
}
