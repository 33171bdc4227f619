/*
 * Builds the article page as one list: three header views for the text head, the column card and
 * the column's contents, followed by paged comments from an IncludeEmptyAdapter. initView fetches
 * contentView and feeds all three headers from that single reply. It runs once at start and again
 * each time the text head reports a purchase. The comment URLs, with their type flags, reach each
 * comment row through the adapter's "commenttag" value. The comment button goes through login,
 * opens CommonCommentActivity with a static callback, posts the result and refreshes the list.
 */
package net.duohuo.magappx.specialcolumn;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.activity.CommonCommentActivity;
import net.duohuo.magappx.common.adapter.IncludeEmptyAdapter;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.comment.CommentInfo;
import net.duohuo.magappx.common.dataview.model.Comment;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.common.view.RichContent;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.specialcolumn.bean.ColumnInfoItem;
import net.duohuo.magappx.specialcolumn.bean.ColumnInforBean;
import net.duohuo.magappx.specialcolumn.dataview.ColumnCommentDataView;
import net.duohuo.magappx.specialcolumn.dataview.ColumnContentListDataView;
import net.duohuo.magappx.specialcolumn.dataview.SpecialColumnInforDataView;
import net.duohuo.magappx.specialcolumn.dataview.SpecialColumnTextHeadDataView;

/**
 * An article of a paid column ("columnArticleView", contentId): the text head (which asks to buy
 * while the server says it is not bought), the column, the column's other contents and the
 * comments. After a purchase the detail is loaded again, so what shows as bought is what the
 * server says.
 */
public class TextCourseDetailActivity extends MagBaseActivity {

    /**
     * Set from the intent by TextCourseDetailActivity$$Proxy. It is the id for the detail request
     * and the type_id for listing and posting comments.
     */
    @Extra
    String contentId;

    @BindView(R.id.listview)
    MagListView listV;
    @BindView(R.id.listview_empty)
    View emptyLayout;
    @BindView(R.id.list_empty_image)
    ImageView emptyImageV;
    @BindView(R.id.list_empty_text)
    TextView emptyTextV;

    /**
     * Comment list. The posted-comment callback refreshes it.
     */
    IncludeEmptyAdapter adapter;
    /**
     * Holds the five URLs set in onCreate and is handed to the rows through the adapter.
     */
    CommentInfo commentInfo = new CommentInfo();
    SpecialColumnTextHeadDataView textHeadDataView;
    SpecialColumnInforDataView specialColumnInforDataView;
    ColumnContentListDataView contentListDataView;
    /**
     * The last successful detail reply. The share action reads data.sharedata from it when tapped,
     * so sharing uses the latest load.
     */
    JSONObject jsonObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.specialcolumn_textcourse_detail_layout);
        // The empty layout's picture and text are set up front; initView only has to make it
        // visible on failure.
        emptyImageV.setImageResource(R.drawable.exception_no_content);
        emptyTextV.setText("内容找不到了，请查看其它精彩内容");
        textHeadDataView = new SpecialColumnTextHeadDataView(getActivity());
        // Headers are all added before setAdapter at the end of onCreate, because ListView on API
        // levels before 19 rejects addHeaderView after setAdapter. Their order here is their order
        // above the comments.
        listV.addHeaderView(textHeadDataView.getRootView());
        // A purchase made in the text head reloads the whole detail, so every header gets the new
        // state.
        textHeadDataView.setBuyRefreshCallback(new SpecialColumnTextHeadDataView.BuyRefreshCallback() {
            @Override
            public void onRefresh() {
                initView();
            }
        });
        specialColumnInforDataView = new SpecialColumnInforDataView(getActivity());
        listV.addHeaderView(specialColumnInforDataView.getRootView());
        contentListDataView = new ColumnContentListDataView(getActivity());
        listV.addHeaderView(contentListDataView.getRootView());
        // type=1 goes on the content-level comment and applaud URLs, and type=2 on the applaud
        // URLs used for a single comment.
        commentInfo.setCommentUrl(API.SpecialColumn.commentReply + "?type=1");
        commentInfo.setApplaudAddUrl(API.SpecialColumn.applaud + "?type=1");
        commentInfo.setApplaudCancelUrl(API.SpecialColumn.cancelApplaud + "?type=1");
        commentInfo.setCommentApplaudAddUrl(API.SpecialColumn.applaud + "?type=2");
        commentInfo.setCommentApplaudCancelUrl(API.SpecialColumn.cancelApplaud + "?type=2");
        initView();
        // Rows are ColumnCommentDataView views built from Comment beans. The type_id parameter
        // ties the list to this content.
        adapter = new IncludeEmptyAdapter(getActivity(), API.SpecialColumn.commentList + "?type=1", Comment.class, ColumnCommentDataView.class);
        adapter.param("type_id", contentId);
        // These are the empty-list hint, the empty-list picture and the CommentInfo stored under
        // "commenttag" for the rows.
        adapter.set("EMPTY_KEY_HINT", "暂无回复");
        adapter.set("EMPTY_KEY_PIC", R.drawable.exception_no_comment);
        adapter.set("commenttag", commentInfo);
        adapter.refresh();
        // setAdapter comes last, after every header is added.
        listV.setAdapter(adapter);
    }

    /**
     * Loads the article; a failure shows the empty layout.
     */
    public void initView() {
        Net net = Net.url(API.SpecialColumn.contentView);
        net.param("id", contentId);
        // Toasts are off because failure is shown by the "详情" title and the empty layout instead.
        net.showToast(false);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // A failed reply sets the fallback title and shows the empty layout. The headers
                // keep whatever they showed before.
                if (!result.success()) {
                    setTitle("详情");
                    emptyLayout.setVisibility(View.VISIBLE);
                    return;
                }
                // The whole reply is kept for the share action, which reads it at tap time.
                jsonObject = result.json();
                // The more action is installed only after a successful load.
                getNavigator().setAction(R.drawable.navi_icon_more, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JSONObject sharedata = SafeJsonUtil.getJSONObject(SafeJsonUtil.getJSONObject(jsonObject, "data"), "sharedata");
                        Intent intent = new Intent(getActivity(), ColumnShareActivity.class);
                        intent.putExtra("sharedata", sharedata.toJSONString());
                        startActivity(intent);
                    }
                });
                // The column comes from the top-level "column" key, not from data. Its link goes
                // to both the text head and the content list.
                ColumnInforBean column = JSON.parseObject(SafeJsonUtil.getJSONObject(result.json(), "column").toJSONString(), ColumnInforBean.class);
                textHeadDataView.set("column_link", column.getLink());
                // column_link is set before setData, so the text head has it when it binds the
                // data part.
                textHeadDataView.setData(result.getData());
                specialColumnInforDataView.setData(column);
                // contentList is also top-level. Turning it back into a string lets fastjson parse
                // it into ColumnInfoItem beans.
                List<ColumnInfoItem> contents = JSON.parseArray(SafeJsonUtil.getJSONArray(result.json(), "contentList").toJSONString(), ColumnInfoItem.class);
                contentListDataView.set("column_link", column.getLink());
                contentListDataView.setData(contents);
            }
        });
    }

    @OnClick(R.id.comment)
    public void commentClick() {
        // The editor opens only after login. The static callback is set before startActivity so
        // CommonCommentActivity can call it once the comment is written.
        UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                Intent intent = new Intent(getActivity(), CommonCommentActivity.class);
                intent.putExtra("uploadType", "1");
                intent.putExtra("picupload", "open");
                // Assigning the static field replaces any callback set earlier, and the new one
                // refers to this activity.
                CommonCommentActivity.commentCallBack = new CommonCommentActivity.CommentCallBack() {
                    @Override
                    public void onCommentSuccess(String content, String pics, String user, int model, RichContent.Pic picData) {
                        Net net = Net.url(API.SpecialColumn.commentReply + "?type=1");
                        net.param("type_id", contentId);
                        net.param("content", content);
                        // With model 1, pics is posted as given. With model 2 and picData set, the
                        // video aid goes as video and the thumb aid as pics. Any other model sends
                        // the text and the users only.
                        if (model == 1) {
                            net.param("pics", pics);
                        }
                        if (model == 2 && picData != null) {
                            net.param("video", picData.videoAid);
                            net.param("pics", picData.thumbAid);
                        }
                        // users is sent only when non-empty.
                        if (!TextUtils.isEmpty(user)) {
                            net.param("users", user);
                        }
                        net.post(new Task<Result>() {
                            @Override
                            public void onResult(Result result) {
                                // After a successful post, the draft and the @-user cache are
                                // reset and the list reloads. On failure the draft stays.
                                if (result.success()) {
                                    CacheUtils.putString(getActivity(), CacheUtils.commentKey, "");
                                    CacheUtils.putString(getActivity(), CacheUtils.commentAtUsers, new JSONArray().toJSONString());
                                    adapter.refresh();
                                }
                            }
                        });
                    }
                };
                startActivity(intent);
            }
        });
    }
}
