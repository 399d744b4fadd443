/*
 * Shows one team post with its comment list and handles adding, editing and deleting the user's
 * comments. onResume loads the post with callApi(1). Posting a comment with callApi(2) or deleting
 * one with callApi(3) ends in onResponse, which loads the post again so the list shows the change.
 * Ids travel through preferences: the load and delete requests are built with no arguments, and
 * onClick writes the chosen comment id to PREF_COMMENT_ID before the edit screen or the delete
 * request uses it. Comment text is Java-escaped before it is sent, and post text is unescaped
 * before it is shown.
 */
package com.telnorio.churchplus.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telnorio.churchplus.R;
import com.telnorio.churchplus.adapter.SingleTeamPostDetailAdapter;
import com.telnorio.churchplus.api.CommentOnSinglePostApi;
import com.telnorio.churchplus.api.DeleteCommentOnSinglePostApi;
import com.telnorio.churchplus.api.GetSinglePostApi;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.ui.EditSingleTeamPostDetailCommentActivity;
import com.telnorio.churchplus.ui.ImageViewerActivity;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;
import com.squareup.picasso.Picasso;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * Shows one plain team post (post_type 1, id in PREF_TEAM_POST_ID) with its comments, and lets the
 * user comment, or edit and delete a comment.
 */
public class SingleTeamPostDetailFragment extends Fragment implements ResponseListener, View.OnClickListener {

    Unbinder unbinder;

    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtChurchTitle)
    TextView txtChurchTitle;
    @BindView(R.id.txtDate)
    TextView txtDate;
    @BindView(R.id.txtDesc)
    TextView txtDesc;
    @BindView(R.id.imgChurch)
    ImageView imgChurch;
    @BindView(R.id.rcylTeamComment)
    RecyclerView rcylTeamComment;
    @BindView(R.id.etComment)
    EditText etComment;

    /**
     * Set only by newInstance and shown as the toolbar title in onCreateView.
     */
    String title;
    SingleTeamPostDetailAdapter singleTeamPostDetailAdapter;

    /**
     * Each request object is kept so that onResponse can read its parsed result, such as
     * getSinglePostBean, after the reply arrives.
     */
    GetSinglePostApi getSinglePostApi;
    CommentOnSinglePostApi commentOnSinglePostApi;
    DeleteCommentOnSinglePostApi deleteCommentOnSinglePostApi;

    public static Fragment newInstance(String title) {
        SingleTeamPostDetailFragment fragment = new SingleTeamPostDetailFragment();
        fragment.title = title;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_single_team_post_detail, container, false);
        unbinder = ButterKnife.bind(this, view);

        txtTitle.setText(title);
        rcylTeamComment.setLayoutManager(new LinearLayoutManager(getActivity()));

        etComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Users without a saved member name cannot comment.
                if (StringEscapeUtils.unescapeJava(Pref.getStringValue(getActivity(), Const.PREF_USER_NAME, "")).equals("")) {
                    Utils.hideKeyBoardFromView(getActivity());
                    Utils.alertMessage(getActivity(), getString(R.string.alert_not_have_member_name));
                } else if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE ||
                        event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    // Search, Done or an Enter key press submits the comment. An empty field sends
                    // nothing, but the action is still consumed.
                    Utils.hideKeyBoardFromView(getActivity());
                    if (etComment.getText().toString().length() > 0)
                        callApi(2);
                    return true;
                }
                // Any other action, and the branch for a user with no member name, falls back to
                // the default editor handling.
                return false;
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading again on every resume also refreshes the comments after the user returns from
        // the edit screen.
        callApi(1);
    }

    /**
     * apiType chooses the request: 1 loads the post, 2 posts the text in etComment, and 3 deletes
     * the comment whose id is in PREF_COMMENT_ID. When offline, nothing is sent and no message is
     * shown.
     */
    private void callApi(int apiType) {
        if (Utils.isOnline(getActivity())) {
            Utils.showProgress(getActivity());
            if (apiType == 1) {
                getSinglePostApi = new GetSinglePostApi(getActivity(), this);
                getSinglePostApi.execute();
            } else if (apiType == 2) {
                commentOnSinglePostApi = new CommentOnSinglePostApi(getActivity(), this);
                // The text is trimmed, then escaped with escapeJava, so a line break is sent as a
                // backslash followed by n. The display side reverses this with unescapeJava.
                commentOnSinglePostApi.execute(StringEscapeUtils.escapeJava(etComment.getText().toString().trim()));
            } else if (apiType == 3) {
                deleteCommentOnSinglePostApi = new DeleteCommentOnSinglePostApi(getActivity(), this);
                deleteCommentOnSinglePostApi.execute();
            }
        }
    }

    @Override
    public void onResponse(String requestName, Const.API_RESULT result, Object response) {
        Utils.dismissProgress();
        // Any failure, or a status other than 1, leaves the screen unchanged apart from closing
        // the progress dialog.
        if (result != Const.API_RESULT.SUCCESS || (int) response != 1) {
            return;
        }
        if (requestName == Const.GET_SINGLE_POST) {
            // No post in a successful reply means it was deleted.
            if (getSinglePostApi.getSinglePostBean == null) {
                new AlertDialog.Builder(getActivity())
                        .setMessage(getString(R.string.post_is_delete))
                        .setCancelable(false)
                        .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                getFragmentManager().popBackStack();
                            }
                        }).show();
                return;
            }
            // An empty image string leaves imgChurch without a loaded picture.
            if (!getSinglePostApi.getSinglePostBean.image.isEmpty())
                Picasso.get().load(getSinglePostApi.getSinglePostBean.image).transform(Utils.setPicturesize()).into(imgChurch);
            txtDate.setText(Utils.parseDate(getSinglePostApi.getSinglePostBean.created_at));
            txtChurchTitle.setText(StringEscapeUtils.unescapeJava(getSinglePostApi.getSinglePostBean.title));
            txtDesc.setText(StringEscapeUtils.unescapeJava(getSinglePostApi.getSinglePostBean.description));

            // The adapter is rebuilt on every load and given this fragment as the click listener
            // for each comment's more button.
            singleTeamPostDetailAdapter = new SingleTeamPostDetailAdapter(getActivity(), this);
            singleTeamPostDetailAdapter.addData(getSinglePostApi.getSinglePostBean.arrayListComment, true);
            rcylTeamComment.setAdapter(singleTeamPostDetailAdapter);
        } else if (requestName == Const.COMMENT_ON_POST) {
            etComment.setText("");
            // The field is cleared and the post loaded again so that the new comment appears in
            // the list.
            callApi(1);
        } else if (requestName == Const.REMOVE_SINGLE_POST_COMMENT) {
            // Deleting a comment also loads the post again so that the removed comment disappears.
            callApi(1);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.imgBack, R.id.txtTitle, R.id.imgChurch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
            case R.id.txtTitle:
                getFragmentManager().popBackStack();
                break;
            case R.id.imgChurch:
                // The viewer opens only after a post with a non-empty image has loaded and
                // Const.Can_Show_Image_Viewer is true.
                if (getSinglePostApi != null && getSinglePostApi.getSinglePostBean != null && !getSinglePostApi.getSinglePostBean.image.isEmpty() && Const.Can_Show_Image_Viewer) {
                    startActivity(new Intent(getActivity(), ImageViewerActivity.class).putExtra("image", getSinglePostApi.getSinglePostBean.image));
                }
                break;
        }
    }

    /**
     * "More" on one of my comments: the comment id goes to PREF_COMMENT_ID, which the edit screen
     * and the delete request read.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.imgMore) {
            // The button's tag holds, as text, the row's position in the adapter data.
            int position = Integer.parseInt(view.getTag().toString());
            Pref.setStringValue(getActivity(), Const.PREF_COMMENT_ID, singleTeamPostDetailAdapter.getData().get(position).comment_id);
            final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity());
            bottomSheetDialog.setContentView(R.layout.fragment_bottom_sheet_dialog);
            LinearLayout llEdit = bottomSheetDialog.findViewById(R.id.llEdit);
            LinearLayout llDelete = bottomSheetDialog.findViewById(R.id.llDelete);
            llEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The edit screen is opened with no extras and relies on the comment id stored
                    // above.
                    startActivity(new Intent(getActivity(), EditSingleTeamPostDetailCommentActivity.class));
                    bottomSheetDialog.dismiss();
                }
            });
            llDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new AlertDialog.Builder(getActivity())
                            .setMessage(getString(R.string.Alert_remove_comments))
                            .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // The delete request reads the comment id stored when the
                                    // sheet was opened.
                                    callApi(3);
                                }
                            })
                            .setNegativeButton(getString(R.string.cancel), null).show();
                    // The sheet closes straight away, while the confirm dialog stays open on its
                    // own.
                    bottomSheetDialog.dismiss();
                }
            });
            bottomSheetDialog.show();
        }
    }
}
