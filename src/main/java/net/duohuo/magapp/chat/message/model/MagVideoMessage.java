/*
 * Video message accessors. The video and its cover image use separate keys, url and cover_url, so
 * the two setters never overwrite each other.
 */
package net.duohuo.magapp.chat.message.model;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.chat.bean.Message;

public class MagVideoMessage extends MagappMessage {

	public MagVideoMessage(Message message) {
		super(message);
	}

	public String getlocalVideoPath(){
		return SafeJsonUtil.getString(getContent(), "localVideoPath");
	}

	public String getLocalPicPath(){
		return SafeJsonUtil.getString(getContent(), "localPicPath");
	}

	/**
	 * Duration is read as an int here, while the audio message reads a Float.
	 */
	public int  getDuring(){
		return SafeJsonUtil.getInteger(getContent(), "duration");
	}

	public int  getVideSize(){
		return SafeJsonUtil.getInteger(getContent(), "videSize");
	}
	public int getPicWidth(){
		return SafeJsonUtil.getInteger(getContent(), "width");
	}
	public int getPicHight(){
		return SafeJsonUtil.getInteger(getContent(), "hight");
	}

	public void setRemoteVideoPath(String path){
		 JSONObject object =getContent();
        object.put("url",path);
		setContent(object);
	}


	/**
	 * Like setRemoteVideoPath, this parses the content, changes one key and writes the whole
	 * object back to the bean.
	 */
	public void setRemotePicPath(String path){
		 JSONObject object =getContent();
        object.put("cover_url",path);
		setContent(object);
	}

	public String  getRemotePicPath(){
		return SafeJsonUtil.getString(getContent(), "cover_url");
	}


	public String  getRemoteVideoPath(){
		return SafeJsonUtil.getString(getContent(), "url");
	}
}
