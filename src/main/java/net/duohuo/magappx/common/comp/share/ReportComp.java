/*
 * Each public method maps its target to a type string and an id sent as type_value, then opens an
 * action sheet of fixed reasons. Choosing a reason sends the report to reportUrl as a GET request
 * and shows a toast with the outcome. The user id given at construction goes with every report as
 * to_user_id.
 */
package net.duohuo.magappx.common.comp.share;

import android.app.Activity;
import android.content.Context;

import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.view.ActionSheet;

/**
 * Reports content or a user: lets the user pick a reason from an action sheet, then posts the
 * report with the reported item's type and id.
 */
public class ReportComp {
    public static final String reportUrl = API.HOST + "/mag/operative/v1/report/add";
    /**
     * The chosen index selects the reason text itself, so this order is both what the sheet shows
     * and what the server receives.
     */
    static final String[] reasons = {"垃圾广告", "色情低俗", "政治敏感", "人身攻击", "侵权抄袭", "其他"};

    private final Context context;
    private final String toUserId;

    public ReportComp(Context context, String toUserId) {
        this.context = context;
        this.toUserId = toUserId;
    }

    public void reportUser(String userId) {
        report("user", userId, null);
    }

    public void reportWeb(String url) {
        report("web", url, null);
    }

    public void reportWshare(String id) {
        report("show", id, null);
    }

    public void reportThreadDetail(String circleId, String contentId) {
        // Thread reports send the content id as the value and carry the circle id; every other
        // kind passes null for circle_id.
        report("thread", contentId, circleId);
    }

    public void reportThreadComment(String circleId, String contentId, String commentId) {
        report("thread_comment", commentId, circleId);
    }

    public void reportWshareComment(String contentId, String commentId) {
        report("show_comment", commentId, null);
    }

    public void reportVideoComment(String contentId, String commentId) {
        report("video_comment", commentId, null);
    }

    public void reportClokinComment(String contentId, String commentId) {
        report("clockin_comment", commentId, null);
    }

    void report(final String type, final String value, final String circleId) {
        ActionSheet sheet = new ActionSheet(context);
        sheet.setItems(reasons);
        sheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
            @Override
            public void onAction(Integer index) {
                send(type, value, circleId, reasons[index]);
            }
        });
        // context must be an Activity; with any other Context this cast throws.
        sheet.show((Activity) context);
    }

    void send(String type, String value, String circleId, String reason) {
        Net net = Net.url(reportUrl);
        net.param("type", type);
        net.param("type_value", value);
        net.param("to_user_id", toUserId);
        net.param("circle_id", circleId);
        net.param("reason", reason);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // On success a fixed success message is shown; otherwise the server's message is
                // shown.
                Ioc.get(IDialog.class).showToastShort(context, result.success() ? "举报成功" : result.msg());
            }
        });
    }
}
