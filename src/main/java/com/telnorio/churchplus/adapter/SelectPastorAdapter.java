/*
 * Shows a checklist of pastor names, where each row's checkbox and check image follow a parallel
 * list of string flags. Both lists are static, so every instance of this adapter and every caller
 * of getData or getIschecked see the same data, and a new addData call replaces it for all of
 * them. The two lists are matched by index, and getItemCount follows pastors alone, so ischecked
 * needs at least as many entries as pastors.
 */
package com.telnorio.churchplus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnorio.churchplus.R;

import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;

public class SelectPastorAdapter extends RecyclerView.Adapter<SelectPastorAdapter.ViewHolder> {

    /**
     * Taken from the parent in onCreateViewHolder; stays null until the first row is created.
     */
    Context context = null;
    /**
     * Static, so one copy is shared by all instances and outlives any of them.
     */
    static ArrayList<String> pastors = new ArrayList<>();
    static ArrayList<String> ischecked = new ArrayList<>();

    @NonNull
    @Override
    public SelectPastorAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.activity_select_pastor_raw, viewGroup, false);
        context = viewGroup.getContext();
        return new SelectPastorAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectPastorAdapter.ViewHolder viewHolder, final int i) {

        // The same unescaped name goes into both the checkbox text and the separate label.
        viewHolder.checkPastor.setText(StringEscapeUtils.unescapeJava(pastors.get(i)));
        viewHolder.txtPastor.setText(StringEscapeUtils.unescapeJava(pastors.get(i)));

        // The last row hides its divider, e.g. with 4 pastors index 3 gets INVISIBLE, which still
        // keeps its space in the layout.
        if (i == pastors.size() - 1) {
            viewHolder.divider.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.divider.setVisibility(View.VISIBLE);
        }
        // Only the exact string true checks the row; any other value, such as TRUE or yes, reads
        // as unchecked.
        if (ischecked.get(i).equals("true")) {
            viewHolder.checkPastor.setChecked(true);
            viewHolder.imgCheck.setImageResource(R.drawable.ic_check);
        } else {
            viewHolder.checkPastor.setChecked(false);
            viewHolder.imgCheck.setImageResource(R.drawable.ic_uncheck);
        }
    }


    @Override
    public int getItemCount() {
        return pastors.size();
    }

    /**
     * New lists are made before copying, so lists handed out earlier by getData or getIschecked
     * keep their old contents.
     */
    public void addData(ArrayList<String> pastor, ArrayList<String> check) {
        pastors = new ArrayList<>();
        ischecked = new ArrayList<>();

        pastors.addAll(pastor);
        ischecked.addAll(check);
    }

    /**
     * Static, so it can be read without an adapter instance; it returns the live shared list.
     */
    public static ArrayList<String> getData() {
        return pastors;
    }

    public static ArrayList<String> getIschecked() {
        return ischecked;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.llPastor)
        LinearLayout llPastor;

        @BindView(R.id.checkPastor)
        CheckBox checkPastor;

        @BindView(R.id.divider)
        View divider;

        @BindView(R.id.imgCheck)
        ImageView imgCheck;

        @BindView(R.id.txtPastor)
        TextView txtPastor;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
