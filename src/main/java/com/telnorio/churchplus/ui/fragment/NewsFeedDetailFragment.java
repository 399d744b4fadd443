/*
 * Shows one news post with its comments and lets a signed-in user post, edit or delete comments.
 * Every server call goes through callApi with a numeric code, and every result comes back to
 * onResponse, which matches the service code and result and then fills the views or reloads. The
 * loaded post stays inside newsFeedCommentListApi, so the comment menu reads its comment list by
 * position and needs a code 1 load to have finished first. Each resume reloads the post, and each
 * successful load then reports the post as clicked.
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
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telnorio.churchplus.R;
import com.telnorio.churchplus.adapter.NewsFeedCommentAdapter;
import com.telnorio.churchplus.api.CommentNewsApi;
import com.telnorio.churchplus.api.NewsFeedCommentListApi;
import com.telnorio.churchplus.api.RemoveNewsCommentApi;
import com.telnorio.churchplus.api.UpdatePostClickedApi;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.ui.EditCommentActivity;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;
import com.squareup.picasso.Picasso;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * Acts as its own click handler for the back controls and the comment menu, and as the listener
 * that receives every API result.
 */
public class NewsFeedDetailFragment extends Fragment implements View.OnClickListener, ResponseListener {
    /**
     * Static, so the value given to newInstance is shared by every instance instead of being held
     * per fragment.
     */
    static boolean nhasbind;
    Unbinder unbinder;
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
    @BindView(R.id.llComment)
    LinearLayout llComment;
    @BindView(R.id.etComment)
    EditText etComment;
    @BindView(R.id.rcylNewsFeedComment)
    RecyclerView rcylNewsFeedComment;
    @BindView(R.id.imgBack)
    ImageView imgBack;

    /**
     * Kept as a field because onResponse and the comment menu read the loaded post from its
     * newsFeedBean after execute returns.
     */
    NewsFeedCommentListApi newsFeedCommentListApi;
    NewsFeedCommentAdapter newsFeedCommentAdapter;
    CommentNewsApi commentNewsApi;
    RemoveNewsCommentApi removeNewsCommentApi;

    /**
     * Returns a new fragment with no arguments bundle; the flag goes into the static field
     * instead.
     */
    public static Fragment newInstance(boolean hasbind) {
        NewsFeedDetailFragment newsFeedHomeFragment = new NewsFeedDetailFragment();
        nhasbind = hasbind;
        return newsFeedHomeFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_feed_detail, container, false);
        // Binding must happen before any view field below is used; the returned Unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText("");
        rcylNewsFeedComment.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rcylNewsFeedComment.setLayoutManager(layoutManager);

        etComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Posting needs a stored member name: the stored user name is unescaped from Java
                // escapes, and if it is empty the keyboard closes and an alert is shown instead of
                // sending.
                if (!StringEscapeUtils.unescapeJava(Pref.getStringValue(getActivity(), Const.PREF_USER_NAME, "")).equals("")) {
                    // Accepts the Done or Search IME action, or a hardware Enter key-down; event
                    // can be null for IME actions, so it is checked before it is read.
                    if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH || event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                        Utils.hideKeyBoardFromView(getActivity());
                        // Length is checked on the untrimmed text, while callApi(2) sends the
                        // trimmed text; an empty field still consumes the action.
                        if (etComment.getText().toString().length() > 0)
                            callApi(2);

                        return true;
                    }
                } else {
                    Utils.hideKeyBoardFromView(getActivity());
                    Utils.alertMessage(getActivity(),getString(R.string.alert_not_have_member_name));
                }
                // Returning false leaves other editor actions to the EditText's default handling.
                return false;
            }
        });

        // With no stored user id, the comment input row is hidden.
        if (Pref.getStringValue(getActivity(), Const.PREF_USER_ID, "").isEmpty()) {
            llComment.setVisibility(View.GONE);
        }

        imgBack.setOnClickListener(this);
        txtTitle.setOnClickListener(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume also refreshes the list after returning from
        // EditCommentActivity.
        callApi(1);
    }

    // 1: load news with comments, 2: post comment, 3: remove comment, 4: mark post as clicked
    private void callApi(int serviceCode) {
        // When offline, nothing is sent and no message is shown.
        if (Utils.isOnline(getActivity())) {
            Utils.showProgress(getActivity());

            if (serviceCode == 1) {
                newsFeedCommentListApi = new NewsFeedCommentListApi(getActivity(), this);
                newsFeedCommentListApi.execute();
            } else if (serviceCode == 2) {
                commentNewsApi = new CommentNewsApi(getActivity(), this);
                commentNewsApi.execute(etComment.getText().toString().trim());
            } else if (serviceCode == 3) {
                removeNewsCommentApi = new RemoveNewsCommentApi(getActivity(), this);
                // Takes no arguments here; the comment menu saves the chosen comment's id under
                // PREF_COMMENT_ID just before this runs.
                removeNewsCommentApi.execute();
            } else if (serviceCode == 4) {
                UpdatePostClickedApi updatePostClicked = new UpdatePostClickedApi(getActivity(), this);
                // Reports the post using the type "news" and the news id held in preferences.
                updatePostClicked.execute("news", Pref.getStringValue(getActivity(), Const.PREF_NEWS_ID, ""));
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; a second unbind throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping the title works like the back arrow.
            case R.id.txtTitle:
            case R.id.imgBack:
                getFragmentManager().popBackStack();
                break;

            case R.id.imgMore:
                // The menu icon's tag holds the comment's position in the loaded list, for example
                // tag "2" selects commentArraylist.get(2).
                int post = Integer.parseInt(view.getTag().toString());
                // The selected comment's id goes to preferences before the menu opens; neither the
                // edit screen nor the delete call is given the id directly.
                Pref.setStringValue(getActivity(), Const.PREF_COMMENT_ID, newsFeedCommentListApi.newsFeedBean.commentArraylist.get(post).commentId);

                final BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
                dialog.setContentView(R.layout.fragment_bottom_sheet_dialog);
                LinearLayout llEdit = dialog.findViewById(R.id.llEdit);
                LinearLayout llDelete = dialog.findViewById(R.id.llDelete);

                llEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the edit screen with an empty intent; when it closes, onResume
                        // reloads the list.
                        Intent it = new Intent(getActivity(), EditCommentActivity.class);
                        startActivity(it);
                        dialog.dismiss();
                    }
                });

                llDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        callApi(3);
                        dialog.dismiss();
                    }
                });

                dialog.show();
                break;
        }
    }

    @Override
    public void onResponse(String serviceCode, Const.API_RESULT api_result, Object object) {
        // Progress is dismissed for every response, whatever the service or result.
        Utils.dismissProgress();

        // Each branch needs SUCCESS and an Integer result of 1; any other outcome only dismisses
        // the progress.
        if (serviceCode == Const.GET_SINGLE_NEWS && api_result == Const.API_RESULT.SUCCESS && ((int) object) == 1) {
            // A successful load with no bean means the post is gone; the dialog cannot be
            // cancelled, and its only button pops back.
            if (newsFeedCommentListApi.newsFeedBean == null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                builder.setMessage(getString(R.string.message_is_delete))
                        .setCancelable(false)
                        .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                getFragmentManager().popBackStack();
                            }
                        });

                AlertDialog alert = builder.create();
                alert.show();
                return;
            }

            // Both title views get the post title.
            txtTitle.setText(newsFeedCommentListApi.newsFeedBean.title);
            txtChurchTitle.setText(newsFeedCommentListApi.newsFeedBean.title);
            txtDate.setText(Utils.parseDate(newsFeedCommentListApi.newsFeedBean.postCreatedDate) + "");
            txtDesc.setText(newsFeedCommentListApi.newsFeedBean.Description);

            Picasso.get().load(newsFeedCommentListApi.newsFeedBean.image).transform(Utils.setDetailPictureSize()).into(imgChurch);

            Utils.print("SIZE : " + newsFeedCommentListApi.newsFeedBean.commentArraylist.size());
            // A new adapter is built on every load, so each reload replaces the whole list.
            newsFeedCommentAdapter = new NewsFeedCommentAdapter(getActivity(), this);
            newsFeedCommentAdapter.addData(newsFeedCommentListApi.newsFeedBean.commentArraylist, true);
            rcylNewsFeedComment.setAdapter(newsFeedCommentAdapter);

            // Runs after every successful load, including the reloads that follow posting or
            // deleting a comment.
            callApi(4);

        } else if (serviceCode == Const.COMMENT_ON_NEWS && api_result == Const.API_RESULT.SUCCESS && ((int) object) == 1) {
            // Clears the input, then reloads so the new comment appears.
            etComment.setText("");
            callApi(1);

        } else if (serviceCode == Const.REMOVE_NEWS_COMMENT && api_result == Const.API_RESULT.SUCCESS && ((int) object) == 1) {
            // Reloads so the deleted comment drops out of the list.
            callApi(1);

        }
    }
}
