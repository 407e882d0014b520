/*
 * List adapter for the topic feed. Each row shows the circle name and title tinted ahead of the
 * text, the author, up to two reply previews, up to seven praise avatars, an image grid, and
 * attention, praise, reply and detail controls. Praise, unpraise and reply go out as
 * cookie-carrying Volley requests; their listeners edit the CircleTopic in data and call
 * notifyDataSetChanged, so each bind redraws from that model. One reply dialog, built in the
 * constructor, serves every row: the comment button stores the row in commentPosition, and the
 * dialog's confirm button sends the reply for that row.
 */
package com.renrerix.dafan.topic.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.renrerix.dafan.R;
import com.renrerix.dafan.adapter.AbstractBaseAdapter;
import com.renrerix.dafan.bean.circle.CircleTopic;
import com.renrerix.dafan.bean.circle.CircleTopicImage;
import com.renrerix.dafan.bean.circle.CircleTopicReply;
import com.renrerix.dafan.network.CookieJsonRequest;
import com.renrerix.dafan.network.RequestManager2;
import com.renrerix.dafan.topic.ui.TopicDetailTestActivity;
import com.renrerix.dafan.util.DateUtil;
import com.renrerix.dafan.util.DialogUtil;
import com.renrerix.dafan.util.KeyboardUtil;
import com.renrerix.dafan.util.ScreenUtil;
import com.renrerix.dafan.util.ToastUtil;
import com.renrerix.dafan.util.UrlConfig;
import com.renrerix.dafan.view.CircleImageView;
import com.renrerix.dafan.view.FullyGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class TopicMainAdapter extends AbstractBaseAdapter<CircleTopic> implements View.OnClickListener {

    static final String TAG = TopicMainAdapter.class.getSimpleName();
    /**
     * Side length in pixels of each praise avatar: a tenth of the screen width minus 15. For
     * example, a 1080 px wide screen gives 108 - 15 = 93.
     */
    private int imageSize;

    public TopicMainAdapter(Context context, ArrayList<CircleTopic> circleTopics) {
        super(context, circleTopics);
        imageSize = ScreenUtil.getScreenWidth(context) / 10 - 15;

        // The dialog must exist before any row is clicked, because onClick shows replyDialog and
        // reads replyEditText.
        initReplyDialog();
    }

    /**
     * 点赞
     */
    final void praiseTopic(final int position) {
        // POSTs to the topic's praise URL. PraiseResponseListener receives the reply together with
        // the captured row position, so the rows must not be reordered before it arrives.
        CookieJsonRequest request = new CookieJsonRequest(
                Request.Method.POST,
                UrlConfig.circleTopicPraiseUrl(data.get(position).getId()),

                new PraiseResponseListener(this, position),

                new PraiseErrorListener(this)
        );

        RequestManager2.getInstance(context).addRequest(request);

    }

    /**
     * Fills one reply-preview view from the reply at commentIndex of the topic at position.
     * Callers pass 0 or 1 only after checking the reply list is that long. Nickname and content
     * are joined by a full-width space, and only the nickname part is tinted. With a null nickname
     * the text begins with "null" and no span is set.
     */
    private void bindReplyView(View contentView, int position, int commentIndex) {
        final ImageView commentIcon = (ImageView) contentView.findViewById(R.id.user_comment_icon);
        final TextView commentContent = (TextView) contentView.findViewById(R.id.user_comment_content);
        if (!data.get(position).getCircleTopicReplies().isEmpty()) {
            CircleTopicReply commentOfTopic = data.get(position).getCircleTopicReplies().get(commentIndex);
            Glide.with(context)
                    .load(UrlConfig.getServiceImagePath(commentOfTopic.getMemberHeadImage()))
                    .placeholder(R.color.window_bg)
                    .error(R.color.window_bg)
                    .into(commentIcon);
            String str = commentOfTopic.getMemberNickname() + "　" + commentOfTopic.getContent();
            SpannableString commentSpannableString = new SpannableString(str);
            ForegroundColorSpan commentSpan = new ForegroundColorSpan(0xff24c69d);
            if (commentOfTopic.getMemberNickname() != null) {
                // The span covers characters 0 up to the nickname length. For example, nickname
                // "abc" with content "hi" tints only the first 3 characters.
                commentSpannableString.setSpan(commentSpan, 0, commentOfTopic.getMemberNickname().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            commentContent.setText(commentSpannableString);

        }
    }

    private Dialog replyDialog;             //回复的Dialog
    private Button replyEnsureButton;       //确认回复Button
    EditText replyEditText;                 //回复的EditText
    /**
     * Row index whose comment button last opened the dialog. sendReply uses it on confirm, so it
     * always refers to the most recently tapped row.
     */
    private int commentPosition;

    /**
     * 初始化评论dialog
     */
    private void initReplyDialog() {
        replyDialog = new Dialog(context, R.style.dialog_bg_transparency);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent because the view is handed straight to the dialog.
        View reply_contentView = inflater.inflate(R.layout.dialog_comment_reply, null);
        replyEditText = (EditText) reply_contentView.findViewById(R.id.topic_replay_edittext);
        replyEnsureButton = (Button) reply_contentView.findViewById(R.id.topic_replay_ensure);

        replyDialog.setContentView(reply_contentView);
        replyDialog.setCanceledOnTouchOutside(true);   //点击Dialog外部消失
        Window window = replyDialog.getWindow();
        Display d = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Anchors the dialog to the bottom of the screen and widens it to the display width. The
        // width change only applies once lp is written back through setAttributes.
        window.setGravity(Gravity.BOTTOM);
        lp.width = d.getWidth();
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.photo_albums_style);

        // The adapter itself handles the confirm button; onClick routes it by its view id.
        replyEnsureButton.setOnClickListener(this);
    }

    /**
     * Uses the same praise URL as praiseTopic but with the DELETE method. CancelPraiseListener
     * updates the flag, count and avatars when the status is "success".
     */
    final void cancelPraise(final int position) {
        CookieJsonRequest request = new CookieJsonRequest(
                Request.Method.DELETE,
                UrlConfig.circleTopicPraiseUrl(data.get(position).getId()),

                new CancelPraiseListener(this, position),

                new CancelPraiseErrorListener(this)
        );

        RequestManager2.getInstance(context).addRequest(request);

    }

    /**
     * 发送回复
     */
    private void sendReply(int position) {
        // The request body is a JSON object with topicId and the trimmed reply text, built from a
        // raw Map.
        Map params = new HashMap();
        params.put("topicId", data.get(position).getId());
        params.put("content", replyEditText.getText().toString().trim());
        JSONObject jsonObject = new JSONObject(params);

        // Unlike the praise calls, this request carries a JSON body. CommentReplyListener re-reads
        // replyEditText when the reply arrives to build its local copy, so the box must not be
        // cleared in between.
        CookieJsonRequest request = new CookieJsonRequest(
                Request.Method.POST,
                "http://203.0.113.10:3080/app-web/service/circleTopic/reply",
                jsonObject,

                new CommentReplyListener(this, position),

                new ReplyErrorListener(this)
        );
        RequestManager2.getInstance(context).addRequest(request);
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {

        TopicMainViewHolder holder;
        // Views are inflated and looked up only for a new row. A recycled row gets its holder back
        // from the tag.
        if (null == convertView) {
            holder = new TopicMainViewHolder();
            convertView = inflater.inflate(R.layout.item_topic_main, parent, false);
            holder.imageGrid = (FullyGridView) convertView.findViewById(R.id.fullygridview);
            holder.praiseImageContainer = (LinearLayout) convertView.findViewById(R.id.topic_praise_image_container);
            holder.contentView = (TextView) convertView.findViewById(R.id.topic_content);
            holder.commentCount = (TextView) convertView.findViewById(R.id.topic_comment_count);
            holder.attentionCheckBox = (CheckBox) convertView.findViewById(R.id.topic_attention_checkbox);
            holder.commentButton = (TextView) convertView.findViewById(R.id.topic_comment_button);
            holder.praiseCheckBox = (CheckBox) convertView.findViewById(R.id.topic_praise_checkBox);
            holder.userName = (TextView) convertView.findViewById(R.id.topic_user_name);
            holder.praiseCount = (TextView) convertView.findViewById(R.id.topic_praise_count);
            holder.userIcon = (CircleImageView) convertView.findViewById(R.id.topic_user_icon);
            holder.publishTime = (TextView) convertView.findViewById(R.id.topic_publish_time);
            holder.commentContainer = (LinearLayout) convertView.findViewById(R.id.comment_container);
            holder.shareButton = (TextView) convertView.findViewById(R.id.topic_share_button);
            holder.userGrade = (TextView) convertView.findViewById(R.id.topic_user_grade);
            convertView.setTag(holder);
        } else {
            holder = (TopicMainViewHolder) convertView.getTag();
        }

        final CircleTopic topic = data.get(position);

        // Header text is 【circle】#title# followed by the content, and only the header is tinted.
        // For example, circle "Run" (5 characters with brackets) and title "Go" (4 with the
        // hashes) tint the first 9 characters. getCircle and getMember are dereferenced here and
        // below, so each topic needs both to be non-null.
        String urlStr = "【" + topic.getCircle().getCircleName() + "】";
        String contentStr = topic.getContent();
        String title = "#" + topic.getTitle() + "#";     //话题

        SpannableString cicleSpannableString = new SpannableString(urlStr + title + contentStr);
        ForegroundColorSpan span = new ForegroundColorSpan(0xff24c69d);
        cicleSpannableString.setSpan(span, 0, (urlStr + title).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.contentView.setText(cicleSpannableString);

        holder.userGrade.setText("LV" + topic.getMember().getRank());
        holder.userName.setText(topic.getMember().getNickname());           //用户名
        holder.commentCount.setText(data.get(position).getCommentCount() + "条评论");
        Glide.with(context)
                .load(UrlConfig.getServiceImagePath(topic.getMember().getHeadImage()))
                .placeholder(R.color.window_bg)
                .error(R.color.window_bg)
                .into(holder.userIcon);       //用户头像

        holder.userIcon.setOnClickListener(new NoOpClickListener(this));

        //绑定评论
        holder.commentContainer.removeAllViews();
        // Shows at most two reply previews: one view for exactly one reply, two views for two or
        // more. The container was just cleared, so a row with no replies shows none, and a
        // recycled row keeps no stale previews.
        if (1 == data.get(position).getCircleTopicReplies().size()) {
            View comment = LayoutInflater.from(context).inflate(R.layout.item_topic_comment, null);
            bindReplyView(comment, position, 0);
            holder.commentContainer.addView(comment);
        } else if (2 <= data.get(position).getCircleTopicReplies().size()) {
            View comment1 = LayoutInflater.from(context).inflate(R.layout.item_topic_comment, null);
            View comment2 = LayoutInflater.from(context).inflate(R.layout.item_topic_comment, null);
            bindReplyView(comment1, position, 0);
            bindReplyView(comment2, position, 1);
            holder.commentContainer.addView(comment1);
            holder.commentContainer.addView(comment2);
        }

        //图片链接集合
        ArrayList<String> imageUrlsList = new ArrayList<>();
        // Original image URLs are gathered in grid order, so the photo browser opens the image at
        // the clicked index.
        ArrayList<CircleTopicImage> circleTopicImages = data.get(position).getCircleTopicImages();

        //移除原有的imageview
        holder.praiseImageContainer.removeAllViews();

        //赋予图片链接集合
        for (int i = 0; i < circleTopicImages.size(); i++) {
            imageUrlsList.add(circleTopicImages.get(i).getOriginalImg());
        }

        //头像列表只显示一行，七个。
        if (!data.get(position).getCircleTopicPraises().isEmpty()) {
            int praiseCountListCount;
            // Caps the avatar count so the avatars fit on one row. For example, 10 praises show 7
            // avatars, and 4 praises show 4.
            if (data.get(position).getCircleTopicPraises().size() > 7) {
                praiseCountListCount = 7;
            } else {
                praiseCountListCount = data.get(position).getCircleTopicPraises().size();
            }
            //最多显示七个头像
            for (int i = 0; i < praiseCountListCount; i++) {
                CircleImageView circleImageView = new CircleImageView(context);
                // Each avatar is imageSize square with 5 px side margins. For example, 93 + 10 =
                // 103 px per avatar, and 721 px for seven on a 1080 px screen.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imageSize, imageSize);
                layoutParams.setMargins(5, 0, 5, 0);
                circleImageView.setLayoutParams(layoutParams);

                //加载点赞圈的用户头像
                Glide.with(context)
                        .load(UrlConfig.getServiceImagePath(data.get(position).getCircleTopicPraises().get(i).getMemberHeadImage()))
                        .placeholder(R.color.window_bg)
                        .thumbnail(0.1f)
                        .error(R.color.window_bg)
                        .into(circleImageView);

                holder.praiseImageContainer.addView(circleImageView);
            }

        }

        // 关注
        holder.attentionCheckBox.setChecked(data.get(position).getMember().isAttention());
        // Checked state and label both come from the author's stored attention flag on every bind.
        // A redraw therefore shows the model's state, whatever the last click did.
        holder.attentionCheckBox.setText(data.get(position).getMember().isAttention() ? R.string.has_attention : R.string.attention);

        // Both URLs end in the author's member id and are handed to AttentionClickListener
        // together with the row position.
        String addAttentionMemberUrl = "http://203.0.113.10:3080/app-web/service/memberAttention/addAttention/" + data.get(position).getMember().getId();
        String cancelAttentionMemberUrl = "http://203.0.113.10:3080/app-web/service/memberAttention/" + data.get(position).getMember().getId();

        //跳转到话题页
        holder.commentCount.setTag(position);
        // The row index goes in the tag because the adapter's single onClick serves every row and
        // reads the index back with getTag.
        holder.commentCount.setOnClickListener(this);

        //点击增加关注，并删除关注
        holder.attentionCheckBox.setOnClickListener(
                new AttentionClickListener(this, position, addAttentionMemberUrl, cancelAttentionMemberUrl));

        holder.praiseCount.setText(data.get(position).getPraiseCount());     //点赞

        // createDate is stored as a numeric string and parsed to a long for DateUtil.formatTime. A
        // non-numeric value throws NumberFormatException.
        long createDate = Long.parseLong(data.get(position).getCreateDate());
        holder.publishTime.setText(DateUtil.formatTime(createDate,"yyyy-MM-dd"));       //时间

        // Praise state and label follow isPraise on every bind. PraiseToggleClickListener is
        // rebuilt each time, so it captures this row's position even when the view is recycled.
        holder.praiseCheckBox.setChecked(data.get(position).isPraise());
        holder.praiseCheckBox.setText(data.get(position).isPraise() ? "已赞" : "点赞");
        holder.praiseCheckBox.setOnClickListener(
                new PraiseToggleClickListener(this, position));

        // A new ImageAdapter is created on each bind. The item-click listener receives the URL
        // list built above, in the same order as the grid.
        holder.imageGrid.setAdapter(new ImageAdapter(context, data.get(position).getCircleTopicImages()));
        holder.imageGrid.setOnItemClickListener(new PhotoBrowseItemClickListener(this, imageUrlsList));

        // The tag carries the row index that onClick stores in commentPosition.
        holder.commentButton.setTag(position);
        holder.commentButton.setOnClickListener(this);      //回复

        holder.shareButton.setOnClickListener(this);
        return convertView;
    }

    /**
     * One handler for the comment button, comment count and share button of every row, and for the
     * dialog's confirm button, dispatched by view id. Row-specific cases read the row index from
     * the Integer tag set in createView.
     */
    @Override
    public void onClick(View v) {

        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.topic_add_share:
                ToastUtil.showToast(context, "暂无");
                break;
            case R.id.topic_comment_button: //点击评论
                DialogUtil.showDialog(replyDialog);
                KeyboardUtil.showKeyboard(context, replyEditText);
                // Records the tapped row, so a later confirm replies to the topic that was tapped
                // last.
                commentPosition = (int) v.getTag();
                break;
            case R.id.topic_replay_ensure:  //确定回复
                // Blank or whitespace-only text is rejected with a toast, and the dialog stays
                // open.
                if (TextUtils.isEmpty(replyEditText.getText().toString().trim())) {
                    ToastUtil.showToast(context, "回复不能为空");
                } else {
                    // Sends first, then closes the dialog. The text is left in replyEditText
                    // because CommentReplyListener reads it again when the reply arrives.
                    sendReply(commentPosition);
                    DialogUtil.dismissDialog(replyDialog);
                    KeyboardUtil.hideKeyboard(context, replyEditText);
                }
                break;
            case R.id.topic_comment_count:  //跳转到话题详情页
                intent.setClass(context, TopicDetailTestActivity.class);
                // Passes the whole CircleTopic as an extra keyed by the activity's class name, so
                // CircleTopic must be Serializable or Parcelable.
                intent.putExtra("TopicDetailTestActivity", data.get((int) v.getTag()));
                DialogUtil.startIntent(context, intent);
                break;
            case R.id.topic_share_button:   //分享按钮


                break;
            default:
                throw new ArithmeticException();
        }

    }

}
