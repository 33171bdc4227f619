package net.duohuo.magappx.chat.fragment;

/**
 * The messages tab as opened from an icon link (fragment scheme name "message").
 */
public class MessageFromIconFragment extends MessageFragment {
}
