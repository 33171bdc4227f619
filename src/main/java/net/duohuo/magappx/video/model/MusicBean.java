/*
 * Data holder fastjson fills for one track: pic_url and voice_url map to picUrl and voiceUrl
 * through @JSONField, and id and name bind by their own names.
 */
package net.duohuo.magappx.video.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A background-music track offered when shooting a short video; voiceUrl is the audio file.
 */
public class MusicBean {
    /**
     * An int, so a track sent without an id reads as 0.
     */
    private int id;
    private String name;
    @JSONField(name = "pic_url")
    private String picUrl;
    /**
     * A null voiceUrl means the JSON had no voice_url.
     */
    @JSONField(name = "voice_url")
    private String voiceUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

}
