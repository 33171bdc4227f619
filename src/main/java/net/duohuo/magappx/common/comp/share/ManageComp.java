/*
 * Lets a manager act on a thread, info item, show or comment. An action sheet lists the labels
 * allowed for that type. The chosen label is looked up in the label/action pairs, confirmed in a
 * dialog, then sent as a GET to manageUrl plus the action. On success a toast is shown and the
 * "manage" event is fired with the type and id so open screens can react.
 */
package net.duohuo.magappx.common.comp.share;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.view.ActionSheet;

/**
 * Manager actions on content: an action sheet of what a manager may do; the chosen action is
 * confirmed, posted to the server and announced with the "manage" event.
 */
public class ManageComp {
    /**
     * The action ("top", "essence", "delete") is appended to this path by send.
     */
    static final String manageUrl = API.HOST + "/mag/operative/v1/manage/";

    public static void manageThread(Context context, String tid) {
        manage(context, "thread", tid, "置顶", "top", "加精", "essence", "删除", "delete");
    }

    public static void manageInfo(Context context, String infoId) {
        manage(context, "info", infoId, "删除", "delete");
    }

    public static void manageShow(Context context, String id) {
        manage(context, "show", id, "置顶", "top", "删除", "delete");
    }

    public static void manageComment(Context context, String contentId, String commentId) {
        // Only the comment id is sent; contentId takes no part in the request.
        manage(context, "comment", commentId, "删除", "delete");
    }

    /**
     * namesAndActions holds pairs: the label shown, then the action sent.
     */
    static void manage(final Context context, final String type, final String id, final String... namesAndActions) {
        // Labels sit at even indices, e.g. ("置顶","top","删除","delete") gives names {"置顶","删除"};
        // with an odd length the last label is dropped.
        String[] names = new String[namesAndActions.length / 2];
        for (int i = 0; i < names.length; i++) {
            names[i] = namesAndActions[i * 2];
        }
        ActionSheet sheet = new ActionSheet(context);
        sheet.setItems(names);
        sheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
            @Override
            public void onAction(Integer index) {
                final String name = names[index];
                String action = null;
                // Finds the action by label, so with duplicate labels the last pair's action is
                // the one sent.
                for (int i = 0; i < namesAndActions.length; i += 2) {
                    if (namesAndActions[i].equals(name)) {
                        action = namesAndActions[i + 1];
                    }
                }
                final String chosen = action;
                Ioc.get(IDialog.class).showDialog(context, "提示", "确定" + name + "吗？", new DialogCallBack() {
                    @Override
                    public void onClick(int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            // Only the positive button sends; any other button dismisses without a
                            // request.
                            send(context, type, id, chosen);
                        }
                    }
                });
            }
        });
        // The context must be an Activity or this cast throws.
        sheet.show((Activity) context);
    }

    static void send(final Context context, final String type, final String id, String action) {
        Net net = Net.url(manageUrl + action);
        net.param("type", type);
        net.param("id", id);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // Shows the server's msg on failure.
                Ioc.get(IDialog.class).showToastShort(context, result.success() ? "操作成功" : result.msg());
                if (result.success()) {
                    // Fired only after success, with the content type and id as arguments.
                    Ioc.get(EventBus.class).fireEvent("manage", type, id);
                }
            }
        });
    }
}
