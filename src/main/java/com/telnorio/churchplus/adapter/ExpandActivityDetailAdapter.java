/*
 * Feeds a two-level ExpandableListView in which each ExpandHeaderBean is a group with a title and
 * its arrayListChild entries are the child rows. The tag passed to the constructor names the
 * hosting screen. In getGroupView it decides whether a group title shows a child count and which
 * groups get their arrow rotated. Data arrives through addData and is read back through
 * getListHeader. Every count and view method indexes listHeader directly, so addData has to run
 * before the list view asks for groups.
 */
package com.telnorio.churchplus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.bean.ExpandHeaderBean;

import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;

public class ExpandActivityDetailAdapter extends BaseExpandableListAdapter {
    /**
     * Groups are addressed by their index in this list, and children by their index in each
     * group's arrayListChild.
     */
    ArrayList<ExpandHeaderBean> listHeader = null;
    Context context;
    /**
     * Compared with equals against fixed screen names in getGroupView, so it must not be null; a
     * value that matches none of them leaves every arrow untouched.
     */
    String tag;

    public ExpandActivityDetailAdapter(Context context, String tag) {
        this.context = context;
        this.tag = tag;
    }

    @Override
    public int getGroupCount() {
        return listHeader.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return listHeader.get(groupPosition).arrayListChild.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return listHeader.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        return listHeader.get(groupPosition).arrayListChild.get(childPosititon);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are only positions, so group 2 has id 2 whatever bean sits there.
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
        // A passed-in convertView is reused, and list_header is inflated only when none is given.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_header, null);
        }

        TextView lblListHeader = (TextView) convertView.findViewById(R.id.header_title);
        // Only the first group on the notification-team screen gets a child count, e.g. title
        // "Members" with 3 children shows "Members(3)".
        if (groupPosition == 0 && tag.equals("NotificationTeamDetailsFragment")) {
            lblListHeader.setText(StringEscapeUtils.unescapeJava(listHeader.get(groupPosition).title) + "(" + listHeader.get(groupPosition).arrayListChild.size() + ")");
        } else {
            lblListHeader.setText(StringEscapeUtils.unescapeJava(listHeader.get(groupPosition).title));
        }

        // Rotate the toggle arrow for expandable groups, depending on the hosting screen
        ImageView imgExpand = (ImageView) convertView.findViewById(R.id.btn_expand_toggle);
        // Each branch sets 90 when expanded and 0 when collapsed, but only for the groups it
        // allows, here every group except 2. A skipped group gets no setRotation call, so a reused
        // header keeps the rotation it had before.
        if (tag.equals("ChurchActivityDetailFragment")){
            if(groupPosition!=2){
                if (isExpanded) {
                    imgExpand.setRotation(90);
                } else {
                    imgExpand.setRotation(0);
                }
            }
        } else if (tag.equals("SundayServiceDetailFragment")) {
            // Group 0 is left alone, as is any group with no children.
            if(groupPosition!=0){
                if(listHeader.get(groupPosition).arrayListChild.size()>0){
                    if (isExpanded) {
                        imgExpand.setRotation(90);
                    } else {
                        imgExpand.setRotation(0);
                    }
                }
            }
        } else if (tag.equals("VideoServiceDetailFragment")) {
            if (listHeader.get(groupPosition).arrayListChild.size() > 0) {
                if (isExpanded) {
                    imgExpand.setRotation(90);
                } else {
                    imgExpand.setRotation(0);
                }
            }
        } else if (tag.equals("BecomeFollowerDetailFragment")) {
            // Group 3 and any childless group keep their current rotation.
            if (groupPosition != 3) {
                if (listHeader.get(groupPosition).arrayListChild.size() > 0) {
                    if (isExpanded) {
                        imgExpand.setRotation(90);
                    } else {
                        imgExpand.setRotation(0);
                    }
                }
            }
        } else if (tag.equals("ServingChurchDetailFragment")) {
            if (groupPosition != 2) {
                if (listHeader.get(groupPosition).arrayListChild.size() > 0) {

                    if (isExpanded) {
                        imgExpand.setRotation(90);
                    } else {
                        imgExpand.setRotation(0);
                    }
                }
            }
        } else if (tag.equals("ChurchInfoFragment")) {
            // The last group is skipped, e.g. index 4 when there are 5 groups, and childless
            // groups are skipped too.
            if (groupPosition != listHeader.size() - 1) {
                if (listHeader.get(groupPosition).arrayListChild.size() > 0) {
                    if (isExpanded) {
                        imgExpand.setRotation(90);
                    } else {
                        imgExpand.setRotation(0);
                    }
                }
            }
        } else if (tag.equals("SpiritualMaterialArticalFragment") || tag.equals("NewsPostDetailFragment")) {
            if (listHeader.get(groupPosition).arrayListChild.size() > 0) {
                if (isExpanded) {
                    imgExpand.setRotation(90);
                } else {
                    imgExpand.setRotation(0);
                }
            }
        } else if (tag.equals("NotificationTeamDetailsFragment")) {
            // Unlike the other screens, a childless group is forced back to 0 here, so a reused
            // header never shows a rotated arrow for an empty group.
            if (listHeader.get(groupPosition).arrayListChild.size() > 0) {
                if (isExpanded) {
                    imgExpand.setRotation(90);
                } else {
                    imgExpand.setRotation(0);
                }
            } else {
                imgExpand.setRotation(0);
            }
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        LayoutInflater inflater;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Child rows show only childTitle unescaped, and a passed-in convertView is reused as with
        // headers.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.child_item, null);
        }

        final TextView txtListChild = (TextView) convertView.findViewById(R.id.textViewChildItem);
        txtListChild.setText(StringEscapeUtils.unescapeJava(listHeader.get(groupPosition).arrayListChild.get(childPosition).childTitle));

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child reports itself selectable, so the list delivers child clicks for all rows.
        return true;
    }

    public void addData(ArrayList<ExpandHeaderBean> newItem, boolean clear) {

        // The first call or clear=true replaces the groups, and otherwise the new groups follow
        // the current ones. The caller must notify the list view to redraw.
        if (listHeader == null || clear) {
            listHeader = new ArrayList<>();
        }

        listHeader.addAll(newItem);
    }

    public ArrayList<ExpandHeaderBean> getListHeader() {
        return listHeader;
    }
}
