/*
 * Shows a group chat's QR code and lets the user share a screenshot of the card. onCreate draws
 * the code at once from qrcodeUrl, while a GET request for group_id fills in the picture, name and
 * description. Only a successful response adds the share action. Pressing it calls saveBitmap,
 * which renders the layout view to a PNG in the cache directory and keeps that bitmap in the
 * bitmap field, then passes both the path and the bitmap to a SharePopWindow.
 */
package net.duohuo.magappx.chat.activity.group;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.zxing.encoding.EncodingHandler;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.FileUtil;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;

/**
 * 群聊二维码分享
 */
@SchemeName("groupQRcode")
public class GroupQRcodeActivity extends MagBaseActivity {
    @BindView(R.id.layout)
    View layout;
    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.group_name)
    TextView groupName;
    @BindView(R.id.des)
    TextView des;
    @BindView(R.id.pic)
    ImageView pic;
    @BindView(R.id.text_toast)
    TextView textToast;

    @Extra(name = "qrcode_url")
    String qrcodeUrl;
    @Extra(name = "groupid")
    String group_id;

    /**
     * Holds the last screenshot made by saveBitmap.
     */
    Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_qr_code_activity);
        setTitle("群聊二维码");

        // group_id must already hold the intent extra here; if the request fails, the card text
        // stays empty and no share action is added.
        Net request = Net.url("http://server.example/mag/easemob/ChatGroups/getChatGroupInfo");
        request.param("groupid",group_id);
        request.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    headV.loadView(result.getData().getString("group_pic_url"), R.color.image_def);
                    groupName.setText(result.getData().getString("groupname"));
                    des.setText(result.getData().getString("groupdes"));

                    getNavigator().setAction(R.drawable.navi_icon_more, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // saveBitmap must run before share.mBitmap is assigned, because that
                            // call is what stores the fresh screenshot in the bitmap field.
                            String picPath = saveBitmap(layout, "share_qrcode");
                            Share share = new Share();
                            share.platforms = "ALL";
                            share.type = 1;
                            share.pic = picPath;
                            share.mBitmap = bitmap;
                            share.typeText = "shareRrcode";
                            SharePopWindow sharePopWindow = new SharePopWindow(getActivity(), true);
                            sharePopWindow.setShare(share);
                            sharePopWindow.hideShareCard();
                            sharePopWindow.show(getActivity());
                            sharePopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    // Puts back a hint after saveBitmap replaced it for the
                                    // capture.
                                    textToast.setText("点击右上角分享群聊二维码");
                                }
                            });
                        }
                    });
                }
            }
        });

       // The requested size is the display width less IUtil.dip2px(this, 35). For example, a
       // 1080-pixel display with dip2px returning 105 asks for 975. The code needs only qrcodeUrl,
       // so it appears without waiting for the request.
       Bitmap qrImage = EncodingHandler.createQRImage(qrcodeUrl, IUtil.getDisplayWidth() - IUtil.dip2px(this, 35), bitmap);
        pic.setImageBitmap(qrImage);
    }

    /**
     * 截屏保存
     */
    public String saveBitmap(View view, String fileName) {
        // The hint is changed before the view is drawn. The popup's dismiss listener later sets
        // the other hint.
        textToast.setText("长按二维码加入群聊");
        fileName = fileName + ".png";

        // Sized from the view's current width and height, so the view must already be laid out,
        // because a zero size makes createBitmap throw; ARGB_8888 keeps the alpha channel.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);//支持透明通道
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);

        File destFile = new File(FileUtil.getCacheDir(), fileName);
        // Any file with the same name is deleted first, so each call writes a fresh file.
        if (destFile.exists()) {
            destFile.delete();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(destFile);
            // PNG is lossless, so the quality value 90 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        this.bitmap = bitmap;
        return FileUtil.getCacheDir() + "/" + fileName;
    }
}
