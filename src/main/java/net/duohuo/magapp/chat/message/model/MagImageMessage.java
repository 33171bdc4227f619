/*
 * Image message accessors for the local path, size and remote url, all held as keys in the content
 * JSON.
 */
package net.duohuo.magapp.chat.message.model;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.chat.bean.Message;

public class MagImageMessage extends MagappMessage {



	public MagImageMessage(Message message) {
		super(message);
	}

	public String getLocalPicPath(){
		return SafeJsonUtil.getString(getContent(), "localPicPath");
	}

	public int getPicWidth(){
		return SafeJsonUtil.getInteger(getContent(), "width");
	}
	public int getPicHight(){
		return SafeJsonUtil.getInteger(getContent(), "hight");
	}
	public void setRemotePicPath(String path){
		 // Writes the url key that getRemotePicPath reads. The change is stored in the bean only
		 // through setContent.
		 JSONObject object =getContent();
        object.put("url",path);
		setContent(object);
	}
	public String  getRemotePicPath(){
		return SafeJsonUtil.getString(getContent(), "url");
	}
}
