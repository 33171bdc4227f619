/*
 * Search result type that adds nothing to the album item type it extends.
 */
package net.duohuo.magappx.video.model;

public class VideoSearchItem extends VideoAlbumListItem.AlbumItem {
}
