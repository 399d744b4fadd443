/*
 * The version list is built locally in onCreate. The range list waits for BibleBookListApi and is
 * built in onResponse. Both adapters send row clicks to onClick, which tells the list apart by the
 * view id and the row by the view's tag, keeps a single selection, and writes the current choices
 * as the result on every click.
 */
package com.telnorio.churchplus.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.adapter.BibleSearchRangeAdapter;
import com.telnorio.churchplus.adapter.BibleSearchVersionAdapter;
import com.telnorio.churchplus.api.BibleBookListApi;
import com.telnorio.churchplus.bean.BibleRangeBean;
import com.telnorio.churchplus.bean.BibleVersionBean;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Utils;

import java.util.ArrayList;

/**
 * Lets the user pick the Bible version and the search range (the whole Bible or one book); both
 * go back to the caller as display names in "bibleVersion" and "bibleRange".
 */
public class BibleSearchRangeActivity extends AppCompatActivity implements View.OnClickListener, ResponseListener {

    @BindView(R.id.rcylVersion)
    RecyclerView rcylVersion;
    @BindView(R.id.rcylSearchRange)
    RecyclerView rcylSearchRange;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    BibleSearchVersionAdapter bibleSearchVersionAdapter;
    /**
     * Created only after the book list arrives, so it stays null when offline or when the call
     * fails; onClick checks it before reading.
     */
    BibleSearchRangeAdapter bibleSearchRangeAdapter;
    /**
     * Kept as a field because onResponse reads the list this object fills.
     */
    BibleBookListApi bibleBookListApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bible_search_range);
        ButterKnife.bind(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        rcylVersion.setLayoutManager(new LinearLayoutManager(this));
        rcylSearchRange.setLayoutManager(new LinearLayoutManager(this));

        // The first version and the whole Bible are selected each time the screen opens.
        String[] version = {getString(R.string.new_internation_bible), getString(R.string.king_james_version)};
        ArrayList<BibleVersionBean> bibleVersionBeanArrayList = new ArrayList<>();
        for (int i = 0; i < version.length; i++) {
            BibleVersionBean bibleVersionBean = new BibleVersionBean();
            bibleVersionBean.version = version[i];
            bibleVersionBean.isSelect = i == 0;
            bibleVersionBeanArrayList.add(bibleVersionBean);
        }
        bibleSearchVersionAdapter = new BibleSearchVersionAdapter(this, this);
        bibleSearchVersionAdapter.addData(bibleVersionBeanArrayList, true);
        rcylVersion.setAdapter(bibleSearchVersionAdapter);

        // When offline, nothing is requested and no range list appears, so the result keeps the
        // whole-Bible default.
        if (Utils.isOnline(this)) {
            // The progress dialog is shown only when a request is sent, and onResponse dismisses
            // it whatever the outcome.
            Utils.showProgress(this);
            bibleBookListApi = new BibleBookListApi(this, this);
            bibleBookListApi.execute();
        }
    }

    @OnClick({R.id.imgBack})
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void onResponse(String tag, Const.API_RESULT result, Object data) {
        Utils.dismissProgress();
        // tag is compared by reference with the constant. On success, data must be an Integer for
        // the cast to work, and only a status of 1 builds the list.
        if (tag == Const.BIBLE_BOOK_LIST && result == Const.API_RESULT.SUCCESS && (int) data == 1) {
            ArrayList<BibleRangeBean> bibleRangeBeanArrayList = new ArrayList<>();
            BibleRangeBean wholeBible = new BibleRangeBean();
            wholeBible.range = getString(R.string.whole_bible);
            // Whole Bible sits at position 0 and starts selected, so the first book returned lands
            // at position 1.
            wholeBible.isSelect = true;
            bibleRangeBeanArrayList.add(wholeBible);
            // Books are listed by the Chinese name, which the caller maps back to the book code.
            for (int i = 0; i < bibleBookListApi.bibleBookListBeanArrayList.size(); i++) {
                BibleRangeBean bibleRangeBean = new BibleRangeBean();
                bibleRangeBean.range = bibleBookListApi.bibleBookListBeanArrayList.get(i).chinese;
                bibleRangeBeanArrayList.add(bibleRangeBean);
            }
            // Each response makes a new adapter, replacing any earlier one.
            bibleSearchRangeAdapter = new BibleSearchRangeAdapter(this, this);
            bibleSearchRangeAdapter.addData(bibleRangeBeanArrayList, true);
            rcylSearchRange.setAdapter(bibleSearchRangeAdapter);
        }
    }

    @Override
    public void onClick(View view) {
        // The adapters store the row position as the view's tag. A missing tag throws here, and a
        // non-numeric one throws NumberFormatException.
        int position = Integer.parseInt(view.getTag().toString());
        if (view.getId() == R.id.llRadioButton) {
            // Only the clicked row stays selected; for example, clicking position 1 clears
            // position 0.
            for (int i = 0; i < bibleSearchVersionAdapter.getList().size(); i++)
                bibleSearchVersionAdapter.getList().get(i).isSelect = i == position;
            bibleSearchVersionAdapter.notifyDataSetChanged();
        } else if (view.getId() == R.id.llRBRange) {
            for (int i = 0; i < bibleSearchRangeAdapter.getList().size(); i++)
                bibleSearchRangeAdapter.getList().get(i).isSelect = i == position;
            bibleSearchRangeAdapter.notifyDataSetChanged();
        }

        // These defaults apply when nothing is selected: an empty version and the whole-Bible
        // label.
        String version = "", range = getString(R.string.whole_bible);
        for (BibleVersionBean bibleVersionBean : bibleSearchVersionAdapter.getList())
            if (bibleVersionBean.isSelect)
                version = bibleVersionBean.version;
        // While the book list has not arrived, a version click still returns the whole-Bible
        // range.
        if (bibleSearchRangeAdapter != null)
            for (BibleRangeBean bibleRangeBean : bibleSearchRangeAdapter.getList())
                if (bibleRangeBean.isSelect)
                    range = bibleRangeBean.range;
        // The result is rewritten on every click, so leaving with back after a version click still
        // returns that version.
        setResult(RESULT_OK, new Intent().putExtra("bibleVersion", version).putExtra("bibleRange", range));

        // A version keeps the screen open for the range; picking a range closes it.
        if (view.getId() == R.id.llRBRange)
            finish();
    }
}
