/*
 * Shows three search ranges: my church, my team and all churches, with the first preselected.
 * Tapping a row marks it as the only selected one. It then sets the activity result to that row's
 * label and its 1-based position. The screen closes for the first and third options but stays open
 * for the middle one. The adapter receives this activity as its click listener, so row clicks come
 * back to onClick.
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
import com.telnorio.churchplus.adapter.SearchChurchRangeAdapter;
import com.telnorio.churchplus.bean.ChurchRangeBean;

import java.util.ArrayList;

public class SearchChurchRangeActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.rcylSearchRange)
    RecyclerView rcylSearchRange;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    LinearLayoutManager linearLayoutManagerChurchRange;
    ArrayList<ChurchRangeBean> churchRangeBeanArrayList;
    SearchChurchRangeAdapter searchChurchRangeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_church_range);
        ButterKnife.bind(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        linearLayoutManagerChurchRange = new LinearLayoutManager(this);
        rcylSearchRange.setHasFixedSize(true);
        rcylSearchRange.setLayoutManager(linearLayoutManagerChurchRange);

        // The order of this array sets both the row order and the 1-based position returned to the
        // caller.
        String[] churchRange = {getString(R.string.my_church), getString(R.string.my_team), getString(R.string.all_the_church)};

        churchRangeBeanArrayList = new ArrayList<>();
        for (int i = 0; i < churchRange.length; i++) {
            ChurchRangeBean churchRangeBean = new ChurchRangeBean();
            // The initial selection is always the first row, matching "my church".
            if (i == 0)
                churchRangeBean.isSelect = true;
            else
                churchRangeBean.isSelect = false;

            churchRangeBean.range = churchRange[i];

            churchRangeBeanArrayList.add(churchRangeBean);
        }

        searchChurchRangeAdapter = new SearchChurchRangeAdapter(this, this);

        searchChurchRangeAdapter.addData(churchRangeBeanArrayList, true);
        rcylSearchRange.setAdapter(searchChurchRangeAdapter);
    }

    @OnClick({R.id.imgBack})
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.llRBRange) {
            // The row's tag must hold its adapter index as a decimal string, or parseInt throws.
            int position = Integer.parseInt(view.getTag().toString());

            // Tapping the row that is already selected skips the redraw but still sets the result
            // below.
            if (!searchChurchRangeAdapter.getList().get(position).isSelect) {

                // Clears every other flag so that exactly one row is selected.
                for (int i = 0; i < searchChurchRangeAdapter.getList().size(); i++) {
                    if (i == position)
                        searchChurchRangeAdapter.getList().get(i).isSelect = true;
                    else
                        searchChurchRangeAdapter.getList().get(i).isSelect = false;
                }
                searchChurchRangeAdapter.notifyDataSetChanged();
            }

            // The position extra is 1-based. For example, tapping "my team" at index 1 returns
            // position 2 together with that row's label.
            setResult(RESULT_OK, new Intent().putExtra("range", searchChurchRangeAdapter.getList().get(position).range)
                    .putExtra("position", position + 1));


            // Index 1, the middle "my team" option, keeps the screen open even though the result
            // is already set.
            if (position != 1)
                finish();
        }

    }
}
