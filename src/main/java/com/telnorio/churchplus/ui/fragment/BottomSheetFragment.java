/*
 * Bottom sheet that offers edit and delete actions for a news comment. Edit opens
 * EditCommentActivity. Delete sends a remove-comment request when the device is online, and the
 * sheet closes itself only after a success response with status 1.
 */
package com.telnorio.churchplus.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.telnorio.churchplus.R;
import com.telnorio.churchplus.api.RemoveNewsCommentApi;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.ui.EditCommentActivity;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Utils;

/**
 * This is Use for Show Dialog
 */

public class BottomSheetFragment extends BottomSheetDialogFragment implements ResponseListener {

    @BindView(R.id.llEdit)
    LinearLayout llEdit;
    @BindView(R.id.llDelete)
    LinearLayout llDelete;
    Unbinder unbinder;
    /**
     * Holds the latest delete request and is replaced on each delete tap.
     */
    RemoveNewsCommentApi removeNewsCommentApi;

    /**
     * Takes no arguments, and no comment id is handed over here; RemoveNewsCommentApi receives
     * only the activity and this listener.
     */
    public static BottomSheetDialogFragment newInstance() {
        return new BottomSheetFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_bottom_sheet_dialog, container, false);
        this.unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.unbinder.unbind();
    }

    @OnClick({R.id.llEdit, R.id.llDelete})
    public void onViewClicked(View view) {
        // Both rows share this handler, and the clicked view's id picks the action.
        switch (view.getId()) {
            case R.id.llDelete:
                callApi(1);
                return;
            case R.id.llEdit:
                // Editing leaves the sheet open; only a successful delete dismisses it.
                startActivity(new Intent(getActivity(), EditCommentActivity.class));
                return;
            default:
                return;
        }
    }
    //call api for remove news comment
    private void callApi(int i) {
        // When offline, nothing is sent and no progress is shown, so the tap has no visible
        // effect.
        if (Utils.isOnline(getActivity())) {
            Utils.showProgress(getActivity());
            if (i == 1) {
                removeNewsCommentApi = new RemoveNewsCommentApi(getActivity(), this);
                removeNewsCommentApi.execute();
            }
        }
    }

    @Override
    public void onResponse(String requestCode, Const.API_RESULT result, Object data) {
        // Progress is dismissed on every response; on failure the sheet stays open so the user can
        // try again.
        Utils.dismissProgress();
        if (requestCode == Const.REMOVE_NEWS_COMMENT && result == Const.API_RESULT.SUCCESS && (Integer) data == 1) {
            dismiss();
        }
    }
}
