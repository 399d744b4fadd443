/*
 * Shows spiritual-material articles in an ExpandableListView as header-only rows. Each
 * SpiritualMaterialArticleBean is one group with its article name and, when a date is present, a
 * date block split into a month/day label and a year label. getChildrenCount returns 0 for every
 * group, so no group has child rows. addData fills or replaces listHeader, and getListHeader
 * returns it. The count and view methods read the list directly, so it must be set before the view
 * is bound.
 */
package com.telnorio.churchplus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.bean.SpiritualMaterialArticleBean;
import com.telnorio.churchplus.utils.Utils;

import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;

public class ExpandSpiritualMaterialDetailAdapter extends BaseExpandableListAdapter {
    ArrayList<SpiritualMaterialArticleBean> listHeader = null;
    Context context;
    String tag;

    public ExpandSpiritualMaterialDetailAdapter(Context context, String tag) {
        this.context = context;
        this.tag = tag;
    }

    @Override
    public int getGroupCount() {
        return listHeader.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // With zero children, expanding a group shows no child rows, so normal expansion never
        // reaches getChild or getChildView.
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return listHeader.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        return 0;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A passed-in convertView skips inflation, and all four lookups below then run on
        // whichever row was reused.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_header_spiritual, null);
        }

        RelativeLayout rlDate = (RelativeLayout)convertView.findViewById(R.id.rlDate);
        TextView lblListHeader = (TextView) convertView.findViewById(R.id.header_title);
        TextView txtYear = (TextView) convertView.findViewById(R.id.txtYear);
        TextView txtDate = (TextView) convertView.findViewById(R.id.txtDate);
        lblListHeader.setText(StringEscapeUtils.unescapeJava(listHeader.get(groupPosition).article_name));

        // A blank article_date hides the date block with INVISIBLE, which keeps the block's space
        // in the layout. A null article_date throws at this check.
        if(listHeader.get(groupPosition).article_date.equals("") || listHeader.get(groupPosition).article_date.isEmpty()){
            rlDate.setVisibility(View.INVISIBLE);
        }else{
            // VISIBLE is set again because a reused row may have been hidden for an earlier
            // article with no date.
            rlDate.setVisibility(View.VISIBLE);
            // The same date string goes to three Utils parsers. The month and day results are
            // joined with a slash in txtDate, and the year result, prefixed with "" to make it
            // text, goes to txtYear.
            txtDate.setText(Utils.parseMonthFromDateNoTime(listHeader.get(groupPosition).article_date) + "/"
                    + Utils.parseDateFromDateNoTime(listHeader.get(groupPosition).article_date));

            txtYear.setText("" + Utils.parseYearFromDateNoTime(listHeader.get(groupPosition).article_date));

            ImageView imgExpand = (ImageView) convertView.findViewById(R.id.btn_expand_toggle);
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        LayoutInflater inflater;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.child_item, null);
        }

        final TextView txtListChild = (TextView) convertView.findViewById(R.id.textViewChildItem);

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public void addData(ArrayList<SpiritualMaterialArticleBean> newItem, boolean clear) {

        // The first call or clear=true starts over, and otherwise the new articles follow the
        // existing ones.
        if (listHeader == null || clear) {
            listHeader = new ArrayList<>();
        }

        listHeader.addAll(newItem);
    }

    public ArrayList<SpiritualMaterialArticleBean> getListHeader() {
        return listHeader;
    }
}
