/*
 * Shows news feed comments in a RecyclerView, each with its date, user name and comment text. A
 * single click listener, given by the caller, is attached to every row's more button. Each button
 * is tagged with its row position, so the listener can tell which comment was tapped. The button
 * is shown only when the comment's userId equals the user id stored in Pref under
 * Const.PREF_USER_ID. Callers load rows with addData, and getItemCount reports 0 until that first
 * happens.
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

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.bean.NewsFeedCommentBean;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * Its responsible for showing and adding items in RecyclerView list for news feed comments.
 */
public class NewsFeedCommentAdapter extends RecyclerView.Adapter<NewsFeedCommentAdapter.ViewHolder> {

    ArrayList<NewsFeedCommentBean> commentArraylist;
    /**
     * One listener shared by every row. It receives the tapped imgMore view, whose tag holds the
     * row position.
     */
    View.OnClickListener clickListener;
    Context context;

    public NewsFeedCommentAdapter(Context context, View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        this.context = context;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_news_feed_comment_list_raw, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Tags the view with the position at bind time. For example, tapping the button on row 4
        // gives a listener view whose getTag() returns 4.
        holder.imgMore.setTag(position);
        holder.imgMore.setOnClickListener(clickListener);

        //check current user id is same as comment added user id then more image show
        String userId = Pref.getStringValue(context, Const.PREF_USER_ID, "");
        // Only the comment's author sees the more button. Visibility is set in both branches, so a
        // recycled row does not keep the previous row's state.
        if (userId.equals(commentArraylist.get(position).userId)) {
            holder.imgMore.setVisibility(View.VISIBLE);
        } else {
            holder.imgMore.setVisibility(View.GONE);
        }

        //Show comment list item value
        if (commentArraylist != null) {
            if (!commentArraylist.get(position).commentCreateDate.isEmpty()) {
                // Utils.parseDate formats the stored date string for display. It is called only
                // when that string is non-empty.
                holder.txtDate.setText("" + Utils.parseDate(commentArraylist.get(position).commentCreateDate));
            }
            if (!commentArraylist.get(position).userName.isEmpty()) {
                holder.txtUserName.setText(StringEscapeUtils.unescapeJava(commentArraylist.get(position).userName));
            }
            if (!commentArraylist.get(position).comments.isEmpty()) {
                holder.txtComment.setText(StringEscapeUtils.unescapeJava(commentArraylist.get(position).comments));
            }
        }

    }

    @Override
    public int getItemCount() {
        // Reports no items before the first addData call.
        return commentArraylist == null ? 0 : commentArraylist.size();
    }

    /**
     * Returns the live list, so removing a comment through it and then notifying RecyclerView
     * removes the row.
     */
    public ArrayList<NewsFeedCommentBean> getData() {
        return commentArraylist;
    }

    public void addData(ArrayList<NewsFeedCommentBean> response, boolean isClear) {
        // isClear true drops the old comments, false appends. Holding 20, addData(ten, false)
        // leaves 30.
        if (commentArraylist == null || isClear) {
            commentArraylist = new ArrayList<>();
        }
        commentArraylist.addAll(response);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtDate, txtUserName, txtComment;
        ImageView imgMore;

        /**
         * Views are looked up directly with findViewById, so this holder needs no ButterKnife
         * binding class.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtDate = itemView.findViewById(R.id.txtDate);
            txtUserName = itemView.findViewById(R.id.txtUserName);
            txtComment = itemView.findViewById(R.id.txtComment);
            imgMore = itemView.findViewById(R.id.imgMore);
        }
    }
}
