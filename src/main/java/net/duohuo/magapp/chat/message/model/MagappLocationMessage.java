/*
 * Location message accessors that read coordinates, a place name and an address from the content
 * JSON on each call.
 */
package net.duohuo.magapp.chat.message.model;

import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.chat.bean.Message;

public class MagappLocationMessage extends MagappMessage {

	public MagappLocationMessage(Message message) {
		super(message);
	}



	/**
	 * Both coordinates are read with getDouble from the longitude and latitude keys.
	 */
	public double getLongitude() {
		return SafeJsonUtil.getDouble(getContent(), "longitude");
	}

	public double getLatitude() {
		return SafeJsonUtil.getDouble(getContent(), "latitude");
	}

	public String getLocationName() {
		return SafeJsonUtil.getString(getContent(), "location_name");
	}

	public String getDetailAddress() {
		return SafeJsonUtil.getString(getContent(), "detail_address");
	}
	private double longitude, latitude;
	private String locationName, detailAddress;
}
