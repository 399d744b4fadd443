/*
 * Lists team posts (TeamPostBean) in a RecyclerView. addData builds or extends the list, and
 * getData hands that same list to callers. Each bind uses post_type to choose which row sections
 * show, sets the prayer button's label and background from is_close and is_prayed, fills the text
 * fields, and loads the images with Picasso. Taps on the row, the prayer label and the prayer
 * image all go to the one listener given at construction, with the row position stored as each
 * view's tag.
 */
package com.telnorio.churchplus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.bean.TeamPostBean;
import com.telnorio.churchplus.utils.Utils;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class TeamDetailAdapter extends RecyclerView.Adapter<TeamDetailAdapter.ViewHolder> {
    /**
     * Null until addData first runs; binding and getItemCount read it directly, so data has to be
     * added before the adapter is attached.
     */
    ArrayList<TeamPostBean> teamPostBeanArrayList;
    Context context;
    View.OnClickListener onClickListener;


    public TeamDetailAdapter(Context context, View.OnClickListener onClickListener) {
        this.context = context;
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public TeamDetailAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_team_detail_raw, parent, false);
        return new TeamDetailAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TeamDetailAdapter.ViewHolder holder, int position) {
        // The row, the prayer label and the prayer image share one listener, so it can tell them
        // apart by view id, while the tag gives the position; tags are reset because views are
        // recycled.
        holder.rlMain.setTag(position);
        holder.rlMain.setOnClickListener(onClickListener);

        holder.txtPreying.setTag(position);
        holder.txtPreying.setOnClickListener(onClickListener);

        holder.imgPrey.setTag(position);
        holder.imgPrey.setOnClickListener(onClickListener);

        // post_type is compared as a string, and a null value throws. "3" shows the prayer section
        // and hides the image and comments. "1" shows the image and comments. "2" shows the image
        // and hides comments. Any other value leaves visibility as the recycled view last had it.
        if (teamPostBeanArrayList.get(position).post_type.equals("3")) {
            holder.llPreySection.setVisibility(View.VISIBLE);
            holder.imgChurch.setVisibility(View.INVISIBLE);
            holder.llComment.setVisibility(View.GONE);

            // is_close is checked before is_prayed, so with both set to "1" the row shows the gray
            // end button rather than the already-prayed one.
            if (teamPostBeanArrayList.get(position).is_close.equals("1")) {
                holder.txtPreying.setBackground(context.getResources().getDrawable(R.drawable.rounded_button_gray));
                holder.txtPreying.setText(R.string.end);
            } else if (teamPostBeanArrayList.get(position).is_prayed.equals("1")) {
                holder.txtPreying.setText(R.string.already_pray_for_it);
                holder.txtPreying.setBackground(context.getResources().getDrawable(R.drawable.rounded_button_blue));
            } else {
                holder.txtPreying.setText(R.string.preying);
                holder.txtPreying.setBackground(context.getResources().getDrawable(R.drawable.rounded_button_orange));
            }
        } else if (teamPostBeanArrayList.get(position).post_type.equals("1")) {
            holder.llComment.setVisibility(View.VISIBLE);
            holder.llPreySection.setVisibility(View.GONE);
            holder.imgChurch.setVisibility(View.VISIBLE);
        } else if (teamPostBeanArrayList.get(position).post_type.equals("2")) {
            // INVISIBLE rather than GONE keeps the prayer section's space in the layout, so rows
            // of this type keep the same height as the other types.
            holder.llPreySection.setVisibility(View.INVISIBLE);
            holder.llComment.setVisibility(View.GONE);
            holder.imgChurch.setVisibility(View.VISIBLE);
        }

        holder.txtUserName.setText(org.apache.commons.lang3.StringEscapeUtils.unescapeJava(teamPostBeanArrayList.get(position).team_leader_name));
        holder.txtDate.setText(Utils.parseDate(teamPostBeanArrayList.get(position).created_at));
        holder.txtTitle.setText(org.apache.commons.lang3.StringEscapeUtils.unescapeJava(teamPostBeanArrayList.get(position).title));
        holder.txtDesc.setText(org.apache.commons.lang3.StringEscapeUtils.unescapeJava(teamPostBeanArrayList.get(position).description));
        holder.txtCommentCount.setText(teamPostBeanArrayList.get(position).total_comments);

        // An empty URL resets the recycled view to the placeholder. A null
        // URL throws.
        if (!teamPostBeanArrayList.get(position).team_leader_image.isEmpty()) {
            Picasso.get().load(teamPostBeanArrayList.get(position).team_leader_image).into(holder.imgProfile);
        } else {
            // cancelRequest stops a load still pending on this recycled view, so a picture
            // requested for an earlier row cannot arrive after the placeholder is set.
            Picasso.get().cancelRequest(holder.imgProfile);
            holder.imgProfile.setImageResource(R.drawable.ic_placeholder);
        }

        // The post's image goes to both imgChurch and imgPrey so whichever section post_type shows
        // has it; each view gets its own request, with the placeholder shown until the load
        // finishes.
        if (!teamPostBeanArrayList.get(position).image.isEmpty()) {
            Picasso.get().load(teamPostBeanArrayList.get(position).image).placeholder(R.drawable.ic_placeholder).into(holder.imgChurch);
        } else {
            Picasso.get().cancelRequest(holder.imgChurch);
            holder.imgChurch.setImageResource(R.drawable.ic_placeholder);
        }

        if (!teamPostBeanArrayList.get(position).image.isEmpty()) {
            Picasso.get().load(teamPostBeanArrayList.get(position).image).placeholder(R.drawable.ic_placeholder).into(holder.imgPrey);
        } else {
            Picasso.get().cancelRequest(holder.imgPrey);
            holder.imgPrey.setImageResource(R.drawable.ic_placeholder);
        }
    }

    @Override
    public int getItemCount() {
        return teamPostBeanArrayList.size();
    }

    /**
     * Starts a fresh list on the first call or when isclear is true, otherwise appends; for
     * example, 10 posts with isclear true and then 5 with isclear false leave 15. No notify call
     * is made, so the caller refreshes the adapter.
     */
    public void addData(ArrayList<TeamPostBean> data, boolean isclear) {
        if (teamPostBeanArrayList == null || isclear) {
            teamPostBeanArrayList = new ArrayList<TeamPostBean>();
        }
        teamPostBeanArrayList.addAll(data);
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show on the next
     * bind; before the first addData it returns null.
     */
    public ArrayList<TeamPostBean> getData() {
        return teamPostBeanArrayList;
    }

    /**
     * Holds one post row's views; ButterKnife.bind fills the annotated fields in the constructor,
     * and the unbinder it returns can clear them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        Unbinder unbinder;

        @BindView(R.id.imgProfile)
        CircleImageView imgProfile;

        @BindView(R.id.txtUserName)
        TextView txtUserName;

        @BindView(R.id.txtDate)
        TextView txtDate;

        @BindView(R.id.txtTitle)
        TextView txtTitle;

        @BindView(R.id.txtDesc)
        TextView txtDesc;

        @BindView(R.id.imgChurch)
        ImageView imgChurch;

        @BindView(R.id.imgPrey)
        ImageView imgPrey;

        @BindView(R.id.txtPreying)
        TextView txtPreying;

        @BindView(R.id.llPreySection)
        LinearLayout llPreySection;

        @BindView(R.id.txtCommentCount)
        TextView txtCommentCount;

        @BindView(R.id.lblComment)
        TextView lblComment;

        @BindView(R.id.llComment)
        LinearLayout llComment;

        @BindView(R.id.rlMain)
        RelativeLayout rlMain;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            unbinder = ButterKnife.bind(this, itemView);
        }
    }
}
