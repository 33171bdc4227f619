package net.duohuo.magappx.circle.forum;

/**
 * The thread list of a forum circle opened by the "forumThreadList" key; it lists the same way as
 * ForumListFragment, from the fid and circleId arguments.
 */
public class ForumStyleListFragment extends ForumListFragment {
}
