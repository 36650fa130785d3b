/*
 * Two-level list for news comments. Groups show a comment's avatar, sjh, time, content and an
 * optional delete button. Children show up to two replies, plus a "查看全部N条回复>" row when there are
 * more than two. Reply counts come from replyCount, which treats a missing reply list as empty. A
 * delete tap is only passed to onItemDeleteListener with the group index; the adapter changes no
 * data itself.
 */
package com.galvefen.moible.gyrc_ee.adapter.zx;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.bean.zx.NewsDetTalkBean;
import com.galvefen.moible.gyrc_ee.http.URLConfig;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 资讯评论：一级为评论，二级最多显示两条回复；回复多于两条时第三行为"查看全部"
 */
public class CommentExpandAdapter extends BaseExpandableListAdapter {
    /**
     * At most this many replies are shown, and the child at this index is the view-all row. With 5
     * replies, children 0 and 1 are replies and child 2 is the link.
     */
    private static final int MAX_REPLY = 2;

    private Context context;
    private List<NewsDetTalkBean.ReturnDataBean.PlxxBean> commentList;
    /**
     * May be null; delete taps do nothing until a listener is set.
     */
    private onItemDeleteListener mOnItemDeleteListener;

    public CommentExpandAdapter(Context context, List<NewsDetTalkBean.ReturnDataBean.PlxxBean> commentList) {
        this.context = context;
        this.commentList = commentList;
    }

    public void setOnItemDeleteClickListener(onItemDeleteListener mOnItemDeleteListener) {
        this.mOnItemDeleteListener = mOnItemDeleteListener;
    }

    /**
     * A null plhf counts as 0, so a comment without replies has no children.
     */
    private int replyCount(int groupPosition) {
        List<NewsDetTalkBean.ReturnDataBean.PlxxBean.PlhfBean> plhf = commentList.get(groupPosition).getPlhf();
        return plhf == null ? 0 : plhf.size();
    }

    @Override
    public int getGroupCount() {
        return commentList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        int count = replyCount(groupPosition);
        // Worked counts: 0 replies give 0 children, 2 give 2, 3 give 3 (two replies plus the
        // link), and 7 also give 3.
        return count > MAX_REPLY ? MAX_REPLY + 1 : count;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return commentList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // At index MAX_REPLY this returns the third reply bean, while that row displays the
        // view-all text.
        return commentList.get(groupPosition).getPlhf().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Packs the group and child indexes into one long, so group 3, child 1 gives 3001. The ids
        // stay distinct while a group has under 1000 children; here it has at most 3.
        return groupPosition * 1000L + childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions and change when comments are added or removed, so they are not
        // reported as stable.
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder groupHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.comment_item_layout, parent, false);
            groupHolder = new GroupHolder(convertView);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder) convertView.getTag();
        }
        NewsDetTalkBean.ReturnDataBean.PlxxBean comment = commentList.get(groupPosition);
        // The avatar URL is BASE_IP, the path and the file name joined with no separator. The
        // default avatar is shown if loading fails.
        Glide.with(context).load(URLConfig.BASE_IP + comment.getGrsctxlj() + comment.getGrtxfwdmc())
                .error(R.mipmap.icon_touxiang)
                .into(groupHolder.logo);
        groupHolder.tv_name.setText(comment.getSjh());
        groupHolder.tv_time.setText(comment.getPlsj());
        groupHolder.tv_content.setText(comment.getPlnr());
        // "1".equals also handles a null sfkysc. Any value other than "1" hides the delete text.
        if ("1".equals(comment.getSfkysc())) {
            groupHolder.tv_delete.setVisibility(View.VISIBLE);
        } else {
            groupHolder.tv_delete.setVisibility(View.GONE);
        }
        // Set again on every bind so that a recycled row reports its current groupPosition.
        groupHolder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemDeleteListener != null) {
                    mOnItemDeleteListener.onDeleteClick(groupPosition);
                }
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder childHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.comment_reply_item_layout, parent, false);
            childHolder = new ChildHolder(convertView);
            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildHolder) convertView.getTag();
        }
        // This row exists only when there are more than two replies, and it shows the total count;
        // for example, 5 replies give "查看全部5条回复>".
        if (childPosition == MAX_REPLY) {
            childHolder.tv_content.setText("查看全部" + replyCount(groupPosition) + "条回复>");
        } else {
            NewsDetTalkBean.ReturnDataBean.PlxxBean.PlhfBean reply = commentList.get(groupPosition).getPlhf().get(childPosition);
            // Only the two names are wrapped in colour tags. The whole "name 回复 name:text" string
            // is then parsed as HTML, so the reply text is left uncoloured.
            String replierFont = "<font color='#468BFD'>" + reply.getHfrmc() + "</font>";
            String targetFont = "<font color='#468BFD'>" + reply.getBhfrmc() + "</font>";
            childHolder.tv_content.setText(Html.fromHtml(replierFont + " 回复 " + targetFont + ":" + reply.getHfnr()));
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child clicks, including clicks on the view-all row, reach a child
        // click listener.
        return true;
    }

    private class GroupHolder {
        private ImageView logo;
        private TextView tv_name, tv_time, tv_content, tv_delete;

        public GroupHolder(View view) {
            logo = view.findViewById(R.id.comment_item_logo);
            tv_name = view.findViewById(R.id.comment_item_userName);
            tv_time = view.findViewById(R.id.comment_item_time);
            tv_content = view.findViewById(R.id.comment_item_content);
            tv_delete = view.findViewById(R.id.tv_comment_delete);
        }
    }

    private class ChildHolder {
        private TextView tv_content;

        public ChildHolder(View view) {
            tv_content = view.findViewById(R.id.reply_item_content);
        }
    }

    /**
     * Receives the group index of the comment whose delete text was tapped.
     */
    public interface onItemDeleteListener {
        void onDeleteClick(int groupPosition);
    }
}
