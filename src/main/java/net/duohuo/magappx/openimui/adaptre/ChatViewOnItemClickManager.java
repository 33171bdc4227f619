/*
 * Holds one public click listener for each kind of chat row part. Every listener except
 * myHeadClick finds its message through messageOf, which reads the row position stored as the
 * view's tag. The listeners for pictures, videos, places, gifts, red packets, cards and voice act
 * only on their own message type, so a tap on another kind does nothing. Links go through toUrl,
 * and pictures, videos and places open their own screens. Voice messages share one MediaPlayer and
 * one playing message, which playVoice and stopVoice keep in step and report to the adapter.
 */
package net.duohuo.magappx.openimui.adaptre;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import java.io.File;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.message.model.MagAudioMessage;
import net.duohuo.magapp.chat.message.model.MagGiftMessage;
import net.duohuo.magapp.chat.message.model.MagImageMessage;
import net.duohuo.magapp.chat.message.model.MagVideoMessage;
import net.duohuo.magapp.chat.message.model.MagappCardMessage;
import net.duohuo.magapp.chat.message.model.MagappLocationMessage;
import net.duohuo.magapp.chat.message.model.MagappMessage;
import net.duohuo.magapp.chat.message.model.MagappRedPacketMessage;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.activity.ChatMapActivity;
import net.duohuo.magappx.common.activity.PhotoPagerActivity;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.openimui.chat.ChatView;

/**
 * The clicks of the chat rows. Each clicked view carries its row position as tag; the handler
 * takes that message from the adapter and opens what it points to, or plays a voice message.
 */
public class ChatViewOnItemClickManager {

    ChatView context;
    ChatMsgAdapter adapter;
    boolean isGroup;
    String groupId;
    /**
     * At most one voice message plays at a time: player and playing are set together after a
     * successful start and cleared together by stopVoice.
     */
    MediaPlayer player;
    MagAudioMessage playing;

    public ChatViewOnItemClickManager(ChatView context, ChatMsgAdapter adapter) {
        this.context = context;
        this.adapter = adapter;
    }

    public void setGroupInfor(boolean isGroup, String groupId) {
        this.isGroup = isGroup;
        this.groupId = groupId;
    }

    MagappMessage messageOf(View v) {
        Object tag = v.getTag();
        // A missing or non-Integer tag, or a position past the end of the list, gives null. Every
        // caller treats null as no action.
        if (!(tag instanceof Integer) || (Integer) tag >= adapter.getMessageList().size()) {
            return null;
        }
        return adapter.getMessageList().get((Integer) tag);
    }

    public View.OnClickListener otherHeadClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MagappMessage message = messageOf(v);
            if (message != null && message.getFromUserId() != null) {
                // The chat user id carries the chat core's user prefix, which is removed before
                // the id is passed to the user home page.
                UrlSchemeProxy.userHome(context).userId(message.getFromUserId().replace(MagappChatCore.user_prefix, "")).go();
            }
        }
    };

    public View.OnClickListener myHeadClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The own head opens the logged-in user's home from the stored preference, without
            // looking at the message.
            UrlSchemeProxy.userHome(context).userId(Ioc.get(UserPreference.class).getUserId()).go();
        }
    };

    /** System notices carry a link in their content. */
    public View.OnClickListener onTipClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MagappMessage message = messageOf(v);
            if (message != null) {
                // toUrl ignores an empty link, so a notice without "link" does nothing.
                toUrl(SafeJsonUtil.getString(message.getContent(), "link"));
            }
        }
    };

    public View.OnClickListener imageClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MagappMessage message = messageOf(v);
            if (message instanceof MagImageMessage) {
                MagImageMessage image = (MagImageMessage) message;
                // The remote path is used when present. A picture that is not yet uploaded shows
                // from its local file as a file uri, passed as the only entry of the "pics" array.
                String url = TextUtils.isEmpty(image.getRemotePicPath()) ? Uri.fromFile(new File(image.getLocalPicPath())).toString() : image.getRemotePicPath();
                Intent intent = new Intent(context, PhotoPagerActivity.class);
                intent.putExtra("pics", new String[]{url});
                context.startActivity(intent);
            }
        }
    };

    public View.OnClickListener videoClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MagappMessage message = messageOf(v);
            if (message instanceof MagVideoMessage) {
                MagVideoMessage video = (MagVideoMessage) message;
                // Video makes the same remote-or-local choice. The ACTION_VIEW intent is started
                // only if some installed app can handle video at that uri, so a device without a
                // player does nothing.
                Uri uri = TextUtils.isEmpty(video.getRemoteVideoPath()) ? Uri.fromFile(new File(video.getlocalVideoPath())) : Uri.parse(video.getRemoteVideoPath());
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(uri, "video/*");
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent);
                }
            }
        }
    };

    public View.OnClickListener myViceClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            playVoice(messageOf(v));
        }
    };

    /** Playing a voice message of another user also marks it heard ("hassee"). */
    public View.OnClickListener otherViceClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MagappMessage message = messageOf(v);
            // The mark is added only once; after that the message plays like one of the user's
            // own.
            if (message instanceof MagAudioMessage && TextUtils.isEmpty(message.getExtraValue("hassee"))) {
                message.addExtra("hassee", "1");
            }
            playVoice(message);
        }
    };

    public View.OnClickListener localClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MagappMessage message = messageOf(v);
            if (message instanceof MagappLocationMessage) {
                MagappLocationMessage location = (MagappLocationMessage) message;
                // The map screen gets the place's coordinates, name and address.
                Intent intent = new Intent(context, ChatMapActivity.class);
                intent.putExtra("latitude", location.getLatitude());
                intent.putExtra("longitude", location.getLongitude());
                intent.putExtra("title", location.getLocationName());
                intent.putExtra("des", location.getDetailAddress());
                intent.putExtra("isWatching", true);
                context.startActivity(intent);
            }
        }
    };

    public View.OnClickListener giftClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MagappMessage message = messageOf(v);
            if (message instanceof MagGiftMessage) {
                toUrl(SafeJsonUtil.getString(message.getContent(), "link"));
            }
        }
    };

    public View.OnClickListener redPackClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MagappMessage message = messageOf(v);
            if (message instanceof MagappRedPacketMessage) {
                toUrl(((MagappRedPacketMessage) message).getLink());
            }
        }
    };

    public View.OnClickListener cardClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MagappMessage message = messageOf(v);
            if (message instanceof MagappCardMessage) {
                toUrl(((MagappCardMessage) message).getLink());
            }
        }
    };

    void toUrl(String link) {
        if (!TextUtils.isEmpty(link)) {
            UrlScheme.toUrl(context, link);
        }
    }

    public void playVoiceAnimation(AnimationDrawable drawable) {
        drawable.start();
    }

    /** Plays a voice message, or stops it when it is the one playing. */
    void playVoice(MagappMessage message) {
        if (!(message instanceof MagAudioMessage)) {
            return;
        }
        final MagAudioMessage audio = (MagAudioMessage) message;
        // Compared before stopVoice clears playing, so a second tap on the message that is playing
        // only stops it.
        boolean same = audio == playing;
        stopVoice();
        if (same) {
            return;
        }
        // Uses the remote path first, else the local file; MediaPlayer accepts either as its data
        // source.
        String path = TextUtils.isEmpty(audio.getRemoteAudioPath()) ? audio.getLocalAudioPath() : audio.getRemoteAudioPath();
        try {
            // A new player for each message; any earlier one was already released by stopVoice
            // above.
            player = new MediaPlayer();
            player.setDataSource(path);
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopVoice();
                }
            });
            player.prepare();
            player.start();
            // playing is set only after start succeeds, so a source that fails leaves no row
            // marked as playing.
            playing = audio;
            audio.setPlaying(true);
        } catch (Exception e) {
            // Any failure in setDataSource, prepare or start releases the half-made player.
            stopVoice();
        }
        // Rebinds the rows so the new playing state shows.
        adapter.notifyDataSetChanged();
    }

    public void stopVoice() {
        // Releasing and nulling the player makes later calls skip this step.
        if (player != null) {
            player.release();
            player = null;
        }
        // Completion, a second tap and a switch to another message all end here. The row's playing
        // flag is cleared and the list is refreshed once.
        if (playing != null) {
            playing.setPlaying(false);
            playing = null;
            adapter.notifyDataSetChanged();
        }
    }
}
