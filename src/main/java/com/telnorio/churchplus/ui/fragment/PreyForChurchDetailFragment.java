/*
 * Shows one prayer event. Each resume fetches it with GetPreyChurchSingleEventApi, and onResponse
 * fills the title, date, description, image and comment list. After that it sends an
 * UpdatePostClickedApi request for "prey_church_event" with the event id saved in Pref. The API
 * object's preyChurchEventBean is the shared state read by the image tap, the pray panel and the
 * cancel action, so all of them depend on a load having been started first. Tapping the pray panel
 * opens the comment screen with request code 400, and a confirmed cancel deletes the prayer and
 * then reloads the event. The static phasbind flag, set by newInstance, decides whether any pray
 * control can appear.
 */
package com.telnorio.churchplus.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telnorio.churchplus.R;
import com.telnorio.churchplus.adapter.PreyForChurchCommentAdapter;
import com.telnorio.churchplus.api.DeletePrayOnSinglePrayEventApi;
import com.telnorio.churchplus.api.GetPreyChurchSingleEventApi;
import com.telnorio.churchplus.api.UpdatePostClickedApi;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.ui.ImageViewerActivity;
import com.telnorio.churchplus.ui.PreyForChurchCommentActivity;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;
import com.squareup.picasso.Picasso;

public class PreyForChurchDetailFragment extends Fragment implements ResponseListener, View.OnClickListener {
    /**
     * Static, so every instance shares it and it holds whatever the most recent newInstance call
     * passed, not a per-fragment value.
     */
    static boolean phasbind = false;
    /**
     * A new one is created by each load request; its preyChurchEventBean holds the event that the
     * rest of the fragment reads.
     */
    GetPreyChurchSingleEventApi getPreyChurchSingleEventApi;
    DeletePrayOnSinglePrayEventApi deletePrayOnSinglePrayEventApi;
    PreyForChurchCommentAdapter preyForChurchCommentAdapter;

    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.rlNewsFeed)
    CardView rlNewsFeed;
    @BindView(R.id.txtChurchTitle)
    TextView txtChurchTitle;
    @BindView(R.id.txtDate)
    TextView txtDate;
    @BindView(R.id.txtDesc)
    TextView txtDesc;
    @BindView(R.id.imgChurch)
    ImageView imgChurch;
    @BindView(R.id.rcylPreyForChurchComment)
    RecyclerView rcylPreyForChurchComment;
    @BindView(R.id.llPreyForIt)
    LinearLayout llPreyForIt;
    @BindView(R.id.llisprayed)
    LinearLayout llisprayed;
    Unbinder unbinder;
    @BindView(R.id.imgBack)
    ImageView imgBack;

    public PreyForChurchDetailFragment() {

    }

    /**
     * Sets the class-wide phasbind instead of fragment arguments, so the flag is not stored with
     * this instance; the list screen passes true.
     */
    public static Fragment newInstance(boolean flag) {
        PreyForChurchDetailFragment fragment = new PreyForChurchDetailFragment();
        phasbind = flag;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife binding also attaches the onViewClicked handlers; the event itself is loaded
        // later, in onResume, so each return to this screen refreshes it.
        View view = inflater.inflate(R.layout.fragment_prey_for_church_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        txtTitle.setText("");
        rcylPreyForChurchComment.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        rcylPreyForChurchComment.setLayoutManager(llm);
        imgChurch.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                onClickImage();

            }
        });
        return view;
    }

    /**
     * Opens the full-screen viewer only when the loaded event has a non-empty image and
     * Const.Can_Show_Image_Viewer is set. Any exception is swallowed, including one from a tap
     * before the first load has created the API object.
     */
    public void onClickImage() {
        try {
            if (!getPreyChurchSingleEventApi.preyChurchEventBean.image.isEmpty()) {
                Intent i = new Intent(getActivity(), ImageViewerActivity.class);
                i.putExtra("image", getPreyChurchSingleEventApi.preyChurchEventBean.image);
                if (Const.Can_Show_Image_Viewer) {
                    startActivity(i);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Chooses the request by calltype: 1 loads the event, 2 cancels the user's prayer on it, and 3
     * records a click for the event id saved in Pref. When offline nothing is sent and no spinner
     * is shown.
     */
    private void callApi(int calltype) {
        /*
         * check internet connection
         * */
        if (Utils.isOnline(getActivity())) {
            Utils.showProgress(getActivity());
            if (calltype == 1) {
                getPreyChurchSingleEventApi = new GetPreyChurchSingleEventApi(getActivity(), this);
                getPreyChurchSingleEventApi.execute();
            } else if (calltype == 2) {
                deletePrayOnSinglePrayEventApi = new DeletePrayOnSinglePrayEventApi(getActivity(), this);
                // The event id comes from the bean loaded by a type-1 call, so this must come
                // after one.
                deletePrayOnSinglePrayEventApi.execute(getPreyChurchSingleEventApi.preyChurchEventBean.event_id, "1");
            } else if (calltype == 3) {
                UpdatePostClickedApi updatePostClickedApi = new UpdatePostClickedApi(getActivity(), this);
                updatePostClickedApi.execute("prey_church_event", Pref.getStringValue(getActivity(), Const.PREF_EVENT_ID, ""));

            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife bindings so the views and their listeners are released with the
        // view; the fragment instance itself can outlive it on the back stack.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from the comment screen or the image viewer shows
        // fresh comments and pray state.
        callApi(1);
    }

    @OnClick({R.id.imgBack, R.id.txtTitle, R.id.llPreyForIt, R.id.llisprayed})
    public void onViewClicked(View view) {

        // imgBack and txtTitle both pop the back stack. The pray panel passes the loaded bean to
        // the comment screen under request code 400, which onActivityResult matches. The prayed
        // panel asks for confirmation first: only Confirm sends the cancel request, and Cancel
        // just closes the dialog.
        switch (view.getId()) {
            case R.id.imgBack:
                getFragmentManager().popBackStack();
                break;
            case R.id.txtTitle:
                getFragmentManager().popBackStack();
                break;
            case R.id.llPreyForIt:
                Intent intent = new Intent(getActivity(), PreyForChurchCommentActivity.class);
                intent.putExtra("preyChurchEventBean", getPreyChurchSingleEventApi.preyChurchEventBean);
                startActivityForResult(intent, 400);
                break;
            case R.id.llisprayed:
                new android.app.AlertDialog.Builder(getActivity())
                        .setMessage(R.string.cancel_pray_check)
                        .setPositiveButton(getActivity().getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                callApi(2);

                            }
                        })
                        .setNegativeButton(getActivity().getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                            }
                        })
                        .show();


                break;
        }
    }

    /**
     * Handles the imgMore button, whose tag must hold integer text or parseInt throws. The edit
     * row and the delete row of the bottom sheet both only dismiss it.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgMore: {
                int Pos = Integer.parseInt(view.getTag().toString());

                final BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
                dialog.setContentView(R.layout.fragment_bottom_sheet_dialog);
                LinearLayout llEdit = dialog.findViewById(R.id.llEdit);
                LinearLayout llDelete = dialog.findViewById(R.id.llDelete);
                llEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                    }
                });
                llDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                    }
                });
                dialog.show();
            }
            break;
        }
    }

    /**
     * Only a RESULT_OK return from the comment screen (request 400) shows the success dialog. It
     * cannot be closed by touching outside, only by the OK text, and its message joins two strings
     * with a newline.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent i) {
        super.onActivityResult(requestCode, resultCode, i);
        if (requestCode == 400 && resultCode == Activity.RESULT_OK) {
            final Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_comment_succressfull);

            dialog.setCanceledOnTouchOutside(false);
            TextView txtMessage = (TextView) dialog.findViewById(R.id.txtMessage);
            TextView txtOk = (TextView) dialog.findViewById(R.id.txtOk);
            txtMessage.setText(getString(R.string.pray_succes)+"\n"+ getString(R.string.success_message_spiritual));
            txtOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    @Override
    public void onResponse(String tag, Const.API_RESULT result, Object obj) {
        // Every response first hides the spinner, including the response to the type-3 click
        // report, which matches no branch here.
        Utils.dismissProgress();
        if (tag == Const.GET_PREY_CHURCH_SINGLE_EVENT && result == Const.API_RESULT.SUCCESS && (int) obj == 1) {

            // A successful load with status 1 fills the views from the bean; the "" + prefix turns
            // each field into a String for setText.
            txtTitle.setText("" + getPreyChurchSingleEventApi.preyChurchEventBean.title);
            txtChurchTitle.setText("" + getPreyChurchSingleEventApi.preyChurchEventBean.title);
            txtDate.setText("" + Utils.parseDate(getPreyChurchSingleEventApi.preyChurchEventBean.created_at));
            txtDesc.setText("" + getPreyChurchSingleEventApi.preyChurchEventBean.description);
            Picasso.get().load(getPreyChurchSingleEventApi.preyChurchEventBean.image).transform(Utils.setDetailPictureSize()).into(imgChurch);

            // A new adapter is built on every load, so the list shows only this response's prayers
            // rather than piling them up across reloads.
            preyForChurchCommentAdapter = new PreyForChurchCommentAdapter(this);
            preyForChurchCommentAdapter.addData(getPreyChurchSingleEventApi.preyChurchEventBean.arrayListPreyList, true);
            rcylPreyForChurchComment.setAdapter(preyForChurchCommentAdapter);
            // event_status "0" hides the pray panel whatever else holds. Otherwise, with phasbind
            // set, is_prayed "0" shows the pray panel and hides the prayed one, and any other
            // value does the reverse. With phasbind clear, only the pray panel is hidden and
            // llisprayed keeps its current visibility. Example: status "1", phasbind true,
            // is_prayed "1" shows the prayed panel.
            if (getPreyChurchSingleEventApi.preyChurchEventBean.event_status.equals("0")) {
                llPreyForIt.setVisibility(View.GONE);
            } else {
                if (phasbind) {
                    if (getPreyChurchSingleEventApi.preyChurchEventBean.is_prayed.equals("0")) {
                        llPreyForIt.setVisibility(View.VISIBLE);
                        llisprayed.setVisibility(View.GONE);
                    } else {
                        llPreyForIt.setVisibility(View.GONE);
                        llisprayed.setVisibility(View.VISIBLE);
                    }
                } else {
                    llPreyForIt.setVisibility(View.GONE);
                }

            }

            // Runs only after a successful load, so each reload, including the one after a cancel,
            // sends another click report.
            callApi(3);

        } else if (tag == Const.CANCEL_TEAM_POST_PRAY && result == Const.API_RESULT.SUCCESS && (int) obj == 1) {
            // After a successful cancel the event is reloaded at once to refresh the panels while
            // the confirmation dialog shows; unlike the comment dialog, this one closes on an
            // outside touch.
            callApi(1);
            final Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_comment_succressfull);

            dialog.setCanceledOnTouchOutside(true);
            TextView txtMessage = (TextView) dialog.findViewById(R.id.txtMessage);
            TextView txtOk = (TextView) dialog.findViewById(R.id.txtOk);
            txtMessage.setText(getString(R.string.Have_cancal_pray));
            txtOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }


}
