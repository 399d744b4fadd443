/*
 * Shows one speaker from a SundayServiceBean passed in as the "Speaker" argument: the name,
 * description, photo loaded with Picasso, and a list of related Sunday services. newInstance must
 * be used so that argument exists. onCreateView reads it once to fill the views, and onClickImage
 * reads it again to open the photo full screen. The back icon and the speaker name both pop the
 * back stack.
 */
package com.telnorio.churchplus.ui.fragment;

import android.content.Intent;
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
import com.telnorio.churchplus.adapter.SundayServiceSpeakerAdapter;
import com.telnorio.churchplus.bean.SundayServiceBean;
import com.telnorio.churchplus.ui.ImageViewerActivity;
import com.telnorio.churchplus.utils.Const;
import com.squareup.picasso.Picasso;

public class SundayServiceSpeakerFragment extends Fragment implements View.OnClickListener {
    @BindView(R.id.imgBack)
    ImageView imgBack;
    Unbinder unbinder;
    @BindView(R.id.txtSpeakerName)
    TextView txtSpeakerName;
    @BindView(R.id.cvSpeakerTitle)
    CardView cvSpeakerTitle;
    @BindView(R.id.imgSpeaker)
    ImageView imgSpeaker;
    @BindView(R.id.txtDesc)
    TextView txtDesc;
    @BindView(R.id.txtRelatedServie)
    TextView txtRelatedServie;
    @BindView(R.id.rcylSpeakerRelated)
    RecyclerView rcylSpeakerRelated;
    /**
     * Built only when arguments are present, with this fragment passed as its click listener.
     */
    SundayServiceSpeakerAdapter sundayServiceSpeakerAdapter;

    public static Fragment newInstance(SundayServiceBean sundayServiceBean) {
        Fragment fragment = new SundayServiceSpeakerFragment();
        Bundle bundle = new Bundle();
        // The bean travels as a Serializable argument, so it is available again if the fragment is
        // recreated.
        bundle.putSerializable("Speaker", sundayServiceBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        View rootView = inflater.inflate(R.layout.fragment_sunday_service_speaker, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        rcylSpeakerRelated.setHasFixedSize(true);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rcylSpeakerRelated.setLayoutManager(layoutManager);

        // Without arguments, the views keep their layout defaults and the related list gets no
        // adapter.
        if (getArguments() != null) {
            SundayServiceBean sundayServiceBean = (SundayServiceBean) getArguments().getSerializable("Speaker");
            txtSpeakerName.setText(sundayServiceBean.speaker_name);
            txtDesc.setText(sundayServiceBean.speaker_description);
            txtRelatedServie.setText(getString(R.string.related_sunday_service));
            Picasso.get().load(sundayServiceBean.speaker_photo).into(imgSpeaker);

            sundayServiceSpeakerAdapter = new SundayServiceSpeakerAdapter(getActivity(), this);

            // The true flag is the same one the list fragment passes when it loads a first page.
            sundayServiceSpeakerAdapter.addData(sundayServiceBean.arrayListSpeakerRelated, true);
            rcylSpeakerRelated.setAdapter(sundayServiceSpeakerAdapter);

        }

        // The photo's listener is set here rather than through the binding, so taps reach
        // onClickImage.
        imgSpeaker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickImage();
            }
        });

        return rootView;
    }

    public void onClickImage(){
        // Any exception, such as missing arguments or a null photo, is caught and ignored, so the
        // tap simply does nothing.
        try {
            SundayServiceBean sundayServiceBean = (SundayServiceBean) getArguments().getSerializable("Speaker");
            // An empty photo URL opens nothing, and the viewer opens only while
            // Const.Can_Show_Image_Viewer is true.
            if (!sundayServiceBean.speaker_photo.isEmpty()) {
                Intent intent = new Intent(getActivity(), ImageViewerActivity.class);
                // The viewer receives the photo URL under the "image" extra.
                intent.putExtra("image", sundayServiceBean.speaker_photo);
                if (Const.Can_Show_Image_Viewer) {
                    startActivity(intent);
                }
            }
        }catch (Exception ex){

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views so the fragment does not keep the old view hierarchy while it
        // sits on the back stack.
        unbinder.unbind();
    }

    /**
     * Both the back icon and the speaker name act as back buttons.
     */
    @OnClick({R.id.imgBack, R.id.txtSpeakerName})
    public void onViewClicked() {
        getFragmentManager().popBackStack();
    }

    @Override
    public void onClick(View view) {

    }
}
