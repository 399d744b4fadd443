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
import com.telnorio.churchplus.bean.BecomeFollowerCommentBean;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * Comment rows showing author, date and text. The more button appears only on comments written by
 * the signed-in user.
 */
public class BecomeFollowerCommentListAdapter extends RecyclerView.Adapter<BecomeFollowerCommentListAdapter.ViewHolder> {

    /**
     * Null until the first addData call. Row count and binding read it directly.
     */
    ArrayList<BecomeFollowerCommentBean> arrayListComment;
    /**
     * One listener is shared by every row's more button. The row position is stored in the
     * button's tag so the listener can tell rows apart.
     */
    View.OnClickListener onClickListener;
    Context context;


    public BecomeFollowerCommentListAdapter(Context context, View.OnClickListener onClickListener) {
        this.context = context;
        this.onClickListener = onClickListener;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        //inflate your layout and pass it to view holder
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_video_service_comment_list_raw, viewGroup, false);
        return new ViewHolder(view);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override

    public void onBindViewHolder(ViewHolder viewHolder, final int position) {

        //setData
        viewHolder.imgMore.setTag(position);
        // The tag and listener are set on every bind, so a recycled button always points at its
        // current row.
        viewHolder.imgMore.setOnClickListener(onClickListener);
        // equals is called on the stored user id, which defaults to "", so a null user_id on the
        // comment just hides the button. Both branches set visibility so recycled rows never keep
        // a stale state.
        if (Pref.getStringValue(context, Const.PREF_USER_ID, "").equals(arrayListComment.get(position).user_id)) {
            viewHolder.imgMore.setVisibility(View.VISIBLE);
        } else {
            viewHolder.imgMore.setVisibility(View.GONE);

        }

        // The "" + prefix means a null value shows as the text "null".
        viewHolder.txtDate.setText("" + Utils.parseDate(arrayListComment.get(position).created_at));
        viewHolder.txtUserName.setText("" + StringEscapeUtils.unescapeJava(arrayListComment.get(position).user_name));
        viewHolder.txtComment.setText("" + StringEscapeUtils.unescapeJava(arrayListComment.get(position).comments));


    }

    // Return the size of your data set (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return arrayListComment.size();
    }

    /**
     * With isFresh true the old list is replaced instead of appended to. The RecyclerView is not
     * notified here.
     */
    public void addData(ArrayList<BecomeFollowerCommentBean> data, boolean isFresh) {
        //if the list should be cleared
        if (arrayListComment == null || isFresh) {
            arrayListComment = new ArrayList<>();
        }
        arrayListComment.addAll(data);

    }


    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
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


        /**
         * ButterKnife fills the annotated fields through the generated binding class.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            unbinder = ButterKnife.bind(this, itemView);

        }
    }

}
