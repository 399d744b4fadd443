/*
 * Lists prayer comments for a team event, showing for each the date, the user name followed by a
 * localized promise-to-pray phrase, and the comment text. The list starts null and is created by
 * addData, which must run before the RecyclerView calls getItemCount or onBindViewHolder, since
 * both read it directly. Each row is inflated from fragment_team_prey_event_comment_raw, and
 * ButterKnife finds its views when the ViewHolder is built.
 */
package com.telnorio.churchplus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.bean.PostPreyBean;
import com.telnorio.churchplus.utils.Utils;

import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;

public class TeamPreyEventCommentAdapter extends RecyclerView.Adapter<TeamPreyEventCommentAdapter.ViewHolder> {
    Context context;
    ArrayList<PostPreyBean> arrayListPrey;


    public TeamPreyEventCommentAdapter(Context context) {

        this.context = context;
    }


    @Override
    public TeamPreyEventCommentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_team_prey_event_comment_raw, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.txtDate.setText(Utils.parseDate(arrayListPrey.get(position).created_at));
        // The empty string adds nothing, so the phrase from R.string.promised_to_pray sits right
        // after the name; any space between them has to come from the string resource.
        holder.txtUserName.setText(StringEscapeUtils.unescapeJava(arrayListPrey.get(position).user_name) + "" + context.getString(R.string.promised_to_pray));
        holder.txtComment.setText(StringEscapeUtils.unescapeJava(arrayListPrey.get(position).prey));
    }


    @Override
    public int getItemCount() {
        return arrayListPrey.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        Unbinder unbinder;
        @BindView(R.id.txtDate)
        TextView txtDate;
        @BindView(R.id.imgMore)
        ImageView imgMore;
        @BindView(R.id.txtUserName)
        TextView txtUserName;
        @BindView(R.id.txtComment)
        TextView txtComment;


        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the four @BindView fields from view; the returned Unbinder is
            // kept so they can be cleared later.
            unbinder = ButterKnife.bind(this, view);

        }
    }

    /**
     * isClear or a null list starts a new list before appending; with isClear false, items keep
     * accumulating across calls, and callers must notify the adapter themselves.
     */
    public void addData(ArrayList<PostPreyBean> arrayListPrey, boolean isClear) {
        if (this.arrayListPrey == null || isClear) {
            this.arrayListPrey = new ArrayList<>();
        }

        this.arrayListPrey.addAll(arrayListPrey);
    }
}
