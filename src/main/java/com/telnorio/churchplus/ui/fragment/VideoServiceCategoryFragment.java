/*
 * Shows one video category's name, description and related videos, taken from a VideoBean that
 * newInstance puts into the arguments bundle. onCreateView binds the views, fills them once from
 * that bean and gives the related list to a new adapter; the back arrow pops the back stack.
 */
package com.telnorio.churchplus.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.telnorio.churchplus.adapter.VideoServiceCategoryAdapter;
import com.telnorio.churchplus.bean.VideoBean;

public class VideoServiceCategoryFragment extends Fragment implements View.OnClickListener {

    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.cvCategoryTitle)
    CardView cvCategoryTitle;
    @BindView(R.id.txtDesc)
    TextView txtDesc;
    @BindView(R.id.txtCategoryName)
    TextView txtCategoryName;
    Unbinder unbinder;
    VideoServiceCategoryAdapter videoServiceCategoryAdapter;
    @BindView(R.id.rcylSpeakerRelated)
    RecyclerView rcylSpeakerRelated;
    @BindView(R.id.txtRelatedServie)
    TextView txtRelatedServie;

    /**
     * Stores the bean as a Serializable argument so it stays available if the framework recreates
     * the fragment.
     */
    public static Fragment newInstance(VideoBean videoBean) {
        VideoServiceCategoryFragment videoServiceCategoryFragment = new VideoServiceCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("video", videoBean);
        videoServiceCategoryFragment.setArguments(bundle);
        return videoServiceCategoryFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_video_service_category, container, false);
        unbinder = ButterKnife.bind(this, root);
        rcylSpeakerRelated.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rcylSpeakerRelated.setLayoutManager(linearLayoutManager);
        // Without arguments the views keep their layout text and the list gets no adapter.
        if (getArguments() != null) {
            VideoBean videoBean = (VideoBean) getArguments().getSerializable("video");
            txtCategoryName.setText(videoBean.category_name);
            txtDesc.setText(videoBean.category_description);
            // Example: a category named Worship gives the heading "Worship " followed by the
            // related_video string.
            txtRelatedServie.setText(videoBean.category_name + " " + getString(R.string.related_video));
            videoServiceCategoryAdapter = new VideoServiceCategoryAdapter(getActivity());
            videoServiceCategoryAdapter.addData(videoBean.videoServiceCategoryRelatedBeanArrayList, true);
            rcylSpeakerRelated.setAdapter(videoServiceCategoryAdapter);

        }
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView so the view fields no longer point at the
        // destroyed layout.
        unbinder.unbind();
    }

    /**
     * Only the back arrow is bound to a click handler in this fragment.
     */
    @OnClick(R.id.imgBack)
    public void onViewClicked() {
        getFragmentManager().popBackStack();
    }

    @Override
    public void onClick(View view) {
    }
}
