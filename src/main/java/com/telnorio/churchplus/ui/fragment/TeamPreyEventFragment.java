/*
 * Shows one team prayer post, fetched again each time the fragment resumes, and rebuilds the
 * screen from the fetched bean in onResponse. The getSinglePostApi field is shared state: image
 * taps, the pray-for-it launch and the cancel-prayer request all read the bean it holds, so they
 * depend on a fetch having set it first. Taps arrive through onViewClicked, which opens a bottom
 * sheet of edit, delete and close actions, starts the comment screen with request code 400, or
 * confirms cancelling the user's prayer. callApi maps ids 1, 2 and 3 to the fetch, remove and
 * cancel-prayer requests, each given this fragment as its listener.
 */
package com.telnorio.churchplus.ui.fragment;

import static android.app.Activity.RESULT_OK;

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
import android.widget.RelativeLayout;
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
import com.telnorio.churchplus.adapter.TeamPreyEventCommentAdapter;
import com.telnorio.churchplus.api.DeletePrayOnSinglePrayEventApi;
import com.telnorio.churchplus.api.GetSinglePostApi;
import com.telnorio.churchplus.api.RemoveTeamPostApi;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.ui.ClosePreyEventActivity;
import com.telnorio.churchplus.ui.EditPostPreyEventActivity;
import com.telnorio.churchplus.ui.ImageViewerActivity;
import com.telnorio.churchplus.ui.PreyForChurchCommentActivity;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * Implements ResponseListener so the request objects built in callApi can hand results to
 * onResponse, which tells them apart by their TAG.
 */
public class TeamPreyEventFragment extends Fragment implements ResponseListener {


    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.txtTeamTitle)
    TextView txtTeamTitle;
    @BindView(R.id.cvAddTeam)
    CardView cvAddTeam;
    /**
     * Holds the binding made in onCreateView; onDestroyView releases it, which nulls the view
     * fields and removes their click listeners.
     */
    Unbinder unbinder;
    @BindView(R.id.imgProfile)
    CircleImageView imgProfile;
    @BindView(R.id.txtUserName)
    TextView txtUserName;
    @BindView(R.id.imgMore)
    ImageView imgMore;
    @BindView(R.id.txtDate)
    TextView txtDate;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtDesc)
    TextView txtDesc;
    @BindView(R.id.imgPrey)
    ImageView imgPrey;
    @BindView(R.id.rlMain)
    RelativeLayout rlMain;
    @BindView(R.id.rcylPreyComment)
    RecyclerView rcylPreyComment;
    @BindView(R.id.llPreyForIt)
    LinearLayout llPreyForIt;
    /**
     * Replaced on each fetch in callApi(1) and null until the first one runs while online; its
     * getSinglePostBean feeds onClickImage, the llPreyForIt intent and callApi(3).
     */
    GetSinglePostApi getSinglePostApi;
    TeamPreyEventCommentAdapter teamPreyEventCommentAdapter;
    @BindView(R.id.llisprayed)
    LinearLayout llisprayed;
    /**
     * Compared with the stored user id in onResponse to decide whether the actions menu shows for
     * an open post.
     */
    String owner_id;
    DeletePrayOnSinglePrayEventApi deletePrayOnSinglePrayEventApi;
    RemoveTeamPostApi removeTeamPostApi;
    @BindView(R.id.txtCloseReason)
    TextView txtCloseReason;


    /**
     * The owner id is also kept in the arguments, from which a fragment that the system rebuilds
     * through the no-argument constructor gets it back.
     */
    public TeamPreyEventFragment(String owner_id) {
        this.owner_id = owner_id;
        Bundle args = new Bundle();
        args.putString("owner_id", owner_id);
        setArguments(args);
    }

    /**
     * Used when the framework recreates the fragment; owner_id then comes only from the arguments
     * read in onCreateView.
     */
    public TeamPreyEventFragment() {
    }

    /**
     * Delegates to the one-argument constructor, which also puts the id into the arguments.
     */
    public static Fragment newInstance(String owner_id) {
        TeamPreyEventFragment teamPreyEventFragment = new TeamPreyEventFragment(owner_id);
        return teamPreyEventFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_team_prey_event, container, false);
        unbinder = ButterKnife.bind(this, root);
        owner_id = getArguments().getString("owner_id");
        // Left empty until a successful fetch writes the team title and event kind in onResponse.
        txtTeamTitle.setText("");
        // The list's own size does not change with its items, so RecyclerView can skip relaying
        // itself out when the adapter changes.
        rcylPreyComment.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rcylPreyComment.setLayoutManager(linearLayoutManager);
        imgPrey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickImage();
            }
        });
        return root;
    }

    /**
     * Opens the full-screen viewer only when the fetched post has a non-empty image URL and
     * Const.Can_Show_Image_Viewer is set. Any exception, for example when no bean has been fetched
     * yet, is swallowed, so the tap then does nothing.
     */
    public void onClickImage() {
        try {
            if (!getSinglePostApi.getSinglePostBean.image.isEmpty()) {
                Intent intentImage = new Intent(getActivity(), ImageViewerActivity.class);
                intentImage.putExtra("image", getSinglePostApi.getSinglePostBean.image);

                if (Const.Can_Show_Image_Viewer) {
                    startActivity(intentImage);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Handles taps on the five views wired by the generated binding; the back arrow and the team
     * title both just pop the back stack.
     */
    @OnClick({R.id.imgBack, R.id.imgMore, R.id.txtTeamTitle, R.id.llPreyForIt, R.id.llisprayed})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                getFragmentManager().popBackStack();
                break;
            case R.id.imgMore:
                // A new sheet is built on each tap of the more icon; its rows are looked up by id,
                // so the sheet layout must contain llEdit, llDelete and llClosePreyEvent.
                BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(getActivity());
                mBottomSheetDialog.setContentView(R.layout.fragment_bottom_sheet_prey_dialog);
                LinearLayout llEdit = mBottomSheetDialog.findViewById(R.id.llEdit);
                LinearLayout llDelete = mBottomSheetDialog.findViewById(R.id.llDelete);
                LinearLayout llClosePreyEvent = mBottomSheetDialog.findViewById(R.id.llClosePreyEvent);
                llEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), EditPostPreyEventActivity.class);
                        intent.putExtra("isEditMode", true);
                        startActivity(intent);
                        mBottomSheetDialog.dismiss();
                    }
                });
                llDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
                        builder1.setMessage(getActivity().getResources().getString(R.string.Alert_remove_pray));
                        builder1.setPositiveButton(getActivity().getResources().getString(R.string.confirm),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // Starts the remove request and pops this screen at once,
                                        // without waiting for the request's reply.
                                        callApi(2);
                                        getFragmentManager().popBackStack();
                                    }
                                });

                        builder1.setNegativeButton(getActivity().getResources().getString(R.string.cancel),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                    }
                                });

                        builder1.show();
                        // The sheet closes as soon as the confirmation dialog opens, so choosing
                        // cancel leaves neither on screen.
                        mBottomSheetDialog.dismiss();
                    }
                });
                llClosePreyEvent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), ClosePreyEventActivity.class);
                        startActivity(intent);
                        mBottomSheetDialog.dismiss();
                    }
                });
                mBottomSheetDialog.show();
                break;
            case R.id.txtTeamTitle:
                getFragmentManager().popBackStack();
                break;
            case R.id.llPreyForIt:
                Intent intent = new Intent(getActivity(), PreyForChurchCommentActivity.class);
                // Hands the whole fetched bean to the comment screen; request code 400 is the one
                // onActivityResult checks.
                intent.putExtra("getSinglePostBean", getSinglePostApi.getSinglePostBean);
                startActivityForResult(intent, 400);
                break;
            case R.id.llisprayed:
                AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
                builder1.setMessage(R.string.cancel_pray_check);
                builder1.setPositiveButton(getActivity().getResources().getString(R.string.confirm),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // The prayer is cancelled only after confirmation; the negative
                                // button just closes the dialog.
                                callApi(3);
                            }
                        });

                builder1.setNegativeButton(getActivity().getResources().getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                            }
                        });

                builder1.show();
                break;
        }
    }

    /**
     * Dispatches on apiId: 1 fetches the post, 2 removes it, 3 cancels the prayer using the post
     * id and the fixed argument "2". When Utils.isOnline reports no connection nothing is started
     * and no progress indicator appears.
     */
    private void callApi(int apiId) {
        if (Utils.isOnline(getActivity())) {
            Utils.showProgress(getActivity());
            if (apiId == 1) {
                getSinglePostApi = new GetSinglePostApi(getActivity(), this);
                getSinglePostApi.execute();
            } else if (apiId == 2) {
                removeTeamPostApi = new RemoveTeamPostApi(getActivity(), this);
                removeTeamPostApi.execute();
            } else if (apiId == 3) {
                deletePrayOnSinglePrayEventApi = new DeletePrayOnSinglePrayEventApi(getActivity(), this);
                // Reads post_id from the last fetched bean, so this branch relies on an earlier
                // fetch having set getSinglePostApi.
                deletePrayOnSinglePrayEventApi.execute(getSinglePostApi.getSinglePostBean.post_id, "2");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on every resume means that coming back from the edit, close or comment
        // screens shows the post as it now stands.
        callApi(1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the comment screen started with code 400 shows the
        // confirmation dialog; any other result is ignored.
        if (requestCode == 400 && resultCode == RESULT_OK) {
            Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_comment_succressfull);
            // Touches outside the dialog are ignored; the OK text dismisses it, and the back key
            // can still cancel it.
            dialog.setCanceledOnTouchOutside(false);

            TextView txtMessage = dialog.findViewById(R.id.txtMessage);
            TextView txtOk = dialog.findViewById(R.id.txtOk);
            txtMessage.setText(getString(R.string.pray_succes) + "\n" + getString(R.string.success_message_spiritual));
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
    public void onResponse(String TAG, Const.API_RESULT apiResult, Object data) {
        // Dismissed before the TAG is checked, so every reply, including failures and tags handled
        // by neither branch, ends the progress indicator.
        Utils.dismissProgress();
        if (TAG == Const.GET_SINGLE_POST) {
            if (apiResult == Const.API_RESULT.SUCCESS) {
                // data is unboxed as an Integer; only the value 1 leads to any screen update, and
                // other values leave the screen unchanged.
                if ((int) data == 1) {
                    // A successful reply with no bean means the post no longer exists: a
                    // non-cancelable dialog says so and its confirm button pops this screen.
                    if (getSinglePostApi.getSinglePostBean == null) {
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
                        dialogBuilder.setMessage(getString(R.string.pray_is_delete))
                                .setCancelable(false)
                                .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        getFragmentManager().popBackStack();
                                    }
                                });
                        AlertDialog alert11 = dialogBuilder.create();
                        alert11.show();
                        return;
                    }
                    // post_type "3" labels the title as a prayer event and any other value as a
                    // normal event. Texts go through unescapeJava so escape sequences such as \n
                    // in the stored text become the characters they stand for.
                    if (getSinglePostApi.getSinglePostBean.post_type.equals("3")) {
                        txtTeamTitle.setText(StringEscapeUtils.unescapeJava(getSinglePostApi.getSinglePostBean.team_title) + " " + getString(R.string.prey_event));
                    } else {
                        txtTeamTitle.setText(StringEscapeUtils.unescapeJava(getSinglePostApi.getSinglePostBean.team_title) + " " + getString(R.string.normal_event));
                    }
                    // Images load only for non-empty URLs; an empty one leaves the view as it was.
                    if (!getSinglePostApi.getSinglePostBean.team_leader_image.isEmpty())
                        Picasso.get().load(getSinglePostApi.getSinglePostBean.team_leader_image)
                                .into(imgProfile);

                    if (!getSinglePostApi.getSinglePostBean.image.isEmpty())
                        Picasso.get().load(getSinglePostApi.getSinglePostBean.image)
                                .into(imgPrey);
                    txtUserName.setText(StringEscapeUtils.unescapeJava(getSinglePostApi.getSinglePostBean.team_leader_name));
                    // Prefixing "" turns whatever parseDate returns into a String for setText.
                    txtDate.setText("" + com.telnorio.churchplus.utils.Utils.parseDate(getSinglePostApi.getSinglePostBean.created_at));
                    txtTitle.setText(StringEscapeUtils.unescapeJava(getSinglePostApi.getSinglePostBean.title));
                    txtDesc.setText(StringEscapeUtils.unescapeJava(getSinglePostApi.getSinglePostBean.description));

                    // A closed post shows its close reason and hides both the actions menu and the
                    // pray button; llisprayed keeps whatever visibility it already had.
                    if (getSinglePostApi.getSinglePostBean.is_close.equals("1")) {
                        txtCloseReason.setVisibility(View.VISIBLE);
                        txtCloseReason.setText(StringEscapeUtils.unescapeJava(getSinglePostApi.getSinglePostBean.close_reason));
                        imgMore.setVisibility(View.GONE);
                        llPreyForIt.setVisibility(View.GONE);
                    } else {
                        txtCloseReason.setVisibility(View.GONE);
                        // For an open post the owner check decides only whether imgMore shows;
                        // both branches set the prayer rows alike, showing llPreyForIt when
                        // is_prayed is "0" and llisprayed otherwise. Example: is_close "0" and
                        // is_prayed "1" seen by a non-owner hides imgMore and llPreyForIt and
                        // shows llisprayed.
                        if (owner_id.equals(Pref.getStringValue(getActivity(), Const.PREF_USER_ID, ""))) {
                            imgMore.setVisibility(View.VISIBLE);
                            if (getSinglePostApi.getSinglePostBean.is_prayed.equals("0")) {
                                llPreyForIt.setVisibility(View.VISIBLE);
                                llisprayed.setVisibility(View.GONE);
                            } else {
                                llPreyForIt.setVisibility(View.GONE);
                                llisprayed.setVisibility(View.VISIBLE);
                            }
                        } else {
                            imgMore.setVisibility(View.GONE);
                            if (getSinglePostApi.getSinglePostBean.is_prayed.equals("0")) {
                                llPreyForIt.setVisibility(View.VISIBLE);
                                llisprayed.setVisibility(View.GONE);
                            } else {
                                llPreyForIt.setVisibility(View.GONE);
                                llisprayed.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    // A fresh adapter is built on each fetch, so the comment list is replaced
                    // rather than added to.
                    teamPreyEventCommentAdapter = new TeamPreyEventCommentAdapter(getActivity());
                    teamPreyEventCommentAdapter.addData(getSinglePostApi.getSinglePostBean.arrayLisPrey, true);
                    rcylPreyComment.setAdapter(teamPreyEventCommentAdapter);
                    // Stores the fetched post id in preferences under Const.PREF_TEAM_POST_ID; the
                    // edit and close intents started from the sheet carry no id of their own.
                    Pref.setStringValue(getActivity(), Const.PREF_TEAM_POST_ID, getSinglePostApi.getSinglePostBean.post_id);
                }
            }
        } else if (TAG == Const.CANCEL_TEAM_POST_PRAY) {
            if (apiResult == Const.API_RESULT.SUCCESS) {
                if ((int) data == 1) {
                    // On a successful cancel the post is fetched again so the prayer rows switch
                    // back, and a dialog confirms it; unlike the comment dialog, a touch outside
                    // closes this one.
                    callApi(1);
                    Dialog dialog = new Dialog(getActivity());
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_comment_succressfull);
                    dialog.setCanceledOnTouchOutside(true);

                    TextView txtMessage = dialog.findViewById(R.id.txtMessage);
                    TextView txtOk = dialog.findViewById(R.id.txtOk);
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
    }
}
