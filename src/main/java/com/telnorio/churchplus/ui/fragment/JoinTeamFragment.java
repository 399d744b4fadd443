/*
 * Shows one church team's title and description together with a join button whose label and
 * enabled state come only from the stored "participant" value. Views are bound, the button state
 * is set from that value, and then the team is fetched if online; the reply only fills the two
 * texts. Tapping join opens the application form for request 600, and an OK result marks the user
 * as waiting without asking the server again.
 */
package com.telnorio.churchplus.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.api.GetSingleChurchTeamApi;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.ui.JoinTeamActivity;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * Shows the team stored under PREF_TEAM_ID. A user who is not yet in it (Pref "participant" is
 * neither "1", a member, nor "0", waiting for the leader) applies through JoinTeamActivity.
 */
public class JoinTeamFragment extends Fragment implements ResponseListener {
    @BindView(R.id.txtTeamTitle)
    TextView txtTeamTitle;
    @BindView(R.id.txtDescription)
    TextView txtDescription;
    @BindView(R.id.txtJoin)
    TextView txtJoin;
    Unbinder unbinder;
    /**
     * Kept so onResponse can read the parsed getChurchTeamBean.
     */
    GetSingleChurchTeamApi getSingleChurchTeamApi;

    public static Fragment newInstance() {
        return new JoinTeamFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_join_team, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Set before the request, so the button is right even when offline or when the fetch
        // fails.
        setJoinStatus();
        if (Utils.isOnline(getActivity())) {
            Utils.showProgress(getActivity());
            getSingleChurchTeamApi = new GetSingleChurchTeamApi(getActivity(), this);
            getSingleChurchTeamApi.execute();
        }
        return rootView;
    }

    void setJoinStatus() {
        String participant = Pref.getStringValue(getActivity(), "participant", "");
        // "1" gives joined, "0" gives applied, and any other value, the default "" included, gives
        // join; only that last case leaves the button enabled.
        txtJoin.setText(participant.equals("1") ? R.string.joined : participant.equals("0") ? R.string.applied : R.string.join);
        txtJoin.setEnabled(!participant.equals("1") && !participant.equals("0"));
    }

    @OnClick({R.id.imgBack, R.id.txtJoin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                getFragmentManager().popBackStack();
                break;
            case R.id.txtJoin:
                // The form gets the title currently shown; before the reply arrives, that is
                // whatever text the layout holds.
                startActivityForResult(new Intent(getActivity(), JoinTeamActivity.class).putExtra("Title", txtTeamTitle.getText().toString()), 600);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The form returns RESULT_OK once the request is sent; the leader still has to accept it.
        if (requestCode == 600 && resultCode == Activity.RESULT_OK) {
            // Storing "0" here shows applied and disables the button at once.
            Pref.setStringValue(getActivity(), "participant", "0");
            setJoinStatus();
        }
    }

    @Override
    public void onResponse(String tag, Const.API_RESULT result, Object data) {
        Utils.dismissProgress();
        if (tag == Const.GET_SINGLE_CHURCH_TEAM && result == Const.API_RESULT.SUCCESS) {
            // Both texts are unescaped from Java escapes, so a received backslash-n pair becomes a
            // real line break.
            txtTeamTitle.setText(StringEscapeUtils.unescapeJava(getSingleChurchTeamApi.getChurchTeamBean.title));
            txtDescription.setText(StringEscapeUtils.unescapeJava(getSingleChurchTeamApi.getChurchTeamBean.description));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null.
        unbinder.unbind();
    }
}
