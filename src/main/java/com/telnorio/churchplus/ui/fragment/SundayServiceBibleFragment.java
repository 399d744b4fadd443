/*
 * Shows the Sunday-service Bible screen: a list filled by SundayServiceBibleAdapter, plus header
 * controls bound through ButterKnife. onCreateView binds the views, sets up a vertical list and
 * fills it with addData. addData takes no arguments, so the rows come from the adapter itself.
 * onDestroyView releases the bindings. The back arrow and the title pop the back stack.
 */
package com.telnorio.churchplus.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.adapter.SundayServiceBibleAdapter;

public class SundayServiceBibleFragment extends Fragment {

    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.cv)
    CardView cv;
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.rlSpinner)
    RelativeLayout rlSpinner;
    @BindView(R.id.imgBookmark)
    ImageView imgBookmark;
    @BindView(R.id.rlBookmarks)
    RelativeLayout rlBookmarks;
    @BindView(R.id.imgSetting)
    ImageView imgSetting;
    @BindView(R.id.rlSettings)
    RelativeLayout rlSettings;
    @BindView(R.id.llSpinner)
    LinearLayout llSpinner;
    @BindView(R.id.rcylRelatedBible)
    RecyclerView rcylRelatedBible;
    Unbinder unbinder;
    SundayServiceBibleAdapter sundayServiceBibleAdapter;

    public SundayServiceBibleFragment() {
        // Required empty public constructor
    }

    public static Fragment newInstance() {
        Fragment fragment = new SundayServiceBibleFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_sunday_service_bible, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Fixed size lets RecyclerView skip re-measuring itself when the adapter contents change.
        rcylRelatedBible.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rcylRelatedBible.setLayoutManager(layoutManager);
        // A new adapter is built each time the view is created, so recreating the view reloads the
        // rows.
        sundayServiceBibleAdapter = new SundayServiceBibleAdapter();
        sundayServiceBibleAdapter.addData();
        rcylRelatedBible.setAdapter(sundayServiceBibleAdapter);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbind nulls the bound fields and removes their click listeners; calling it twice throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @OnClick({R.id.imgBack, R.id.txtTitle, R.id.rlBookmarks, R.id.rlSettings})
    public void onViewClicked(View view) {
        // Only the four ids listed in @OnClick reach this method, through the listeners set in the
        // binding class.
        switch (view.getId()) {
            case R.id.imgBack:
                getFragmentManager().popBackStack();
                break;
            case R.id.txtTitle:
                getFragmentManager().popBackStack();
                break;
            case R.id.rlBookmarks:
                break;
            case R.id.rlSettings:
                break;
        }
    }
}
