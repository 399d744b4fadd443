/*
 * Shows video-service comments in a RecyclerView, one inflated row per entry in arrayListComment.
 * Callers fill or replace the list through addData before the adapter counts items, since
 * getItemCount reads the list directly. Each row's more-options icon shares the one click listener
 * passed in at construction and carries its row position as a tag. The icon is visible only on
 * comments whose user_id equals the stored user id.
 */
package com.telnorio.churchplus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.bean.VideoCommentBean;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;

public class VideoServiceCommentListAdapter extends RecyclerView.Adapter<VideoServiceCommentListAdapter.ViewHolder> {

    Context context;
    View.OnClickListener onClickListener;
    public ArrayList<VideoCommentBean> arrayListComment;


    public VideoServiceCommentListAdapter(Context context, View.OnClickListener onClickListener) {
        this.context = context;
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_video_service_comment_list_raw, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The position tag lets the shared listener tell which row's icon was tapped; it is set
        // again on every bind because holders are recycled.
        holder.imgMore.setTag(position);
        holder.imgMore.setOnClickListener(onClickListener);

        // Only the comment's author gets the more-options button
        if (Pref.getStringValue(context, Const.PREF_USER_ID, "")
                .equals(arrayListComment.get(position).user_id)) {
            holder.imgMore.setVisibility(View.VISIBLE);
        } else {
            holder.imgMore.setVisibility(View.GONE);
        }

        holder.txtDate.setText("" + Utils.parseDate(arrayListComment.get(position).created_at));
        // unescapeJava turns escape sequences stored in the text, such as a backslash followed by
        // n, into the characters they stand for.
        holder.txtUserName.setText("" + StringEscapeUtils.unescapeJava(arrayListComment.get(position).user_name));
        holder.txtComment.setText("" + StringEscapeUtils.unescapeJava(arrayListComment.get(position).comments));
    }

    @Override
    public int getItemCount() {
        return arrayListComment.size();
    }


    /**
     * With clearListFlag true the list is replaced, otherwise the new items are appended: 10
     * existing comments plus 5 gives 15, or just 5 when clearing. No change notification is sent
     * here.
     */
    public void addData(ArrayList<VideoCommentBean> arrayList, boolean clearListFlag) {
        if (arrayListComment == null || clearListFlag)
            arrayListComment = new ArrayList<>();
        arrayListComment.addAll(arrayList);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtDate)
        TextView txtDate;
        @BindView(R.id.imgMore)
        ImageView imgMore;
        @BindView(R.id.txtUserName)
        TextView txtUserName;
        @BindView(R.id.txtComment)
        TextView txtComment;
        Unbinder unbinder;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the four @BindView fields through the generated binding and keeps the Unbinder
            // it returns.
            unbinder = ButterKnife.bind(this, itemView);
        }
    }

}
