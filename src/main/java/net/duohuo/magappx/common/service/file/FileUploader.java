package net.duohuo.magappx.common.service.file;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.view.RichContent;

import java.io.File;

/**
 * Uploads the files of one medium (a picture, an audio, or a video with its thumbnail) to the app
 * server, which keeps them in the storage given by storage() and answers each with its url and
 * attachment id. The medium is then marked uploaded and its MediaUploadCallback told; any failed
 * file fails the medium.
 */
public class FileUploader {

    /**
     * Called with the server's data for one uploaded file, read here for its "url" and "aid".
     */
    interface Uploaded {
        void onUploaded(JSONObject data);
    }

    /**
     * The storage the server is asked to keep the files in; "" leaves it to the server.
     */
    protected String storage() {
        return "";
    }

    public void uploadPic(final RichContent.Pic pic) {
        // Pictures and audio are a single file each; anything else is handled as a video.
        if (pic.isPic || pic.isAudio) {
            upload(pic, new File(pic.url), pic.isPic ? "image" : "audio", new Uploaded() {
                @Override
                public void onUploaded(JSONObject data) {
                    if (pic.isPic) {
                        pic.pic_url = data.getString("url");
                    } else {
                        pic.audio_url = data.getString("url");
                    }
                    pic.aid = data.getString("aid");
                    succeeded(pic);
                }
            });
            return;
        }
        final Uploaded videoUploaded = new Uploaded() {
            @Override
            public void onUploaded(JSONObject data) {
                pic.video_url = data.getString("url");
                pic.videoAid = data.getString("aid");
                succeeded(pic);
            }
        };
        // A video without a thumbnail is uploaded alone, and pic_url and thumbAid keep their
        // earlier values.
        if (pic.thumbFile == null) {
            upload(pic, pic.videoFile, "video", videoUploaded);
            return;
        }
        // The thumbnail goes first, and the video is sent only after the thumbnail succeeds. If
        // the thumbnail fails, the video is never sent and the medium fails.
        upload(pic, pic.thumbFile, "image", new Uploaded() {
            @Override
            public void onUploaded(JSONObject data) {
                pic.pic_url = data.getString("url");
                pic.thumbAid = data.getString("aid");
                upload(pic, pic.videoFile, "video", videoUploaded);
            }
        });
    }

    void upload(final RichContent.Pic pic, File file, String type, final Uploaded uploaded) {
        Net net = Net.url(API.Common.uploadFile);
        net.param("file", file);
        net.param("type", type);
        net.param("storage", storage());
        // The medium's time and position are sent with each of its files, the thumbnail included.
        net.param("time_stamp", pic.time_stamp);
        net.param("latitude", pic.latitude);
        net.param("longitude", pic.longitude);
        net.showProgress(false);
        net.upload(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // An answer marked successful but without data counts as a failure.
                if (result.success() && result.getData() != null) {
                    uploaded.onUploaded(result.getData());
                } else {
                    failed(pic);
                }
            }

            @Override
            public void onError() {
                failed(pic);
            }
        });
    }

    /**
     * Each uploadPic path ends in exactly one call to succeeded or to failed, as long as each
     * upload reports back once.
     */
    void succeeded(RichContent.Pic pic) {
        // Set before the callback, so the callback already sees the medium as uploaded. A failure
        // never sets it.
        pic.isUpload = true;
        if (pic.getMediaUploadCallback() != null) {
            pic.getMediaUploadCallback().sucess(pic);
        }
    }

    void failed(RichContent.Pic pic) {
        if (pic.getMediaUploadCallback() != null) {
            pic.getMediaUploadCallback().failed(pic);
        }
    }
}
