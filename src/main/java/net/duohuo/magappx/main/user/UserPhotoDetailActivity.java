package net.duohuo.magappx.main.user;

import net.duohuo.magappx.membermakefriends.FriendDynamicPicActivity;

/**
 * Full-screen pager over the photos of a user's album ("picList", starting at "position"); the
 * same screen as the friend dynamic pictures.
 */
public class UserPhotoDetailActivity extends FriendDynamicPicActivity {
}
