/*
 * Prepares a ShowPostActivity: it takes two services from Ioc and reads each string field from the
 * launching intent. Each field is looked up under its camelCase key first. Only when that key is
 * absent is the key from StrUtil.camel2Underline used. Six flag-like fields default to "false",
 * and hint defaults to "内容", when the value found is null or empty. The other fields may stay
 * null, and the event hooks do nothing.
 */
package net.duohuo.magappx.circle.show;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.service.file.FileUploader;

/**
 * Keeps no state of its own, so one instance can fill any number of activities.
 */
public class ShowPostActivity$$Proxy implements IProxy<ShowPostActivity>{

	/**
	 * Must run before the activity reads these fields, because each one is assigned only here.
	 */
	public void inject(Context context,  ShowPostActivity ac){
	ac.siteConfig = Ioc.get(context,SiteConfig.class);
	ac.fileUploader = Ioc.get(context,FileUploader.class);
							// hasExtra alone picks the key, so an empty value under the camel key
							// hides any value under the underscore key; the emptiness check below
							// then applies the default.
							if(ac.getIntent().hasExtra("addVideoFromLocal")){
							ac.addVideoFromLocal = ac.getIntent().getStringExtra("addVideoFromLocal");
							}else{
							ac.addVideoFromLocal = ac.getIntent().getStringExtra(StrUtil.camel2Underline("addVideoFromLocal"));
							}
						if(ac.addVideoFromLocal==null || ac.addVideoFromLocal.length() == 0){
							ac.addVideoFromLocal = "false";
						} 
							if(ac.getIntent().hasExtra("addVideoFromCamera")){
							ac.addVideoFromCamera = ac.getIntent().getStringExtra("addVideoFromCamera");
							}else{
							ac.addVideoFromCamera = ac.getIntent().getStringExtra(StrUtil.camel2Underline("addVideoFromCamera"));
							}
						if(ac.addVideoFromCamera==null || ac.addVideoFromCamera.length() == 0){
							ac.addVideoFromCamera = "false";
						} 
							// showPhotos, latitude, topicTitle, topicContentStr, longitude,
							// circle_id, circleTitle, predata, type, showCamera and token get no
							// default and stay null when neither key holds a string.
							if(ac.getIntent().hasExtra("showPhotos")){
							ac.showPhotos = ac.getIntent().getStringExtra("showPhotos");
							}else{
							ac.showPhotos = ac.getIntent().getStringExtra(StrUtil.camel2Underline("showPhotos"));
							}
						 
							if(ac.getIntent().hasExtra("hint")){
							ac.hint = ac.getIntent().getStringExtra("hint");
							}else{
							ac.hint = ac.getIntent().getStringExtra(StrUtil.camel2Underline("hint"));
							}
						// Used as the fallback text when no hint is passed in, or when the hint
						// passed in is empty.
						if(ac.hint==null || ac.hint.length() == 0){
							ac.hint = "内容";
						} 
							// latitude and longitude are read as strings, like every other field
							// here.
							if(ac.getIntent().hasExtra("latitude")){
							ac.latitude = ac.getIntent().getStringExtra("latitude");
							}else{
							ac.latitude = ac.getIntent().getStringExtra(StrUtil.camel2Underline("latitude"));
							}
						 
							if(ac.getIntent().hasExtra("topicTitle")){
							ac.topicTitle = ac.getIntent().getStringExtra("topicTitle");
							}else{
							ac.topicTitle = ac.getIntent().getStringExtra(StrUtil.camel2Underline("topicTitle"));
							}
						 
							if(ac.getIntent().hasExtra("topicContentStr")){
							ac.topicContentStr = ac.getIntent().getStringExtra("topicContentStr");
							}else{
							ac.topicContentStr = ac.getIntent().getStringExtra(StrUtil.camel2Underline("topicContentStr"));
							}
						 
							if(ac.getIntent().hasExtra("longitude")){
							ac.longitude = ac.getIntent().getStringExtra("longitude");
							}else{
							ac.longitude = ac.getIntent().getStringExtra(StrUtil.camel2Underline("longitude"));
							}
						 
							if(ac.getIntent().hasExtra("circle_id")){
							ac.circle_id = ac.getIntent().getStringExtra("circle_id");
							}else{
							ac.circle_id = ac.getIntent().getStringExtra(StrUtil.camel2Underline("circle_id"));
							}
						 
							if(ac.getIntent().hasExtra("circleTitle")){
							ac.circleTitle = ac.getIntent().getStringExtra("circleTitle");
							}else{
							ac.circleTitle = ac.getIntent().getStringExtra(StrUtil.camel2Underline("circleTitle"));
							}
						 
							if(ac.getIntent().hasExtra("predata")){
							ac.predata = ac.getIntent().getStringExtra("predata");
							}else{
							ac.predata = ac.getIntent().getStringExtra(StrUtil.camel2Underline("predata"));
							}
						 
							if(ac.getIntent().hasExtra("type")){
							ac.type = ac.getIntent().getStringExtra("type");
							}else{
							ac.type = ac.getIntent().getStringExtra(StrUtil.camel2Underline("type"));
							}
						 
							if(ac.getIntent().hasExtra("showCamera")){
							ac.showCamera = ac.getIntent().getStringExtra("showCamera");
							}else{
							ac.showCamera = ac.getIntent().getStringExtra(StrUtil.camel2Underline("showCamera"));
							}
						 
							if(ac.getIntent().hasExtra("jumpTo")){
							ac.jumpTo = ac.getIntent().getStringExtra("jumpTo");
							}else{
							ac.jumpTo = ac.getIntent().getStringExtra(StrUtil.camel2Underline("jumpTo"));
							}
						// jumpTo gets the same "false" fallback as the add-video and add-picture
						// flags.
						if(ac.jumpTo==null || ac.jumpTo.length() == 0){
							ac.jumpTo = "false";
						} 
							if(ac.getIntent().hasExtra("addPicFromPick")){
							ac.addPicFromPick = ac.getIntent().getStringExtra("addPicFromPick");
							}else{
							ac.addPicFromPick = ac.getIntent().getStringExtra(StrUtil.camel2Underline("addPicFromPick"));
							}
						if(ac.addPicFromPick==null || ac.addPicFromPick.length() == 0){
							ac.addPicFromPick = "false";
						} 
							if(ac.getIntent().hasExtra("addPicFromCamera")){
							ac.addPicFromCamera = ac.getIntent().getStringExtra("addPicFromCamera");
							}else{
							ac.addPicFromCamera = ac.getIntent().getStringExtra(StrUtil.camel2Underline("addPicFromCamera"));
							}
						if(ac.addPicFromCamera==null || ac.addPicFromCamera.length() == 0){
							ac.addPicFromCamera = "false";
						} 
							if(ac.getIntent().hasExtra("token")){
							ac.token = ac.getIntent().getStringExtra("token");
							}else{
							ac.token = ac.getIntent().getStringExtra(StrUtil.camel2Underline("token"));
							}
						 

	}
	
	
	/**
	 * No event bindings are made for this activity, so both event hooks are empty.
	 */
	public void injectEvent(ShowPostActivity ac){
		 }
	
	public void unInjectEvent(ShowPostActivity ac){
	}

}
