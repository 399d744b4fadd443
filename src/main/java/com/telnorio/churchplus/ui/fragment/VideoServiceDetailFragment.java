/*
 * Shows one video service. Each resume reloads it, then fills in the title, an expandable list, a
 * header thumbnail with a play button, and a footer list of comments. The list holds the
 * introduction, the related Bible passages and, for links that are not YouTube, a video-link
 * group. Every request starts in callApi with an index code and returns to onResponse, which
 * always dismisses the progress dialog. A successful load also records a click, and posting or
 * removing a comment triggers a reload. The loaded bean lives on the current
 * videoServiceSingleApi, which each reload replaces, and all click handlers read it from there.
 */
package com.telnorio.churchplus.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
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
import com.telnorio.churchplus.adapter.ExpandActivityDetailAdapter;
import com.telnorio.churchplus.adapter.VideoServiceCommentListAdapter;
import com.telnorio.churchplus.api.UpdatePostClickedApi;
import com.telnorio.churchplus.api.VideoServiceCommentApi;
import com.telnorio.churchplus.api.VideoServiceRemoveCommentApi;
import com.telnorio.churchplus.api.VideoServiceSingleApi;
import com.telnorio.churchplus.bean.ExpandChildBean;
import com.telnorio.churchplus.bean.ExpandHeaderBean;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.ui.EditVideoServiceCommentActivity;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * Serves as the response listener for every request it starts, and as the click listener given to
 * the comment adapter, whose more button is handled in onClick.
 */
public class VideoServiceDetailFragment extends Fragment implements ResponseListener, View.OnClickListener {

    /**
     * Inflated in onCreateView and attached to expandList: the header holds the thumbnail, the
     * play button and the progress bar, and the footer holds the comment list.
     */
    View header = null, foooter = null;
    ImageView imgPlaceHolder;
    ImageView imgVideoPlay;
    ProgressBar progress;
    /**
     * Null until the first successful load, which is why the group click listener checks it. It is
     * rebuilt on each load in the order introduction, related Bible, then the optional video link.
     */
    ArrayList<ExpandHeaderBean> listHeader = null;
    RecyclerView rcylComments;
    Unbinder unbinder;
    @BindView(R.id.txtVideoTitle)
    TextView txtVideoTitle;
    @BindView(R.id.rlNewsFeed)
    CardView rlNewsFeed;
    @BindView(R.id.expandList)
    ExpandableListView expandList;
    @BindView(R.id.etComment)
    EditText etComment;
    @BindView(R.id.llComment)
    LinearLayout llComment;
    @BindView(R.id.imgBack)
    ImageView imgBack;

    /**
     * A new instance is created by every load in callApi, so its videoBean belongs to whichever
     * request started last, and onResponse and the click handlers all read it.
     */
    VideoServiceSingleApi videoServiceSingleApi;
    VideoServiceCommentApi videoServiceCommentApi;
    ExpandActivityDetailAdapter expandActivityDetailAdapter;
    VideoServiceCommentListAdapter videoServiceCommentListAdapter;
    VideoServiceRemoveCommentApi videoServiceRemoveCommentApi;
    /**
     * Static, so the value from the latest newInstance call applies to any instance when its view
     * is created; it decides whether signed-in users see the comment box.
     */
    static boolean vhasbind;

    public VideoServiceDetailFragment() {

    }

    /**
     * The flag goes into the static field rather than into fragment arguments.
     */
    public static Fragment newInstance(boolean hasbind) {
        VideoServiceDetailFragment fragment = new VideoServiceDetailFragment();
        vhasbind=hasbind;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_service_detail, container, false);
        // Binding must come first, because every @BindView field used below is null until this
        // returns; the unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        txtVideoTitle.setText("");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            expandList.setNestedScrollingEnabled(true);
        } else {
            CoordinatorLayout.LayoutParams expandListLayoutParams = (CoordinatorLayout.LayoutParams) expandList.getLayoutParams();
            expandList.setLayoutParams(expandListLayoutParams);
        }

         // The comment box is hidden for guests with no stored user ID, and signed-in users see it
         // only when vhasbind is true.
         if (Pref.getStringValue(getActivity(), Const.PREF_USER_ID, "").isEmpty()) {
            llComment.setVisibility(View.GONE);

        } else {
            if(vhasbind) {
                llComment.setVisibility(View.VISIBLE);
            }else{
                llComment.setVisibility(View.GONE);
            }
        }

        etComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // A signed-in user with no stored member name gets an alert instead of a post, and
                // the key event is not consumed.
                if (!StringEscapeUtils.unescapeJava(Pref.getStringValue(getActivity(), Const.PREF_USER_NAME, "")).equals("")) {
                    // Search, Done, or a key-down Enter each count as submit; event can be null
                    // for IME actions, so it is checked before being read.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE ||
                            event != null &&
                                    event.getAction() == KeyEvent.ACTION_DOWN &&
                                    event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {

                        Utils.hideKeyBoardFromView(getActivity());

                        // Empty input is swallowed: the action still returns true but no request
                        // is sent.
                        if (etComment.getText().toString().length() > 0) {
                            callApi(2);
                        }

                        return true;
                    }
                    return false;
                } else {
                    Utils.hideKeyBoardFromView(getActivity());
                    Utils.alertMessage(getActivity(), getString(R.string.alert_not_have_member_name));
                    return false;
                }
            }
        });

        // Header and footer are attached here, before onResponse sets an adapter, because older
        // ListView versions reject header views added after setAdapter.
        header = inflater.inflate(R.layout.header_video_service_detail_fragment, null);
        imgPlaceHolder = header.findViewById(R.id.imgPlaceHolder);
        imgVideoPlay = header.findViewById(R.id.imgVideoPlay);
        progress = header.findViewById(R.id.progress);
        expandList.addHeaderView(header);

        foooter = inflater.inflate(R.layout.footer_video_service_detail_fragment, null);
        rcylComments = foooter.findViewById(R.id.rcylComments);
        rcylComments.setHasFixedSize(true);
        // The comment list scrolls vertically inside the list's footer.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rcylComments.setLayoutManager(layoutManager);
        expandList.addFooterView(foooter);

        expandList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition,
                                        long id) {

                // Group 1 is the related Bible group. When it has no passages, only a toast is
                // shown, and the list still toggles because this listener returns false.
                if (listHeader != null && groupPosition == 1 && listHeader.get(groupPosition).arrayListChild.size() == 0) {
                    Toast.makeText(getActivity(), getString(R.string.there_is_no_related_bible_available), Toast.LENGTH_SHORT).show();
                }

                // Matched by title, since the video link group exists only for non-YouTube videos
                // and has no fixed position. The groups stay shown while a reload fails, when the
                // new request holds no video.
                if (listHeader != null && listHeader.get(groupPosition).title.equals(getString(R.string.video_link)) && videoServiceSingleApi.videoBean != null && videoServiceSingleApi.videoBean.video != null && videoServiceSingleApi.videoBean.video.length() > 0) {

                    String url = videoServiceSingleApi.videoBean.video;
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(i);
                }

                // Returning false leaves expanding and collapsing to the list's default handling.
                return false;
            }
        });

        expandList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                        int childPosition, long id) {

                // Child positions in group 1 match arrayListBooks indexes, because onResponse
                // builds that group's children from the books in the same order.
                if (groupPosition == 1 && videoServiceSingleApi.videoBean != null) {
                    // Stores the chosen book's Chinese name in preferences before the Bible screen
                    // opens.
                    Pref.setStringValue(getActivity(), Const.PREF_BOOK_NAME_CHINESE, videoServiceSingleApi.videoBean.arrayListBooks.get(childPosition).book_name_cn);
                    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                    String chapter=videoServiceSingleApi.videoBean.arrayListBooks.get(childPosition).chapter;

                    // An entry with no chapter opens chapter 1.
                    if(chapter.equals("")){
                     chapter="1";
                    }

                    // Replaces the activity's flContainer with the Bible screen for this passage
                    // and passes it the activity's search field and chat layout. The back stack
                    // entry lets Back return here, which resumes this fragment and reloads it.
                    ft.replace(R.id.flContainer, BibleMenuFragment.newInstance("Sunday", videoServiceSingleApi.videoBean.title, (EditText) getActivity().findViewById(R.id.etSearch), (RelativeLayout) getActivity().findViewById(R.id.rlChat), videoServiceSingleApi.videoBean.arrayListBooks.get(childPosition).book_code, chapter, videoServiceSingleApi.videoBean.arrayListBooks.get(childPosition).book_name_cn));
                    ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    ft.addToBackStack(null);
                    ft.commit();
                }

                return false;
            }
        });

        imgVideoPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Does nothing when there is no video URL, or while each resume's new request
                // holds none because its reload has not succeeded.
                if (videoServiceSingleApi.videoBean != null && videoServiceSingleApi.videoBean.video != null && videoServiceSingleApi.videoBean.video.length() > 0) {
                    String url = videoServiceSingleApi.videoBean.video;
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(i);
                }

            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from the edit-comment screen or the Bible screen
        // fetches the item and its comments again.
        callApi(1);
    }

    /**
     * Index codes: 1 loads the video, 2 posts the typed comment, 3 sends the remove request with
     * no argument, and 4 records a click with "tutorial_video" and the stored tutorial ID. Other
     * values do nothing. When offline, nothing is sent and no message is shown.
     */
    private void callApi(int index) {

        if (Utils.isOnline(getActivity())) {
            // Shown once per request and dismissed at the top of onResponse, including for the
            // click record that follows each load.
            Utils.showProgress(getActivity());

            if (index == 1) {
                videoServiceSingleApi = new VideoServiceSingleApi(getActivity(), this);
                videoServiceSingleApi.execute();

            } else if (index == 2) {
                videoServiceCommentApi = new VideoServiceCommentApi(getActivity(), this);
                // The comment is trimmed, then Java-escaped; this matches how the member-name
                // check above unescapes the stored name.
                videoServiceCommentApi.execute(StringEscapeUtils.escapeJava(etComment.getText().toString().trim()));

            }else if (index == 3) {
                videoServiceRemoveCommentApi = new VideoServiceRemoveCommentApi(getActivity(), this);
                videoServiceRemoveCommentApi.execute();
            }  else if (index == 4) {

                UpdatePostClickedApi updatePostClickedApi = new UpdatePostClickedApi(getActivity(), this);
                updatePostClickedApi.execute("tutorial_video", Pref.getStringValue(getActivity(), Const.PREF_VIDEO_SERVICE_TUTORIAL_ID, ""));
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; the unbinder throws if it is called a second time.
        unbinder.unbind();
    }

    /**
     * Both the back image and the title leave the screen by popping the back stack.
     */
    @OnClick({R.id.imgBack, R.id.txtVideoTitle})
    public void onViewClicked() {

        getFragmentManager().popBackStack();
    }

    @Override
    public void onResponse(String apiName, Const.API_RESULT result, Object response) {

        // Runs for every result, including failures and the click-record response that this method
        // otherwise ignores.
        Utils.dismissProgress();

        // A load counts only when the result is SUCCESS and the response is the integer 1; any
        // other result leaves the screen as it was.
        if (apiName == Const.SINGLE_VIDEO_SERVICE && result == Const.API_RESULT.SUCCESS
                && (int) response == 1) {

            // A successful response without a bean means the item is gone, so a non-cancelable
            // alert is shown whose confirm button leaves the screen.
            if (videoServiceSingleApi.videoBean == null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage(getString(R.string.article_is_delete)).setCancelable(false)
                        .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                getFragmentManager().popBackStack();
                            }
                        });

                AlertDialog alert = builder.create();
                alert.show();
                return;
            }

            txtVideoTitle.setText(videoServiceSingleApi.videoBean.title + "");

            ArrayList<String> toBeStored = new ArrayList<>();
            toBeStored.add(getString(R.string.video_introduction));
            toBeStored.add(getString(R.string.related_bible));
            // The video-link group is added only for a nonempty URL that contains neither
            // "youtube" nor "youtu". Any URL containing "youtube" also contains "youtu", so the
            // second test decides.
            if (videoServiceSingleApi.videoBean.video != null && videoServiceSingleApi.videoBean.video.length() > 0 && !videoServiceSingleApi.videoBean.video.contains("youtube") && !videoServiceSingleApi.videoBean.video.contains("youtu")) {
                toBeStored.add(getString(R.string.video_link));
            }
            listHeader = new ArrayList<>();

            for (int i = 0; i < toBeStored.size(); i++) {
                ExpandHeaderBean e = new ExpandHeaderBean();
                e.title = toBeStored.get(i).toString();

                // Group 0 gets exactly one child, the intro text. Group 1 gets one child per book
                // entry, and the video-link group gets none.
                if (i == 0) {
                    ExpandChildBean c = new ExpandChildBean();
                    c.childTitle = videoServiceSingleApi.videoBean.video_intro;
                    e.arrayListChild.add(c);
                } else if (i == 1) {
                    for (int j = 0; j < videoServiceSingleApi.videoBean.arrayListBooks.size(); j++) {
                        ExpandChildBean c = new ExpandChildBean();
                        // Label rules: with chapter "3" and verse "16", the label is name + " 3" +
                        // ch + " 16" + verse. With chapter "3" and an empty verse, it is name + "
                        // 3" + ch. With both empty, it is the name alone.
                        c.childTitle = videoServiceSingleApi.videoBean.arrayListBooks.get(j).chapter.equals("") && videoServiceSingleApi.videoBean.arrayListBooks.get(j).verse.equals("") ? videoServiceSingleApi.videoBean.arrayListBooks.get(j).book_name_cn :
                                videoServiceSingleApi.videoBean.arrayListBooks.get(j).verse.equals("") ? videoServiceSingleApi.videoBean.arrayListBooks.get(j).book_name_cn + " " + videoServiceSingleApi.videoBean.arrayListBooks.get(j).chapter + getString(R.string.ch) :
                                        videoServiceSingleApi.videoBean.arrayListBooks.get(j).book_name_cn + " " + videoServiceSingleApi.videoBean.arrayListBooks.get(j).chapter + getString(R.string.ch) + " " + videoServiceSingleApi.videoBean.arrayListBooks.get(j).verse + getString(R.string.verse);
                        e.arrayListChild.add(c);
                    }
                }
                listHeader.add(e);
            }

            expandActivityDetailAdapter = new ExpandActivityDetailAdapter(getActivity(), "VideoServiceDetailFragment");
            expandActivityDetailAdapter.addData(listHeader, true);
            // A new adapter is created on each load, which resets any groups the user had
            // expanded.
            expandList.setAdapter(expandActivityDetailAdapter);
            // Called after the adapter is set on every load, so the expand indicator sits near the
            // right edge at the current screen width.
            setGroupIndicatorToRight();

            // Computed even for empty URLs or ones that are not YouTube; only the YouTube branch
            // uses the result.
            String videoId = Utils.getYoutubeVideoIdFromUrl(videoServiceSingleApi.videoBean.video);
            Utils.print("videoId==================" + videoId);

            // With no video, the bean's own image is shown, and the play button is hidden but
            // keeps its space.
            if (videoServiceSingleApi.videoBean.video == null || videoServiceSingleApi.videoBean.video.length() == 0) {
                Picasso.get().load(videoServiceSingleApi.videoBean.image).into(imgPlaceHolder);
                progress.setVisibility(View.GONE);
                imgVideoPlay.setVisibility(View.INVISIBLE);
            } else {

                if (videoServiceSingleApi.videoBean.video != null && videoServiceSingleApi.videoBean.video.length() > 0) {

                    if (videoServiceSingleApi.videoBean.video.contains("youtube") || videoServiceSingleApi.videoBean.video.contains("youtu")) {
                        // YouTube thumbnail for the extracted ID. The spinner is hidden whether
                        // the load succeeds or fails, and the play button stays as laid out.
                        Picasso.get().load("http://img.youtube.com/vi/" + videoId + "/0.jpg").into(imgPlaceHolder, new Callback() {
                            @Override
                            public void onSuccess() {
                                progress.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError(Exception e) {
                                progress.setVisibility(View.GONE);

                            }
                        });
                    } else {
                        // Links that are not YouTube get a fixed placeholder image and no play
                        // button, so they open only from the video-link group.
                        progress.setVisibility(View.GONE);
                        imgVideoPlay.setVisibility(View.INVISIBLE);
                        Picasso.get().load("https://www.media-host.example/app-server-dev/public/front/img/color/videotutorial.jpg").into(imgPlaceHolder);
                    }

                } else {
                    progress.setVisibility(View.GONE);
                }
            }

            // Passes this fragment as the adapter's click listener, which routes taps to onClick
            // below.
            videoServiceCommentListAdapter = new VideoServiceCommentListAdapter(getActivity(), this);
            videoServiceCommentListAdapter.addData(videoServiceSingleApi.videoBean.arrayListComment, true);
            rcylComments.setAdapter(videoServiceCommentListAdapter);

            // Records the click after each successful load; its response only dismisses the
            // progress dialog again.
            callApi(4);
        } else if (apiName == Const.COMMENT_VIDEO_SERVICE && result == Const.API_RESULT.SUCCESS
                && (int) response == 1) {
            // Clears the box, then reloads the item to refresh the comment list.
            etComment.setText("");
            callApi(1);
        } else if (apiName == Const.SINGLE_REMOVE_COMMENT_VIDEO_SERVICE && result == Const.API_RESULT.SUCCESS
                && (int) response == 1) {

            // Reloads the item so the comment list reflects the removal.
            callApi(1);

        }
    }

    /**
     * Example: a width of 1080 at density 3 gives bounds from 1080 - 105 = 975 to 1080 - 15 =
     * 1065.
     */
    private void setGroupIndicatorToRight() {
        /* Get the screen width */
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        expandList.setIndicatorBounds(width - getDipsFromPixel(35), width - getDipsFromPixel(5));
    }

    /**
     * Multiplies by the density and adds 0.5 before truncating, so the result is rounded to the
     * nearest integer. For example, 35 at density 1.5 gives 52.5 + 0.5 = 53.
     */
    public int getDipsFromPixel(float pixels) {
        // Get the screen's density scale
        final float scale = getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        return (int) (pixels * scale + 0.5f);
    }

    @Override
    public void onClick(View v) {
        // Only the more button on a comment row is handled here.
        if (v.getId() == R.id.imgMore) {
            // The view's tag is read as an integer index into the loaded comment list.
            int position = Integer.parseInt(v.getTag().toString());
            // The comment ID goes into preferences because neither the edit intent nor the remove
            // request carries it.
            Pref.setStringValue(getActivity(), Const.PREF_COMMENT_ID, videoServiceSingleApi.videoBean.arrayListComment.get(position).comment_id);

            final BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
            dialog.setContentView(R.layout.fragment_bottom_sheet_dialog);
            LinearLayout llEdit = dialog.findViewById(R.id.llEdit);
            LinearLayout llDelete = dialog.findViewById(R.id.llDelete);

            llEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(getActivity(), EditVideoServiceCommentActivity.class);
                    startActivity(i);
                    dialog.dismiss();
                }
            });
            // Delete asks for confirmation first. Remove sends index 3, whose success reloads the
            // item, and Cancel only closes the alert.
            llDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage(R.string.Alert_remove_comments).setCancelable(false)
                            .setPositiveButton(getString(R.string.remove), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    callApi(3);
                                }
                            }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss(); // dialog box will be dismissed
                        }
                    });
                    AlertDialog alert = builder.create();
                    alert.show();
                    // The bottom sheet closes at once, while the confirmation alert stays open.
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }
}
