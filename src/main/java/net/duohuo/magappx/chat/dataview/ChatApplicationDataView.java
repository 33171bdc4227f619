/*
 * Renders one chat-application row: the applicant's avatar with an optional certification badge
 * and medal, their name and message, and either an agree button or an agreed label chosen by the
 * bean's status. Tapping agree posts the application id. On success, the bean's status becomes 1,
 * the row flips to agreed, and a point-to-point conversation with the friend is created if absent
 * and sent a fixed text. Tapping delete posts the same id, fires "agreeOrdelApply" on success, and
 * calls notifyChange either way. Tapping the avatar opens the friend's home page.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatAccount;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.conversation.MagappChatConversation;
import net.duohuo.magapp.chat.conversation.bean.Conversation;
import net.duohuo.magappx.chat.activity.ChatApplyActivity;
import net.duohuo.magappx.chat.bean.ChatApplicationBean;
import net.duohuo.magappx.common.util.FrescoResizeUtil;

public class ChatApplicationDataView extends DataView<ChatApplicationBean> {
    @BindView(R.id.iv_avatar)
    FrescoImageView ivAvatar;
    @BindView(R.id.head_tag)
    FrescoImageView headTag;
    @BindView(R.id.medal)
    SimpleDraweeView medalV;
    @BindView(R.id.re_avatar)
    RelativeLayout reAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_agree)
    Button tvAgree;
    @BindView(R.id.tv_agreed)
    TextView tvAgreed;

    @BindView(R.id.re_parent)
    RelativeLayout reParent;
    @BindView(R.id.tvDelete)
    TextView tvDelete;

    /**
     * Inflates the row layout without a parent and hands it to setView; the bound fields below are
     * read only from bindView onward.
     */
    public ChatApplicationDataView(Context context) {
        super(context);

        View view = View.inflate(context, R.layout.chatapplication_item, null);
        setView(view);

    }

    @Override
    public void bindView(final ChatApplicationBean bean) {

        ivAvatar.loadView(bean.getHead(), R.drawable.default_avatar, true);
        // TextUtils.isEmpty is true for null as well as "", so a missing certification url hides
        // the badge instead of loading nothing.
        if (TextUtils.isEmpty(bean.getCertPicUrl())) {
            headTag.setVisibility(View.GONE);
        } else {
            headTag.setVisibility(View.VISIBLE);
            headTag.loadView(bean.getCertPicUrl(), R.color.image_def);
        }

        if (!TextUtils.isEmpty(bean.getMedalPicUrl())) {
            medalV.setVisibility(View.VISIBLE);
            FrescoResizeUtil.loadPic(medalV , bean.getMedalPicUrl());
        } else {
            medalV.setVisibility(View.GONE);
        }

        tvName.setText(bean.getName());
        tvContent.setText(bean.getApply_message());
        //判断agree
        if (bean.getStatus() == 0) {
            tvAgree.setVisibility(View.VISIBLE);
            tvAgreed.setVisibility(View.GONE);
        } else {
            tvAgree.setVisibility(View.GONE);
            tvAgreed.setVisibility(View.VISIBLE);
        }
        // The button's tag records the bean this row currently shows. The callbacks below compare
        // it by identity, so a response that arrives after the row was rebound leaves the new
        // row's buttons alone. For example, if the row was rebound from bean A to bean B before
        // A's reply, the tag is B and only A's status changes.
        tvAgree.setTag(bean);
        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Net net = Net.url("http://app.example/mag/user/v1/UserRelation/applyAgree");
                net.param("id", bean.getId());

                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result r) {
                        if (r.success()) {
                            // The status is written to the bean even when the row has moved on, so
                            // the next bind of this bean shows the agreed label.
                            bean.setStatus(1);
                            if (tvAgree.getTag() == bean) {
                                tvAgree.setVisibility(View.GONE);
                                tvAgreed.setVisibility(View.VISIBLE);
                            }
                            // The peer account is user_prefix joined with the friend id; an
                            // existing conversation with that account is reused rather than
                            // duplicated.
                            MagappChatConversation conversation = MagappChatCore.getInstance().getConversationService().createConversatinIfNotExist(MagappChatAccount.user_prefix + bean.getFriend_id(), Conversation.P2P);
                            // Both send callbacks are empty, so whether the greeting is delivered
                            // does not affect the agreed state already shown.
                            conversation.sendMessage(conversation.getMessageCreater().createTextMessage("我已同意你的聊天申请，现在开始聊天吧！"), new MagappChatConversation.OnSendCallback() {
                                @Override
                                public void onSucess() {
                                }

                                @Override
                                public void onFail() {
                                }
                            });

                        } else {
                            // On a failed reply the pending look is restored, but only if the row
                            // still shows this bean.
                            if (tvAgree.getTag() == bean) {
                                tvAgree.setVisibility(View.VISIBLE);
                                tvAgreed.setVisibility(View.GONE);
                            }

                        }
                    }
                });
            }
        });

        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Net net = Net.url("http://app.example/mag/user/v1/UserRelation/delFriendApply");
                    net.param("id", bean.getId());

                    net.post(new Task<Result>() {
                        @Override
                        public void onResult(Result r) {
                            if (r.success()) {
                                // The event fires only on success, while notifyChange below runs
                                // on both outcomes.
                                Ioc.get(EventBus.class).fireEvent("agreeOrdelApply");

                            }
                            notifyChange();
                        }
                    });
                    ((ChatApplyActivity)getContext()).setCallback();

                } catch (Exception e) {

                }
            }
        });

        reAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigates to the home page of the friend id of the bean captured at bind time.
                UrlSchemeProxy.userHome(context).userId(bean.getFriend_id()).go();
            }
        });
    }
}
