/*
 * Voice message accessors that read the duration, the local path and the remote url from the JSON
 * content. The playing flag lives only in this wrapper and is never written into the content.
 */
package net.duohuo.magapp.chat.message.model;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.chat.bean.Message;

public class MagAudioMessage extends MagappMessage {
	
	
	
	public MagAudioMessage(Message message) {
		super(message);
	}
	
	public Float getDuring(){
		return SafeJsonUtil.getFloat(getContent(), "duration");
	}

	public String getLocalAudioPath(){
		return SafeJsonUtil.getString(getContent(), "localAudioPath");
	}

	public String  getRemoteAudioPath(){
		return SafeJsonUtil.getString(getContent(), "url");
	}

	public void setRemoteAudioPath(String path){
		 // getContent parses a fresh copy, so setContent must run for the new url to reach the
		 // bean.
		 JSONObject object =getContent();
        object.put("url",path);
		setContent(object);
	}
	boolean isPlaying =false;
	public void setPlaying(boolean playing) {
		isPlaying = playing;
	}
	public boolean isPlaying(){
		return  isPlaying;
	}
}
