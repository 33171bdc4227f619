/*
 * Subclass of MeeteEditInfoPicItem that adds no members, so it behaves exactly like its parent.
 */
package net.duohuo.magappx.membermakefriends.model;

public class MeetEditInfoHeardItem extends MeeteEditInfoPicItem{
}
