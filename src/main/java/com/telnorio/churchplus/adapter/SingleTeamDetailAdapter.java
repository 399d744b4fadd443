/*
 * Shows a team's posts in a RecyclerView and switches each row's layout by post type. Type "3"
 * posts show a prayer section whose button text and colour depend on whether the post is closed or
 * already prayed for. Types "1" and "2" show the post image, and type "1" also shows its comment
 * area. Every clickable view gets its row position as a tag plus the one listener from the
 * constructor. The list starts null and must be filled by addData before the item count is read.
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
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;

public class SingleTeamDetailAdapter extends RecyclerView.Adapter<SingleTeamDetailAdapter.ViewHolder> {

    /**
     * getData returns this same list rather than a copy.
     */
    ArrayList<TeamPostBean> teamPostBeanArrayList = null;
    Context context;
    /**
     * Handles clicks from the row, the prayer button, the prayer image and the more icon. It
     * receives the clicked view, whose id and position tag identify the action and the row.
     */
    View.OnClickListener onClickListener;

    public SingleTeamDetailAdapter(Context context, View.OnClickListener onClickListener) {
        this.context = context;
        this.onClickListener = onClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_single_team_detail_raw, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Tags are reset on each bind because a recycled holder may now show another position.
        holder.rlMain.setTag(position);
        holder.rlMain.setOnClickListener(onClickListener);

        holder.txtPreying.setTag(position);
        holder.txtPreying.setOnClickListener(onClickListener);

        holder.imgPrey.setTag(position);
        holder.imgPrey.setOnClickListener(onClickListener);

        // post_type is compared as text, so the types must arrive as the strings "1", "2" and "3".
        if (teamPostBeanArrayList.get(position).post_type.equals("3")) {
            holder.llPreySection.setVisibility(View.VISIBLE);
            holder.imgChurch.setVisibility(View.GONE);
            holder.llComment.setVisibility(View.GONE);

            // is_close is tested first, so a closed post shows the end label in gray whatever
            // is_prayed holds. For example, is_close "0" with is_prayed "1" gives the
            // already-prayed text on blue, and any other is_prayed value gives orange.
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
        } else {
            // Only types "1" and "2" change visibility here. Type "2" hides llComment, and any
            // other value changes none of these views.
            if (teamPostBeanArrayList.get(position).post_type.equals("1")) {
                holder.llComment.setVisibility(View.VISIBLE);
                holder.llPreySection.setVisibility(View.GONE);
                holder.imgChurch.setVisibility(View.VISIBLE);
            } else if (teamPostBeanArrayList.get(position).post_type.equals("2")) {
                holder.llComment.setVisibility(View.GONE);
                holder.llPreySection.setVisibility(View.GONE);
                holder.imgChurch.setVisibility(View.VISIBLE);
            }
        }

        // Leader name, title and description are unescaped, so escape sequences stored as text
        // show as the characters they stand for.
        holder.txtUserName.setText(StringEscapeUtils.unescapeJava(teamPostBeanArrayList.get(position).team_leader_name));
        holder.txtDate.setText(Utils.parseDate(teamPostBeanArrayList.get(position).created_at));
        holder.txtTitle.setText(StringEscapeUtils.unescapeJava(teamPostBeanArrayList.get(position).title));
        holder.txtDesc.setText(StringEscapeUtils.unescapeJava(teamPostBeanArrayList.get(position).description));
        holder.txtCommentCount.setText(teamPostBeanArrayList.get(position).total_comments);

        // Picasso rejects an empty path with an exception, so empty URLs skip loading and the view
        // shows the placeholder instead.
        if (!teamPostBeanArrayList.get(position).team_leader_image.isEmpty()){
            Picasso.get().load(teamPostBeanArrayList.get(position).team_leader_image).into(holder.imgProfile);
        } else {
            // Cancelling first stops a download started for this recycled view's earlier post from
            // landing after the placeholder is set.
            Picasso.get().cancelRequest(holder.imgProfile);
            holder.imgProfile.setImageResource(R.drawable.ic_placeholder);
        }

        // The post image feeds both imgChurch and imgPrey, so whichever section the post type
        // shows carries the same picture.
        if (!teamPostBeanArrayList.get(position).image.isEmpty()){
            Picasso.get().load(teamPostBeanArrayList.get(position).image)
                    .placeholder(R.drawable.ic_placeholder)
                    .into(holder.imgChurch);
        } else {
            Picasso.get().cancelRequest(holder.imgChurch);
            holder.imgChurch.setImageResource(R.drawable.ic_placeholder);
        }
        if (!teamPostBeanArrayList.get(position).image.isEmpty()){
            Picasso.get().load(teamPostBeanArrayList.get(position).image)
                    .placeholder(R.drawable.ic_placeholder)
                    .into(holder.imgPrey);
        } else {
            Picasso.get().cancelRequest(holder.imgPrey);
            holder.imgPrey.setImageResource(R.drawable.ic_placeholder);
        }

        // The more icon appears only on open posts (is_close "0") whose owner matches the stored
        // user id. Any other is_close value hides it.
        if (teamPostBeanArrayList.get(position).owner_id.equals(Pref.getStringValue(context, Const.PREF_USER_ID, ""))
                && teamPostBeanArrayList.get(position).is_close.equals("0")) {
            holder.imgMore.setTag(position);
            holder.imgMore.setVisibility(View.VISIBLE);
            holder.imgMore.setOnClickListener(onClickListener);
        } else {
            // Hiding it here matters because a recycled row may still show the icon from an owned
            // post.
            holder.imgMore.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return teamPostBeanArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rlMain)
        RelativeLayout rlMain;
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
        @BindView(R.id.imgMore)
        ImageView imgMore;

        Unbinder unbinder;

        public ViewHolder(View itemView) {
            super(itemView);
            unbinder = ButterKnife.bind(this, itemView);
        }
    }

    /**
     * isClear true drops the current posts before appending. Neither branch notifies RecyclerView,
     * so the caller must.
     */
    public void addData(ArrayList<TeamPostBean> arrayList, boolean isClear) {
        if (teamPostBeanArrayList == null || isClear) {
            teamPostBeanArrayList = new ArrayList<>();
        }
        teamPostBeanArrayList.addAll(arrayList);
    }

    /**
     * Returns the live list, so edits through it change what the rows show on the next rebind.
     */
    public ArrayList<TeamPostBean> getData() {
        return teamPostBeanArrayList;
    }
}
