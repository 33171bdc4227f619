/*
 * Declares a result callback: success passes a type code and a model, failure passes nothing.
 */
package net.duohuo.magappx.video.model;

public class ModelFactory {


    public interface OnResultListener {
        void onSuccess(int type, Object model);

        void onFailure();
    }

    public static void createVideoItemListByURL(String videoUrl, OnResultListener resultListener) {

    }
}
