/*
 * Shows the detail page for one Sunday service and its comments. Each resume requests the service
 * again. When that succeeds, the page builds an expandable list of groups: speaker, content and
 * outline, an optional weekly paper PDF, an optional bulletin PDF, the related bible passages, and
 * a video link for non-YouTube videos. It also fills a header preview image and a footer comment
 * list. Group and child clicks turn a group index back into its meaning by repeating the PDF
 * presence checks used when the list was built, so the three places must stay in step. Every API
 * result returns through onResponse, and a successful post or removal of a comment triggers a
 * fresh reload.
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
import com.telnorio.churchplus.adapter.SundayServiceCommentListAdapter;
import com.telnorio.churchplus.api.CommentSundayServiceApi;
import com.telnorio.churchplus.api.SingleSundayServiceApi;
import com.telnorio.churchplus.api.SundayServiceRemoveCommentApi;
import com.telnorio.churchplus.api.UpdatePostClickedApi;
import com.telnorio.churchplus.bean.ExpandChildBean;
import com.telnorio.churchplus.bean.ExpandHeaderBean;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.ui.EditSundayServiceCommentActivity;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * Receives API results as a ResponseListener. It also passes itself to the comment adapter as a
 * View.OnClickListener, so each comment row's more button reports back to onClick here.
 */
public class SundayServiceDetailFragment extends Fragment implements ResponseListener, View.OnClickListener {
    /**
     * Holds the ButterKnife binding made in onCreateView, which is released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.txtActivityTitle)
    TextView txtActivityTitle;
    @BindView(R.id.etComment)
    EditText etComment;
    @BindView(R.id.expandList)
    ExpandableListView expandList;
    View header = null;
    /**
     * Chooses the container for pushed fragments: true replaces flContainer and false replaces
     * flContainerBible.
     */
    Boolean isFromChurch = true;
    ImageView imgPlaceHolder;
    ImageView imgVideoPlay;
    ProgressBar progress;
    /**
     * Footer view that holds the comment RecyclerView, added below the expandable list groups.
     */
    View foooter = null;
    RecyclerView rcylComments;
    /**
     * Stays null until the first successful load, so the group click handler skips its title-based
     * checks before then.
     */
    ArrayList<ExpandHeaderBean> listHeader = null;
    /**
     * A new instance replaces this on every callApi(1). The click handlers read its
     * sundayServiceBean, so they see the latest request's result, which is null until that request
     * loads.
     */
    SingleSundayServiceApi singleSundayServiceApi;
    @BindView(R.id.llComment)
    LinearLayout llComment;
    @BindView(R.id.rlNewsFeed)
    CardView rlNewsFeed;

    SundayServiceCommentListAdapter sundayServiceCommentListAdapter;

    CommentSundayServiceApi commentSundayServiceApi;
    ExpandActivityDetailAdapter expandActivityDetailAdapter;
    SundayServiceRemoveCommentApi sundayServiceRemoveCommentApi;
    /**
     * Static, so every instance shares the value set by the most recent newInstance call. It
     * decides whether a signed-in user sees the comment box.
     */
    static boolean shasbind;

    /**
     * Stores the flag in the static field instead of the fragment's arguments, so a later call
     * with a different value changes it for every existing instance too.
     */
    public static Fragment newInstance(boolean isbind) {
        SundayServiceDetailFragment sundayServiceDetailFragment = new SundayServiceDetailFragment();
        shasbind = isbind;
        return sundayServiceDetailFragment;
    }

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them.
     */
    public SundayServiceDetailFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sunday_service_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        // From API 21 the list takes part in nested scrolling inside its parent. On older versions
        // its layout params are cast to CoordinatorLayout params and set back unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            expandList.setNestedScrollingEnabled(true);
        } else {
            CoordinatorLayout.LayoutParams param = (CoordinatorLayout.LayoutParams) expandList.getLayoutParams();
            expandList.setLayoutParams(param);
        }
        // With no stored user id the comment box is always hidden. With an id, shasbind decides.
        if (Pref.getStringValue(getActivity(), Const.PREF_USER_ID, "").isEmpty()) {
            llComment.setVisibility(View.GONE);
        } else {
            if (shasbind) {
                llComment.setVisibility(View.VISIBLE);
            } else llComment.setVisibility(View.GONE);
        }

        // Posting needs a stored user name that is non-empty after Java unescaping. Only the
        // search action, the done action, or an Enter key-down counts as a submit. Returning true
        // consumes the action even when the text is empty, in which case only the keyboard is
        // hidden.
        etComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {

                if (!StringEscapeUtils.unescapeJava(Pref.getStringValue(getActivity(), Const.PREF_USER_NAME, "")).equals("")) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || (keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

                        Utils.hideKeyBoardFromView(getActivity());
                        if (etComment.getText().toString().length() > 0) {
                            callApi(2);
                        }

                        return true;
                    }
                } else {
                    // Without a member name, no comment is sent. The user sees an alert instead,
                    // and false lets the editor handle the action normally.
                    Utils.hideKeyBoardFromView(getActivity());
                    Utils.alertMessage(getActivity(), getString(R.string.alert_not_have_member_name));
                }
                return false;
            }
        });

        // The header is inflated without a parent because the list attaches it. Header and footer
        // are added here, before any adapter is set in onResponse, which older ListView versions
        // require.
        header = inflater.inflate(R.layout.header_sunday_service_detail_fragment, null);
        imgPlaceHolder = header.findViewById(R.id.imgPlaceHolder);
        imgVideoPlay = header.findViewById(R.id.imgVideoPlay);
        progress = header.findViewById(R.id.progress);


        expandList.addHeaderView(header);

        foooter = inflater.inflate(R.layout.footer_sunday_service_detail_fragment, null);
        rcylComments = foooter.findViewById(R.id.rcylComments);


        rcylComments.setHasFixedSize(true);

        // The comment list scrolls vertically. Its adapter is created and set only after the
        // service loads.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        rcylComments.setLayoutManager(mLayoutManager);

        expandList.addFooterView(foooter);


        // Every path returns false, so the list still expands or collapses the clicked group after
        // any navigation started here.
        expandList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {

                int commentPosition;
                // The groups stay shown while a reload fails, when the new request holds no
                // service.
                if (singleSundayServiceApi.sundayServiceBean == null) {
                    return false;
                }

                // Group 0 is always the speaker row. It opens the speaker page on the back stack,
                // so back returns here.
                if (i == 0) {
                    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                    if (isFromChurch) {
                        ft.replace(R.id.flContainer, SundayServiceSpeakerFragment.newInstance(singleSundayServiceApi.sundayServiceBean));
                    } else {
                        ft.replace(R.id.flContainerBible, SundayServiceSpeakerFragment.newInstance(singleSundayServiceApi.sundayServiceBean));
                    }
                    ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    ft.addToBackStack(null);
                    ft.commit();
                }
                if (listHeader != null) {
                    // Position of the related bible group depends on which PDF groups are shown
                    int bible_id = 0;
                    // Worked example: with no weekly paper but a bulletin, the groups are speaker
                    // 0, content 1, bulletin 2, and bible 3, so bible_id becomes 3.
                    if (singleSundayServiceApi.sundayServiceBean.pdf.isEmpty())
                        if (singleSundayServiceApi.sundayServiceBean.bulletin_pdf.isEmpty())
                            bible_id = 2;
                        else
                            bible_id = 3;
                    else {
                        if (singleSundayServiceApi.sundayServiceBean.bulletin_pdf.isEmpty())
                            bible_id = 3;
                        else
                            bible_id = 4;
                    }

                    // A related-bible group with no children cannot expand, so a toast tells the
                    // user there is nothing to show.
                    if (i == bible_id) {
                        if (listHeader.get(i).arrayListChild.size() == 0) {
                            Toast.makeText(getActivity(), R.string.there_is_no_related_bible_available, Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                // Index 2 is the weekly paper only when a pdf exists. Otherwise index 2 is the
                // bulletin or the bible group, and this check skips it.
                if (i == 2) {
                    if (!singleSundayServiceApi.sundayServiceBean.pdf.isEmpty()) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // The PDF address is URL-encoded before parsing, and the viewer is
                        // whatever app handles ACTION_VIEW for it.
                        String encodedURL = Utils.toURLEncoded(singleSundayServiceApi.sundayServiceBean.pdf);
                        intent.setData(Uri.parse(encodedURL));
                        startActivity(intent);
                    }
                }

                // Here commentPosition is the bulletin group's index: 3 after a weekly paper, or 2
                // when there is no pdf. The check runs only when a bulletin exists.
                if (!singleSundayServiceApi.sundayServiceBean.bulletin_pdf.isEmpty()) {
                    commentPosition = 3;
                    if (singleSundayServiceApi.sundayServiceBean.pdf.isEmpty())
                        commentPosition = 2;

                    if (i == commentPosition) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        String encodedURL = Utils.toURLEncoded(singleSundayServiceApi.sundayServiceBean.bulletin_pdf);
                        intent.setData(Uri.parse(encodedURL));
                        startActivity(intent);
                    }
                }

                // The video row is matched by its title, not by index, because it is the last
                // group and appears only for non-YouTube videos.
                if (listHeader != null) {
                    if (listHeader.get(i).title.equals(getString(R.string.video_link)) && singleSundayServiceApi.sundayServiceBean.video != null && singleSundayServiceApi.sundayServiceBean.video.length() > 0) {
                        String path = singleSundayServiceApi.sundayServiceBean.video;
                        Intent url = new Intent(Intent.ACTION_VIEW, Uri.parse(path));
                        startActivity(url);
                    }
                }
                return false;
            }
        });

        // The child handler only acts on the related-bible group. Its index is worked out here the
        // same way as bible_id: 2 with no PDFs, 3 with one, and 4 with both.
        expandList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {
                int commentPosition;
                if (singleSundayServiceApi.sundayServiceBean == null) {
                    return false;
                }
                commentPosition = 3;
                if (singleSundayServiceApi.sundayServiceBean.pdf.isEmpty()) {
                    if (singleSundayServiceApi.sundayServiceBean.bulletin_pdf.isEmpty())
                        commentPosition = 2;
                } else {
                    if (singleSundayServiceApi.sundayServiceBean.bulletin_pdf.isEmpty())
                        commentPosition = 3;
                    else
                        commentPosition = 4;
                }
                if (i == commentPosition) {
                    // The child position i1 indexes arrayListBooks directly, because onResponse
                    // adds one child per book in list order. The Chinese book name is saved to
                    // Pref before the bible page opens.
                    Pref.setStringValue(getActivity(), Const.PREF_BOOK_NAME_CHINESE, singleSundayServiceApi.sundayServiceBean.arrayListBooks.get(i1).book_name_cn);
                    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                    String chapter = singleSundayServiceApi.sundayServiceBean.arrayListBooks.get(i1).chapter;
                    // A passage stored without a chapter opens at chapter 1.
                    if (chapter.equals("")) chapter = "1";
                    if (isFromChurch) {
                        // The bible page gets the source label, the service title, the activity's
                        // search and chat views, and the book code, chapter and name of the tapped
                        // passage.
                        ft.replace(R.id.flContainer, BibleMenuFragment.newInstance("Sunday", singleSundayServiceApi.sundayServiceBean.title, getActivity().findViewById(R.id.etSearch), getActivity().findViewById(R.id.rlChat), singleSundayServiceApi.sundayServiceBean.arrayListBooks.get(i1).book_code, chapter, singleSundayServiceApi.sundayServiceBean.arrayListBooks.get(i1).book_name_cn));
                    } else {
                        ft.replace(R.id.flContainerBible, BibleMenuFragment.newInstance("Sunday", singleSundayServiceApi.sundayServiceBean.title, getActivity().findViewById(R.id.etSearch), getActivity().findViewById(R.id.rlChat), singleSundayServiceApi.sundayServiceBean.arrayListBooks.get(i1).book_code, chapter, singleSundayServiceApi.sundayServiceBean.arrayListBooks.get(i1).book_name_cn));
                    }
                    ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    ft.addToBackStack(null);
                    ft.commit();
                }
                return false;
            }
        });

        // The play button opens the video URL with whatever app handles ACTION_VIEW. It does
        // nothing if no video is set, or while each resume's new request holds no service because
        // its reload has not succeeded.
        imgVideoPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (singleSundayServiceApi.sundayServiceBean != null && singleSundayServiceApi.sundayServiceBean.video != null && singleSundayServiceApi.sundayServiceBean.video.length() > 0) {
                    String path = singleSundayServiceApi.sundayServiceBean.video;
                    Intent url = new Intent(Intent.ACTION_VIEW, Uri.parse(path));
                    startActivity(url);
                }
            }
        });

        return view;
    }


    /**
     * Reloading on every resume means that coming back from the edit comment screen, or any other
     * screen, shows fresh data.
     */
    @Override
    public void onResume() {
        super.onResume();
        callApi(1);
    }


    /**
     * Request codes: 1 loads the service, 2 posts the typed comment, 3 removes the selected
     * comment, and 4 reports that the post was opened. When offline, nothing runs and no progress
     * is shown. Otherwise progress is shown here and dismissed at the top of onResponse.
     */
    private void callApi(int number) {
        if (Utils.isOnline(getActivity())) {
            Utils.showProgress(getActivity());
            if (number == 1) {
                singleSundayServiceApi = new SingleSundayServiceApi(getActivity(), this);
                singleSundayServiceApi.execute();
            } else if (number == 2) {
                commentSundayServiceApi = new CommentSundayServiceApi(getActivity(), this);
                // The trimmed comment is passed through escapeJava, so, for example, a typed
                // newline is sent as a backslash followed by n.
                commentSundayServiceApi.execute(StringEscapeUtils.escapeJava(etComment.getText().toString().trim()));
            } else if (number == 3) {
                sundayServiceRemoveCommentApi = new SundayServiceRemoveCommentApi(getActivity(), this);
                // No arguments are passed here. onClick saves the chosen comment id in Pref before
                // the user can confirm a removal.
                sundayServiceRemoveCommentApi.execute();
            } else if (number == 4) {
                UpdatePostClickedApi updatePostClickedApi = new UpdatePostClickedApi(getActivity(), this);
                // Reports the view with the fixed type sunday_service and the service id kept in
                // Pref. The id falls back to an empty string when none is stored.
                updatePostClickedApi.execute("sunday_service", Pref.getStringValue(getActivity(), Const.PREF_SUNDAY_SERVICE_SS_ID, ""));
            }

        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings, since the view hierarchy they point to is being
        // destroyed.
        unbinder.unbind();
    }

    /**
     * Both back controls pop this fragment off the back stack.
     */
    @OnClick({R.id.imgBack, R.id.bbBack})
    public void onViewClicked() {
        getFragmentManager().popBackStack();
    }

    /**
     * Moves the expand arrow to the right edge of the screen. Worked example: at 1080 pixels wide
     * with density 3, the bounds are 1080 minus 105, which is 975, and 1080 minus 15, which is
     * 1065.
     */
    private void setGroupIndicatorToRight() {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        expandList.setIndicatorBounds(width - getDipsFromPixel(35), width - getDipsFromPixel(5));
    }

    /**
     * Multiplies by density and adds 0.5 before truncating, which rounds to the nearest pixel. For
     * example, 35 at density 2.5 gives 88.0, so 88.
     */
    public int getDipsFromPixel(float pixels) {
        // Get the screen's density scale
        final float scale = getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        return (int) (pixels * scale + 0.5f);
    }


    /**
     * Results are routed by apiName, compared by reference with the Const names. A SUCCESS result
     * whose responseObject is the integer 1 is the only case that changes the screen. Any other
     * result just leaves progress dismissed.
     */
    @Override
    public void onResponse(String apiName, Const.API_RESULT api_result, Object responseObject) {
        Utils.dismissProgress();

        if (apiName == Const.SINGLE_SUNDAY_SERVICE) {
            if (api_result == Const.API_RESULT.SUCCESS) {
                if ((int) responseObject == 1) {
                    // A successful load with no service means the post was deleted. The dialog
                    // cannot be cancelled, and confirming it leaves the page.
                    if (singleSundayServiceApi.sundayServiceBean == null) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setMessage(getString(R.string.article_is_delete))
                                .setCancelable(false)
                                .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        getFragmentManager().popBackStack();
                                    }
                                });
                        builder.create().show();
                        return;
                    }

                    txtActivityTitle.setText(singleSundayServiceApi.sundayServiceBean.title);

                    // Group titles are added in a fixed order. The click handlers rely on that
                    // order to turn an index back into a meaning.
                    ArrayList<String> listItems = new ArrayList<>();

                    listItems.add(getString(R.string.speaker) + " " + singleSundayServiceApi.sundayServiceBean.speaker_name);
                    listItems.add(getString(R.string.content_and_outline));

                    if (!singleSundayServiceApi.sundayServiceBean.pdf.isEmpty()) {
                        listItems.add(getString(R.string.weekly_paper));
                    }

                    if (!singleSundayServiceApi.sundayServiceBean.bulletin_pdf.isEmpty()) {
                        listItems.add(getString(R.string.sunday_bulletin));
                    }
                    listItems.add(getString(R.string.related_bible));
                    // Only non-YouTube videos get a list row. YouTube links are shown instead
                    // through the header thumbnail and its play button.
                    if (singleSundayServiceApi.sundayServiceBean.video != null && singleSundayServiceApi.sundayServiceBean.video.length() > 0 && !singleSundayServiceApi.sundayServiceBean.video.contains("youtube") && !singleSundayServiceApi.sundayServiceBean.video.contains("youtu")) {
                        listItems.add(getString(R.string.video_link));
                    }

                    listHeader = new ArrayList<>();
                    for (int i = 0; i < listItems.size(); i++) {
                        ExpandHeaderBean expandHeaderBean = new ExpandHeaderBean();
                        expandHeaderBean.title = listItems.get(i).toString();

                        // Group 1 always holds exactly one child, the content and outline text.
                        if (i == 1) {
                            ExpandChildBean expandChildBean = new ExpandChildBean();

                            expandChildBean.childTitle = singleSundayServiceApi.sundayServiceBean.content_and_outline;
                            expandHeaderBean.arrayListChild.add(expandChildBean);
                        } else {
                            // Here commentPosition is the related-bible index. Worked example:
                            // with both a weekly paper and a bulletin, the groups are speaker,
                            // content, weekly, bulletin and bible, which gives 4.
                            int commentPosition = 4;
                            if (singleSundayServiceApi.sundayServiceBean.pdf.isEmpty()) {
                                if (!singleSundayServiceApi.sundayServiceBean.bulletin_pdf.isEmpty()) {
                                    commentPosition = 3;
                                } else commentPosition = 2;
                            } else {
                                if (!singleSundayServiceApi.sundayServiceBean.bulletin_pdf.isEmpty()) {
                                    commentPosition = 4;
                                } else commentPosition = 3;
                            }
                            if (i == commentPosition) {
                                for (int j = 0; j < singleSundayServiceApi.sundayServiceBean.arrayListBooks.size(); j++) {
                                    ExpandChildBean expandChildBean = new ExpandChildBean();
                                    // Child labels: with neither chapter nor verse, just the book
                                    // name; with a chapter only, name, chapter and the chapter
                                    // suffix; otherwise the verse and its suffix are added too. An
                                    // empty chapter with a verse still takes that last form.
                                    if (singleSundayServiceApi.sundayServiceBean.arrayListBooks.get(j).chapter.equals("") && singleSundayServiceApi.sundayServiceBean.arrayListBooks.get(j).verse.equals("")) {
                                        expandChildBean.childTitle = singleSundayServiceApi.sundayServiceBean.arrayListBooks.get(j).book_name_cn;
                                    } else if (singleSundayServiceApi.sundayServiceBean.arrayListBooks.get(j).verse.equals("")) {
                                        expandChildBean.childTitle = singleSundayServiceApi.sundayServiceBean.arrayListBooks.get(j).book_name_cn + " " + singleSundayServiceApi.sundayServiceBean.arrayListBooks.get(j).chapter + getString(R.string.ch);
                                    } else {
                                        expandChildBean.childTitle = singleSundayServiceApi.sundayServiceBean.arrayListBooks.get(j).book_name_cn + " " + singleSundayServiceApi.sundayServiceBean.arrayListBooks.get(j).chapter + getString(R.string.ch) + " " + singleSundayServiceApi.sundayServiceBean.arrayListBooks.get(j).verse + getString(R.string.verse);
                                    }
                                    expandHeaderBean.arrayListChild.add(expandChildBean);
                                }
                            }
                        }

                        listHeader.add(expandHeaderBean);
                    }
                    // Each load builds a new adapter and replaces the old one, so groups from an
                    // earlier load do not remain.
                    expandActivityDetailAdapter = new ExpandActivityDetailAdapter(getActivity(), "SundayServiceDetailFragment");
                    expandActivityDetailAdapter.addData(listHeader, true);
                    expandList.setAdapter(expandActivityDetailAdapter);

                    setGroupIndicatorToRight();

                    // The video id is extracted before the checks below, but it is only used to
                    // build the YouTube thumbnail address.
                    String videoId1 = Utils.getYoutubeVideoIdFromUrl(singleSundayServiceApi.sundayServiceBean.video);
                    Utils.print("videoId==================" + videoId1);
                    // Header preview cases: with no video, show the service image with no play
                    // button; with a YouTube link, show its thumbnail and use a fixed placeholder
                    // if that fails; with any other link, show a fixed service image with the play
                    // button hidden.
                    if (singleSundayServiceApi.sundayServiceBean.video == null || singleSundayServiceApi.sundayServiceBean.video.length() == 0) {
                        Picasso.get()
                                .load(singleSundayServiceApi.sundayServiceBean.image)
                                .into(imgPlaceHolder);
                        progress.setVisibility(View.GONE);
                        imgVideoPlay.setVisibility(View.INVISIBLE);
                    } else if (singleSundayServiceApi.sundayServiceBean.video != null && singleSundayServiceApi.sundayServiceBean.video.length() > 0) {
                        if (singleSundayServiceApi.sundayServiceBean.video.contains("youtube") || singleSundayServiceApi.sundayServiceBean.video.contains("youtu")) {
                            Picasso.get().load("http://img.youtube.com/vi/" + videoId1 + "/0.jpg")
                                    .into(imgPlaceHolder, new Callback() {
                                        @Override
                                        public void onSuccess() {
                                            // The spinner stays visible until the thumbnail
                                            // request finishes, whether it succeeds or fails.
                                            progress.setVisibility(View.GONE);
                                        }

                                        @Override
                                        public void onError(Exception e) {
                                            Picasso.get()
                                                    .load("http://anthillonline.com/wp-content/uploads/2013/07/videoPlaceholder.jpg")
                                                    .into(imgPlaceHolder);
                                            progress.setVisibility(View.GONE);
                                        }
                                    });
                        } else {
                            progress.setVisibility(View.GONE);
                            imgVideoPlay.setVisibility(View.INVISIBLE);
                            Picasso.get()
                                    .load("https://media.example/public/front/img/color/sundayservice.jpg")
                                    .into(imgPlaceHolder);
                        }
                    } else {
                        progress.setVisibility(View.GONE);
                    }


                    // The comment adapter gets this fragment as its click listener, so taps on a
                    // row's more button reach onClick with the row position as the tag.
                    sundayServiceCommentListAdapter = new SundayServiceCommentListAdapter(getActivity(), this);
                    sundayServiceCommentListAdapter.addData(singleSundayServiceApi.sundayServiceBean.arrayListComment, true);
                    rcylComments.setAdapter(sundayServiceCommentListAdapter);
                    // Runs after every successful load, including reloads after posting or
                    // removing a comment, so each one sends one view report.
                    callApi(4);

                }
            }
        } else if (apiName == Const.COMMENT_ON_SUNDAY_SERVICE) {
            if (api_result == Const.API_RESULT.SUCCESS) {
                if ((int) responseObject == 1) {
                    // The input is cleared only after the server confirms the post, and then a
                    // reload shows the new comment.
                    etComment.setText("");
                    callApi(1);
                }
            }
        } else if (apiName == Const.REMOVE_COMMENT_ON_SUNDAY_SERVICE) {
            if (api_result == Const.API_RESULT.SUCCESS) {
                if ((int) responseObject == 1) {
                    // After a confirmed removal, the whole service is fetched again to refresh the
                    // comment list.
                    callApi(1);
                }
            }

        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgMore) {
            // The tag holds the row position as text. It indexes arrayListComment of the most
            // recent loaded service, so it must match the list the adapter was given.
            int positon = Integer.parseInt(v.getTag().toString());
            // Neither the edit screen nor the remove request receives the comment id directly, so
            // it is stored in Pref before either can start.
            Pref.setStringValue(getActivity(), Const.PREF_COMMENT_ID, singleSundayServiceApi.sundayServiceBean.arrayListComment.get(positon).comment_id);

            final BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
            dialog.setContentView(R.layout.fragment_bottom_sheet_dialog);
            LinearLayout llEdit = dialog.findViewById(R.id.llEdit);
            LinearLayout llDelete = dialog.findViewById((R.id.llDelete));

            llEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The edit screen starts with no extras. When it closes, this fragment resumes
                    // and reloads, which shows the edited text.
                    Intent intent = new Intent(getActivity(), EditSundayServiceCommentActivity.class);
                    startActivity(intent);
                    dialog.dismiss();
                }
            });

            llDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removal needs a second confirmation. Only the positive button calls
                    // callApi(3), and the bottom sheet closes as soon as the alert appears.
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage(R.string.Alert_remove_comments)
                            .setCancelable(false)
                            .setPositiveButton(getString(R.string.remove), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    callApi(3);
                                }
                            })
                            .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            });
                    builder.create().show();
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }
}
