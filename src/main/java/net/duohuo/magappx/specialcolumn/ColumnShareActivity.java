/*
 * Shows a share card built from a JSON string in the intent: a picture, title, description, type
 * icon, app name and a QR code for the payload's link. Below it sits a horizontal row of share
 * platforms. Tapping one draws the card box into a bitmap and passes it to ShareHelper. The card's
 * width and height are stored after its first layout and read by getScreen, so a tap before any
 * layout gets a null bitmap. Cancel closes the activity.
 */
package net.duohuo.magappx.specialcolumn;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.zxing.encoding.EncodingHandler;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.ShareConfig;
import net.duohuo.magappx.common.comp.share.ShareItem;
import net.duohuo.magappx.common.helper.ShareHelper;
import net.duohuo.magappx.common.model.MAG_SHARE;
import net.duohuo.magappx.common.recyclerbase.MultiItemTypeAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerCommonAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerViewHolder;

@SchemeName("columnShare")
public class ColumnShareActivity extends MagBaseActivity {
    @Extra
    String sharedata;

    @BindString(com.umeng.R.string.app_name)
    String appName;

    @BindView(R.id.pic)
    FrescoImageView picV;

    @BindView(net.duohuo.core.R.id.title)
    TextView titleV;

    @BindView(R.id.des)
    TextView desV;

    @BindView(R.id.type_icon)
    ImageView typeIconV;

    @BindView(R.id.fromApp)
    TextView fromAppV;

    @BindView(R.id.qrcode)
    ImageView qrcodeV;

    @BindView(R.id.share_card_box)
    LinearLayout shareCardBoxV;

    @BindView(R.id.shareplat_recyclerview)
    RecyclerView shareplatRecyclerView;


    /**
     * Set once by the global-layout callback in onCreate; getScreen reads it and never fills it
     * itself.
     */
    private int imageWidth;

    /**
     * Set by the layout callback, or by getScreen when it is still 0 at tap time.
     */
    private int imageHeight;
    private int maxHeight=4000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_column_share);
        setTitle("分享");

        // When parsing yields null, onCreate returns with the layout inflated but empty: no QR
        // code, no platform list and no layout listener.
        JSONObject share = SafeJsonUtil.parseJSONObject(sharedata);

        if (share==null){
            return;
        }

        picV.loadView(share.getString("pic_url"), R.color.image_def);
        titleV.setText(share.getString("title"));
        desV.setText(share.getString("des"));
        // A payload without "type" is switched on as "null", so like an unknown type it keeps the
        // layout's default icon.
        switch (String.valueOf(share.getString("type"))){
            case "content_video":
                typeIconV.setImageResource(R.drawable.paycolumn_share_icon_video);
                break;
            case "content_image":
                typeIconV.setImageResource(R.drawable.paycolumn_share_icon_imagetext);
                break;
            case "content_audio":
                typeIconV.setImageResource(R.drawable.paycolumn_share_icon_audio);
                break;
            case "column":
                typeIconV.setImageResource(R.drawable.paycolumn_share_icon_column);
                break;
        }

        fromAppV.setText(appName);

        // The QR code encodes the payload's qr_link string, so a saved or shared card image
        // carries that link.
        Bitmap qrcodeBitmap = EncodingHandler.createQRImage(share.getString("qr_link"), IUtil.dip2px(this, 80), null);
        qrcodeV.setImageBitmap(qrcodeBitmap);
        initAdapter();
        // A view's size is only known after layout, so it is captured in the first global-layout
        // callback rather than read here.
        shareCardBoxV.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the capture run once; later relayouts don't
                // change the stored size.
                shareCardBoxV.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                imageWidth = shareCardBoxV.getWidth();
                imageHeight = shareCardBoxV.getHeight();
            }
        });
    }

    public void initAdapter(){
        // SAVE_PIC is appended before the items of ShareConfig.platsExcludeLetter.
        ShareConfig shareConfig = ShareConfig.newBuilder(getActivity()).appendPlatItem(MAG_SHARE.SAVE_PIC).appendPlatItems(ShareConfig.platsExcludeLetter).build();
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation( LinearLayoutManager.HORIZONTAL);
        shareplatRecyclerView.setLayoutManager(linearLayoutManager);
        RecyclerCommonAdapter<ShareItem> adapter=new RecyclerCommonAdapter<ShareItem>(getActivity(), R.layout.item_dynamic_popup,shareConfig.getPlatItems()) {
            @Override
            protected void convert(RecyclerViewHolder helper, ShareItem sharePlat, int position) {
                helper.setText(R.id.des, MAG_SHARE.getNameFromType(sharePlat));
                helper.setImageResource(net.duohuo.core.R.id.icon, MAG_SHARE.getResIdFromType(sharePlat));
                // The ShareItem is stored as the row's tag so the click listener below can get it
                // back from the holder.
                helper.itemView.setTag(sharePlat);
                IUtil.touchAlpha(helper.itemView);
            }
        };
        shareplatRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                ShareItem item = (ShareItem) holder.itemView.getTag();
                Share share=new Share();
                // The bitmap is taken at tap time from the card as it is drawn at that moment; it
                // can be null, and is passed on unchanged.
                share.mBitmap=getScreen();
                share.type=1;
                new ShareHelper(getActivity(), share).sharePlat(item);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * 截屏
     *
     * @return 分享卡片的截图，尺寸未知时为 null
     */
    public Bitmap getScreen() {
        // Only the height has a live fallback; a width of 0 here still ends in null below.
        if (imageHeight == 0) {
            imageHeight = shareCardBoxV.getHeight();
        }

        // Bitmap.createBitmap throws on a zero dimension, so an unmeasured card returns null
        // instead.
        if (imageHeight==0 || imageWidth==0){
            return null;
        }
        // Full-size ARGB_8888 copy at 4 bytes per pixel, so a 1080×1600 card takes about 6.9 MB.
        Bitmap bitmap = Bitmap.createBitmap(imageWidth,imageHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White fill first, so transparent parts of the card come out white in the image.
        canvas.drawColor(Color.WHITE);
        shareCardBoxV.draw(canvas);
        if(bitmap != null && bitmap.getWidth() > maxHeight){
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();

            // 设置想要的大小
            int newHeight = maxHeight;

            // 计算缩放比例
            float scaleHeight = ((float) newHeight) / h;

            // 取得想要缩放的matrix参数
            Matrix matrix = new Matrix();
            matrix.postScale(scaleHeight, scaleHeight);

            // 得到新的图片
            Bitmap newbmp = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);

            if (bitmap!=null){
                // The full-size bitmap is released once the scaled copy exists; the caller gets
                // only the new one.
                bitmap.recycle();
            }
            return newbmp;
        }
        return bitmap;
    }

    /**
     * Wired through the generated view binding's debounced listener.
     */
    @OnClick(R.id.cancel)
    public void cancelClick(){
        finish();
    }
}
