/*
 * Picks the upload backend from string resources that name a cloud storage for each content type.
 * Type code "1" or "3" reads shareCloudStorage, and "2" reads forumCloudStorage. getFileUploader
 * then maps the name "qiniu", "aliyun", "dz" or "local" to an uploader obtained from Ioc. The
 * other methods answer questions from the same resources: whether video upload is possible,
 * whether the forum uses "dz", and whether both storages match, which fixData checks before
 * stripping picture lists from post parameters.
 */
package net.duohuo.magappx.common.util;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.service.file.FileUploader;
import net.duohuo.magappx.common.service.file.LocalFileUpload;
import net.duohuo.magappx.common.service.file.MagFileUpload;
import net.duohuo.magappx.common.service.file.OssUploader;
import net.duohuo.magappx.common.service.file.QiNiuUploader;
import net.duohuo.magappx.common.view.RichContent;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * 文件上传工具
 */
public class FileUploaderUtil {
    //type request type
    public static final String ShowType = "1";
    public static final String ForumType  = "2";
    public static final String Record  = "3";

    /**
     * Returns "" for any type other than the three codes, including null.
     */
    public static String getUploaderString(String type) {
        String uploader = "";
        if (ShowType.equals(type) || Record.equals(type)) { //大图 推荐语，标签
            uploader = Ioc.getApplication().getString(R.string.shareCloudStorage);
        } else if (ForumType.equals(type)) {
            uploader = Ioc.getApplication().getString(R.string.forumCloudStorage);
        }
        return uploader;
    }

    /**
     * For type "2" with a picture and forumCloudStorage set to "dz", this returns the
     * MagFileUpload instance. It returns null for an unknown type or storage name, so callers must
     * check the result. pic must be non-null because its flags are read.
     */
    public static FileUploader getFileUploader(String type, RichContent.Pic pic) {
        String uploader = "";
        if(ShowType.equals(type) || Record.equals(type)) { //大图 推荐语，标签
            uploader = Ioc.getApplication().getString(R.string.shareCloudStorage);
        } else if (ForumType.equals(type)) {
            uploader = Ioc.getApplication().getString(R.string.forumCloudStorage);
        }
        // Files that are neither pictures nor audio go to shareCloudStorage, overriding the choice
        // made from type.
        if (!pic.isPic && !pic.isAudio) {//其他类型文件上传都采用默认服务器
            uploader = Ioc.getApplication().getString(R.string.shareCloudStorage);
        }
        if ("qiniu".equals(uploader)) {
            return Ioc.get(QiNiuUploader.class);
        } else if ("aliyun".equals(uploader)) {
            return Ioc.get(OssUploader.class);
        } else if ("dz".equals(uploader)) {
            return Ioc.get(MagFileUpload.class);
        }else if ("local".equals(uploader)) {
            return Ioc.get(LocalFileUpload.class);
        }else {
            return null;
        }
    }

    /**
     * 获取当前视频是否可上传
     * @param type 上传类型
     * @return
     */
    public static boolean isVideable(String type) {
        // Record uploads never allow video. Other types need the server flag from UserPreference,
        // a share storage other than "local", and an openVideo resource other than "0".
        if (Record.equals(type)) {
            return false;
        } else {
            //后台是否支持上传视频
            if (Ioc.get(UserPreference.class).isAllowPostVideo()) {
                return (!Ioc.getApplication().getString(R.string.shareCloudStorage).equals("local"))
                        && !"0".equals(Ioc.getApplication().getString(R.string.openVideo));
            }
        }
        return false;
    }

    public static boolean isDzCloud() {
        String uploader = Ioc.getApplication().getString(R.string.forumCloudStorage);
        if ("dz".equals(uploader)) {
            return true;
        }
        return false;
    }

    public static boolean isSameUploadType() {
        String showUploader = Ioc.getApplication().getString(R.string.shareCloudStorage);
        String forumUploader = Ioc.getApplication().getString(R.string.forumCloudStorage);
        return showUploader.equals(forumUploader);
    }


    /**
     * Acts only when the two storages differ. In that case, every "pic" array inside each
     * richContent item is emptied in place, which changes params.
     */
    public static void fixData(JSONObject params) {
        if(!isSameUploadType()) {
            JSONArray pics = SafeJsonUtil.getJSONArray(params, "richContent");
            for(int i=0;i< pics.size();i++){
                JSONObject pic = SafeJsonUtil.getJSONObjectFromArray(pics, i);
                JSONArray lpics = SafeJsonUtil.getJSONArray(pic, "pic");
                lpics.clear();
                JSONObject rpic = SafeJsonUtil.getJSONObjectFromArray(pics, i);
            }
        }
    }
}
