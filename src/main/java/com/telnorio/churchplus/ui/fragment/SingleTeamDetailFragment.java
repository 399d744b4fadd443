/*
 * Shows one team's posts as an endlessly scrolling list and lets the user open, add, edit, close
 * or delete them. onCreateView binds the views and requests page 1, the scroll listener requests
 * later pages, and onResponse either builds a fresh adapter or appends to the existing one, then
 * advances pageNo. Item taps and bottom-sheet actions first store the tapped post's id in
 * preferences, which the removal request reads. Results from the add, edit and close screens, and
 * a successful removal, reset paging and reload from page 1.
 */
package com.telnorio.churchplus.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telnorio.churchplus.R;
import com.telnorio.churchplus.adapter.SingleTeamDetailAdapter;
import com.telnorio.churchplus.api.GetTeamPostApi;
import com.telnorio.churchplus.api.RemoveTeamPostApi;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.ui.AddPostOrPreyEventActivity;
import com.telnorio.churchplus.ui.ClosePreyEventActivity;
import com.telnorio.churchplus.ui.EditPostPreyEventActivity;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

public class SingleTeamDetailFragment extends Fragment implements View.OnClickListener, ResponseListener {

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, which nulls every
     * bound view field.
     */
    Unbinder unbinder;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.txtTeamTitle)
    TextView txtTeamTitle;
    @BindView(R.id.cvAddTeam)
    CardView cvAddTeam;

    @BindView(R.id.rcylSingleTeam)
    RecyclerView rcylSingleTeam;
    @BindView(R.id.imgAdd)
    ImageView imgAdd;
    @BindView(R.id.txtAddPostOrPrey)
    TextView txtAddPostOrPrey;
    @BindView(R.id.llAddPostOrPreyEvent)
    LinearLayout llAddPostOrPreyEvent;

    /**
     * Kept as a field because onResponse reads teamPostBeanArrayList from the latest request after
     * it completes; each page request replaces it.
     */
    GetTeamPostApi getTeamPostApi;
    RemoveTeamPostApi removeTeamPostApi;

    String title;
    String churchname;
    /**
     * Scratch values written by the scroll listener on each downward scroll.
     */
    int visibleItemCount;
    int firstVisibleItem;
    int totalItemCount;
    /**
     * True while more pages may exist. It becomes false on an empty page or a failure with status
     * 0, and true again after any non-empty page.
     */
    private boolean loadingMore = true;
    /**
     * Set while a scroll-triggered page request is in flight, so further scroll events do not
     * start a second one.
     */
    private boolean isCallApi = false;
    /**
     * The next page to request. It starts at 1 and grows by one after each non-empty page.
     */
    private int pageNo;
    LinearLayoutManager layoutManager;
    private int itemPosition = -1;
    /**
     * Null until the first non-empty page arrives. A reload nulls it so the next result replaces
     * the list instead of appending to it.
     */
    SingleTeamDetailAdapter singleTeamDetailAdapter;
    /**
     * A view passed in by the caller, outside this fragment's own layout; onCreateView writes the
     * church name into it.
     */
    TextView txtChurchName;

    /**
     * The values are only stored here; they reach the views in onCreateView, once the layout
     * exists.
     */
    public SingleTeamDetailFragment(String title, String churchname, TextView txtChurchName) {
        this.title = title;
        this.churchname = churchname;
        this.txtChurchName=txtChurchName;
    }

    public static Fragment newInstance(String title, String churchname, TextView txtChurchName) {

        return new SingleTeamDetailFragment(title, churchname, txtChurchName);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_single_team_detail, container, false);
        // Binding must happen before any bound field is touched below, or those fields are still
        // null.
        unbinder = ButterKnife.bind(this, view);

        rcylSingleTeam.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        rcylSingleTeam.setLayoutManager(layoutManager);
        txtTeamTitle.setText(title);
        txtChurchName.setText(churchname);
        // Paging starts from the first page for each new view.
        pageNo = 1;
        callApi(1);

        rcylSingleTeam.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only downward scrolls (dy > 0) can trigger a load; upward scrolls and layout
                // passes with dy == 0 are ignored.
                if (dy > 0) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                    // The next page loads when the last visible row is within two of the end. For
                    // example, with 5 rows visible, the first at 14 and 20 in total: 5 + 14 = 19
                    // >= 18, so a load starts.
                    if (visibleItemCount + firstVisibleItem >= totalItemCount - 2) {
                        // A load starts only if more pages may exist and none is already in
                        // flight.
                        if (loadingMore && !isCallApi) {
                            isCallApi = true;
                            callApi(1);
                        }
                    }
                }
            }
        });

        return view;
    }


    /**
     * Type 1 fetches page pageNo of team posts. Type 2 removes the post whose id was stored in
     * preferences before the call. When offline no request is made and no progress is shown, and
     * isCallApi is cleared so a later scroll can try again.
     */
    private void callApi(int type) {
        // The progress indicator shown here is dismissed in onResponse, whatever the result.
        if (Utils.isOnline(getActivity())) {
            Utils.showProgress(getActivity());
            if (type == 1) {
                getTeamPostApi = new GetTeamPostApi(getActivity(), this);
                getTeamPostApi.fromTeam = true;
                getTeamPostApi.execute(pageNo);
            } else if (type == 2) {
                removeTeamPostApi = new RemoveTeamPostApi(getActivity(), this);
                removeTeamPostApi.execute();
            }
        } else {
            isCallApi = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and the click listeners set by the binding class.
        unbinder.unbind();
    }

    /**
     * Tapping the title or back arrow pops the back stack. The add row opens the add screen with
     * request code 700, which onActivityResult handles.
     */
    @OnClick({R.id.txtTeamTitle, R.id.imgBack, R.id.llAddPostOrPreyEvent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txtTeamTitle:
                getFragmentManager().popBackStack();
                break;
            case R.id.imgBack:
                getFragmentManager().popBackStack();
                break;
            case R.id.llAddPostOrPreyEvent:
                startActivityForResult(new Intent(getActivity(), AddPostOrPreyEventActivity.class), 700);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The add screen (700) reloads only on RESULT_OK, while the edit screen (500) reloads on
        // any result.
        if (requestCode == 700 && resultCode == Activity.RESULT_OK) {
            reloadSingleTeamRecycleView();
        } else if (requestCode == 500) {
            reloadSingleTeamRecycleView();
        }
        // Result code 103 reloads for any request code, including the close-prayer screen started
        // with code 9.
        if (resultCode == 103) {
            reloadSingleTeamRecycleView();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txtPreying:
                // The view tag holds the item's adapter position as text; Integer.parseInt throws
                // if it is not numeric.
                int posPreying = Integer.parseInt(view.getTag().toString());
                // The post id is stored before navigating, so it is in preferences when the next
                // screen opens.
                Pref.setStringValue(getActivity(), Const.PREF_TEAM_POST_ID, singleTeamDetailAdapter.getData().get(posPreying).post_id);
                TeamPreyEventFragment.newInstance(singleTeamDetailAdapter.getData().get(posPreying).owner_id);
                // The team container is replaced and the transaction added to the back stack, so
                // Back returns to this list.
                FragmentTransaction fragmentTransactionInboxFragment = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransactionInboxFragment.replace(R.id.flContainerTeam, TeamPreyEventFragment.newInstance(singleTeamDetailAdapter.getData().get(posPreying).owner_id));
                fragmentTransactionInboxFragment.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                fragmentTransactionInboxFragment.addToBackStack(null);
                fragmentTransactionInboxFragment.commit();
                break;
            // Same handling as the txtPreying case above.
            case R.id.imgPrey:
                int posImgPrey = Integer.parseInt(view.getTag().toString());
                Pref.setStringValue(getActivity(), Const.PREF_TEAM_POST_ID, singleTeamDetailAdapter.getData().get(posImgPrey).post_id);
                TeamPreyEventFragment.newInstance(singleTeamDetailAdapter.getData().get(posImgPrey).owner_id);
                FragmentTransaction fragmentTransactionInboxFragment1 = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransactionInboxFragment1.replace(R.id.flContainerTeam, TeamPreyEventFragment.newInstance(singleTeamDetailAdapter.getData().get(posImgPrey).owner_id));
                fragmentTransactionInboxFragment1.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                fragmentTransactionInboxFragment1.addToBackStack(null);
                fragmentTransactionInboxFragment1.commit();
                break;
            case R.id.imgMore:
                int pos = Integer.parseInt(view.getTag().toString());
                // The id must be stored before setImgMoreOnClick, because a confirmed delete calls
                // callApi(2), which removes the post whose id is in preferences.
                Pref.setStringValue(getActivity(), Const.PREF_TEAM_POST_ID, singleTeamDetailAdapter.getData().get(pos).post_id);
                setImgMoreOnClick(pos);
                break;
            case R.id.rlMain:
                int postion = Integer.parseInt(view.getTag().toString());
                Pref.setStringValue(getActivity(), Const.PREF_TEAM_POST_ID, singleTeamDetailAdapter.getData().get(postion).post_id);
                // post_type picks the destination: "2" opens notification team details, "1" opens
                // post details with this team's title.
                if (singleTeamDetailAdapter.getData().get(postion).post_type.equals("2")) {
                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.flContainerTeam, NotificationTeamDetailsFragment.newInstance());
                    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                } else if (singleTeamDetailAdapter.getData().get(postion).post_type.equals("3")) {

                } else if (singleTeamDetailAdapter.getData().get(postion).post_type.equals("1")) {
                    SingleTeamPostDetailFragment.newInstance(title);
                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.flContainerTeam, SingleTeamPostDetailFragment.newInstance(title));
                    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                }


                break;
        }
    }

    @Override
    public void onResponse(final String apiType, Const.API_RESULT apiResult, final Object responseObj) {
        // Dismissed for every response, pairing with the showProgress call in callApi.
        Utils.dismissProgress();

        if (apiType == Const.GET_POST) {
            isCallApi = false;
        }
        // An empty page comes back as a failure with status 0, which ends paging.
        if (apiType == Const.GET_POST && apiResult == Const.API_RESULT.FAIL && (Integer) responseObj == 0) {
            loadingMore = false;
        }
        // A failure with any status other than 0 leaves loadingMore unchanged, so scrolling can
        // retry the same page.
        if (apiType == Const.GET_POST && apiResult == Const.API_RESULT.SUCCESS) {
            Integer status = (Integer) responseObj;
            // Only status 1 updates paging. isCallApi is cleared above for every result, so later
            // scroll loads can still run.
            if (status == 1) {
                // A non-empty page advances paging; an empty one stops it.
                if (getTeamPostApi.teamPostBeanArrayList != null && getTeamPostApi.teamPostBeanArrayList.size() > 0) {
                    // Later pages are appended to the existing adapter. Page 1, or any page after
                    // a reload has nulled the adapter, builds a new adapter and attaches it. For
                    // example, page 1 sets pageNo to 2, and the next scroll load appends page 2
                    // and sets pageNo to 3.
                    if (singleTeamDetailAdapter != null && pageNo != 1) {
                        singleTeamDetailAdapter.addData(getTeamPostApi.teamPostBeanArrayList, false);
                        singleTeamDetailAdapter.notifyDataSetChanged();
                    } else {
                        singleTeamDetailAdapter = new SingleTeamDetailAdapter(getActivity(), this);
                        singleTeamDetailAdapter.addData(getTeamPostApi.teamPostBeanArrayList, true);
                        rcylSingleTeam.setAdapter(singleTeamDetailAdapter);
                    }
                    pageNo++;
                    loadingMore = true;
                } else {
                    // The no-records alert appears only when the first page is empty; an empty
                    // later page ends paging without a message.
                    if (pageNo == 1) {
                        Utils.alertMessage(getActivity(), getString(R.string.no_record_found));
                    }
                    loadingMore = false;
                }
                isCallApi = false;
            }
        } else if (apiType == Const.REMOVE_TEAM_POST && apiResult == Const.API_RESULT.SUCCESS) {
            // After a removal the whole list is fetched again from page 1 rather than dropping one
            // row.
            reloadSingleTeamRecycleView();
        }
    }

    /**
     * Builds the options sheet for the item at pos. Types "1" and "2" share one layout with edit
     * and delete and differ only in the delete confirmation text. Every other type uses the prayer
     * layout, which adds a close action. Delete always asks for confirmation first, and only the
     * confirm button calls callApi(2).
     */
    void setImgMoreOnClick(int pos) {
        final BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        if (singleTeamDetailAdapter.getData().get(pos).post_type.equals("1")) {
            dialog.setContentView(R.layout.fragment_bottom_sheet_dialog);
            setEditOnClick(dialog);
            LinearLayout llDelete = dialog.findViewById(R.id.llDelete);
            llDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new AlertDialog.Builder(getActivity())
                            .setMessage(getActivity().getResources().getString(R.string.Alert_remove_post))
                            .setPositiveButton(getActivity().getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface dialog, int which) {
                                    callApi(2);
                                }
                            })
                            .setNegativeButton(getActivity().getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface dialog, int which) {

                                }
                            })
                            .show();
                    // The bottom sheet closes as soon as the confirmation appears; the removal
                    // happens only if the user confirms.
                    dialog.dismiss();
                }
            });
        } else if (singleTeamDetailAdapter.getData().get(pos).post_type.equals("2")) {
            dialog.setContentView(R.layout.fragment_bottom_sheet_dialog);
            setEditOnClick(dialog);
            LinearLayout llDelete = dialog.findViewById(R.id.llDelete);
            llDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new AlertDialog.Builder(getActivity())
                            .setMessage(getActivity().getResources().getString(R.string.Alert_remove_activity))
                            .setPositiveButton(getActivity().getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface dialog, int which) {
                                    callApi(2);
                                }
                            })
                            .setNegativeButton(getActivity().getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface dialog, int which) {

                                }
                            })
                            .show();
                    dialog.dismiss();
                }
            });
        } else {
            // Any other post_type, including unknown values, gets the prayer layout with its close
            // option.
            dialog.setContentView(R.layout.fragment_bottom_sheet_prey_dialog);
            setEditOnClick(dialog);
            LinearLayout llClosePreyEvent = dialog.findViewById(R.id.llClosePreyEvent);
            llClosePreyEvent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Request code 9 is not checked in onActivityResult, so this screen's result
                    // triggers a reload only when its result code is 103.
                    startActivityForResult(new Intent(getActivity(), ClosePreyEventActivity.class), 9);
                    dialog.dismiss();
                }
            });
            LinearLayout llDelete = dialog.findViewById(R.id.llDelete);
            llDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new AlertDialog.Builder(getActivity())
                            .setMessage(getActivity().getResources().getString(R.string.Alert_remove_pray))
                            .setPositiveButton(getActivity().getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface dialog, int which) {
                                    callApi(2);
                                }
                            })
                            .setNegativeButton(getActivity().getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface dialog, int which) {

                                }
                            })
                            .show();
                    dialog.dismiss();
                }
            });
        }
        dialog.show();
    }

    /**
     * Wires the edit row in either sheet layout. Both layouts must contain llEdit, because
     * findViewById returns null otherwise and setOnClickListener would throw.
     */
    void setEditOnClick(final BottomSheetDialog dialog) {
        LinearLayout llEdit = dialog.findViewById(R.id.llEdit);
        llEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentEdit = new Intent(getActivity(), EditPostPreyEventActivity.class);
                intentEdit.putExtra("isEditMode", true);
                // Code 500 reloads the list on return, whatever the result code.
                startActivityForResult(intentEdit, 500);
                dialog.dismiss();
            }
        });
    }

    /**
     * Resets paging and fetches page 1 again; also called from onActivityResult and after a
     * removal.
     */
    public void reloadSingleTeamRecycleView() {
        // With the adapter null, onResponse builds a new adapter, so the reloaded page replaces
        // the old rows instead of being appended to them.
        singleTeamDetailAdapter = null;
        pageNo = 1;
        callApi(1);
    }
}
