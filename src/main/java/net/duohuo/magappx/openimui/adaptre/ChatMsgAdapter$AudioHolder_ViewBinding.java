/*
 * Connects one audio chat row's views to the fields of a ChatMsgAdapter.AudioHolder and later
 * releases them. The constructor finds each view under the row's root by resource id and stores it
 * in the holder, and unbind sets those fields back to null. The binding keeps the holder in
 * target, and a null target means unbind has already run, so unbind works only once per binding.
 */
package net.duohuo.magappx.openimui.adaptre;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class ChatMsgAdapter$AudioHolder_ViewBinding<T extends ChatMsgAdapter.AudioHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ChatMsgAdapter$AudioHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup needs this id in source's layout, holding a view of the given type, or
    // ButterKnife's Utils throws IllegalStateException naming the quoted field. If
    // chat_voice_circle were missing, for example, the seven fields assigned above it would keep
    // their views and those below it would stay unset.
    target.chatAvatarOther = Utils.findRequiredViewAsType(source, R.id.chat_avatar_other, "field 'chatAvatarOther'", FrescoImageView.class);
    target.chatVoiceProgressOther = Utils.findRequiredViewAsType(source, R.id.chat_voice_progress_other, "field 'chatVoiceProgressOther'", ProgressBar.class);
    target.chatVoiceLengthOther = Utils.findRequiredViewAsType(source, R.id.chat_voice_length_other, "field 'chatVoiceLengthOther'", TextView.class);
    target.chatVoiceOther = Utils.findRequiredViewAsType(source, R.id.chat_voice_other, "field 'chatVoiceOther'", RelativeLayout.class);
    target.chatAvatarMe = Utils.findRequiredViewAsType(source, R.id.chat_avatar_me, "field 'chatAvatarMe'", FrescoImageView.class);
    target.chatVoiceLengthMe = Utils.findRequiredViewAsType(source, R.id.chat_voice_length_me, "field 'chatVoiceLengthMe'", TextView.class);
    target.chatVoiceMe = Utils.findRequiredViewAsType(source, R.id.chat_voice_me, "field 'chatVoiceMe'", RelativeLayout.class);
    // This lookup has no class argument, so any view type found at chat_voice_circle is accepted
    // and stored as a plain View.
    target.chatVoiceCircle = Utils.findRequiredView(source, R.id.chat_voice_circle, "field 'chatVoiceCircle'");
    target.chatAudioMeLl = Utils.findRequiredViewAsType(source, R.id.chat_audio_me_ll, "field 'chatAudioMeLl'", LinearLayout.class);
    target.chatAudioOtherLl = Utils.findRequiredViewAsType(source, R.id.chat_audio_other_ll, "field 'chatAudioOtherLl'", LinearLayout.class);
    target.chatTime = Utils.findRequiredViewAsType(source, R.id.chat_time, "field 'chatTime'", LinearLayout.class);
    target.chatTimeTv = Utils.findRequiredViewAsType(source, R.id.chat_time_tv, "field 'chatTimeTv'", TextView.class);
    target.msgState = Utils.findRequiredViewAsType(source, R.id.item_msg_state, "field 'msgState'", ImageView.class);
    target.chatOtherName = Utils.findRequiredViewAsType(source, R.id.chat_other_name, "field 'chatOtherName'", TextView.class);
    target.chatVoicePlayMeAni = Utils.findRequiredViewAsType(source, R.id.chat_voice_play_me_ani, "field 'chatVoicePlayMeAni'", ImageView.class);
    target.chatVoicePlayOtherAni = Utils.findRequiredViewAsType(source, R.id.chat_voice_play_other_ani, "field 'chatVoicePlayOtherAni'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call ends up here, because the first call finishes by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field set in the constructor is nulled so the holder stops referring to the row's
    // views. A field added to the constructor needs a matching line here too.
    target.chatAvatarOther = null;
    target.chatVoiceProgressOther = null;
    target.chatVoiceLengthOther = null;
    target.chatVoiceOther = null;
    target.chatAvatarMe = null;
    target.chatVoiceLengthMe = null;
    target.chatVoiceMe = null;
    target.chatVoiceCircle = null;
    target.chatAudioMeLl = null;
    target.chatAudioOtherLl = null;
    target.chatTime = null;
    target.chatTimeTv = null;
    target.msgState = null;
    target.chatOtherName = null;
    target.chatVoicePlayMeAni = null;
    target.chatVoicePlayOtherAni = null;

    this.target = null;
  }
}
