/*
 * Builds a shareable profile card from the JSON info extra, showing a photo, nickname with age,
 * height and weight, the app name and a QR code of share_url.qr_link. It also lists share
 * platforms in a horizontal RecyclerView. Tapping a platform draws the card container into a
 * bitmap through getScreen and hands it to ShareHelper. The container's size is recorded once,
 * after its first layout pass, and getScreen reuses it.
 */
package net.duohuo.magappx.membermakefriends;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.umeng.R;
import com.zxing.encoding.EncodingHandler;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.ShareConfig;
import net.duohuo.magappx.common.comp.share.ShareItem;
import net.duohuo.magappx.common.helper.ShareHelper;
import net.duohuo.magappx.common.model.MAG_SHARE;
import net.duohuo.magappx.common.recyclerbase.MultiItemTypeAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerCommonAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerViewHolder;

public class FriendShareActivity extends MagBaseActivity {


    @Extra
    String imagePath;
    @BindView(net.duohuo.magapp.R.id.pic) FrescoImageView picV;
    @BindView(net.duohuo.magapp.R.id.fromApp)
    TextView fromAppV;
    @BindView(net.duohuo.magapp.R.id.qrcode) ImageView qrcodeV;
    @BindView(net.duohuo.magapp.R.id.share_card_box) LinearLayout shareCardBoxV;
    @BindView(net.duohuo.magapp.R.id.shareplat_recyclerview)
    RecyclerView shareplatRecyclerView;
    @BindView(net.duohuo.magapp.R.id.piclayout)
    View piclayoutV;
    @BindView(net.duohuo.magapp.R.id.name)
    TextView nameV;
    @BindView(net.duohuo.magapp.R.id.des)
    TextView desV;

    @BindString(R.string.app_name)
    String appName;

    /**
     * Zero until the first global layout of shareCardBoxV; getScreen returns null while either
     * stays zero.
     */
    private int imageWidth;
    private int imageHeight;
    /**
     * Raw JSON string injected from the intent; infoJo is its parsed form and supplies all of the
     * card's text.
     */
    @Extra String info;
    JSONObject infoJo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(net.duohuo.magapp.R.layout.friend_share_activity);
        setTitle("分享");
        fromAppV.setText(appName);
        infoJo = SafeJsonUtil.parseJSONObject(info);
        ViewGroup.LayoutParams layoutParams = piclayoutV.getLayoutParams();
        // Width is the display width minus 30dp, and height keeps a 297:342 ratio. For example,
        // 1080 px minus 90 px (30dp at 3x density) gives 990, and 990*342/297 gives 1140.
        // Multiplying before dividing keeps the integer result exact.
        layoutParams.width = IUtil.getDisplayWidth() - IUtil.dip2px(getActivity(),30);
        layoutParams.height = layoutParams.width * 342/297;
        piclayoutV.setLayoutParams(layoutParams);
        // The image is read by the dotted key path for the first entry of pic_list; image_def is
        // passed as the second argument.
        picV.loadView(SafeJsonUtil.getString(infoJo,"pic_list.0.pic"),net.duohuo.magapp.R.color.image_def);
        nameV.setText(SafeJsonUtil.getString(infoJo,"nickname") +"，"+ SafeJsonUtil.getString(infoJo,"birthday_age"));
        desV.setText(SafeJsonUtil.getString(infoJo,"height")+"cm，"+SafeJsonUtil.getString(infoJo,"weight")+"kg");
        SafeJsonUtil.parseJSONObject(Ioc.get(SiteConfig.class).appInfo);
        String qr_link = SafeJsonUtil.getString(infoJo,"share_url.qr_link");
        // Without a qr_link no QR code is drawn, and the QR code view is hidden instead of removed
        // so the layout keeps its size.
        if(!TextUtils.isEmpty(qr_link)){
            // The QR bitmap is 80dp square in pixels for this screen's density.
            Bitmap qrImage = EncodingHandler.createQRImage(qr_link, IUtil.dip2px(this, 80), null);
            qrcodeV.setImageBitmap(qrImage);
            qrcodeV.setVisibility(View.VISIBLE);
        }else {
            qrcodeV.setVisibility(View.INVISIBLE);
        }
        initAdapter();
        // The listener removes itself on its first call, so the card size is captured once, after
        // the views have real dimensions.
        shareCardBoxV.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        shareCardBoxV.getViewTreeObserver()
                                .removeOnGlobalLayoutListener(this);
                        imageWidth = shareCardBoxV.getWidth();
                        imageHeight = shareCardBoxV.getHeight();
                    }
                });
    }

    /**
     * Platforms come from ShareConfig.platsExcludeLetter. Each item is stored as the row's tag so
     * the click handler can get it back without indexing the list.
     */
    public void initAdapter() {
        ShareConfig shareConfig = ShareConfig.newBuilder(getActivity())
                .appendPlatItems(ShareConfig.platsExcludeLetter).build();
        LinearLayoutManager layoutManage = new LinearLayoutManager(getActivity());
        layoutManage.setOrientation(LinearLayoutManager.HORIZONTAL);
        shareplatRecyclerView.setLayoutManager(layoutManage);
        RecyclerCommonAdapter<ShareItem> adapter = new RecyclerCommonAdapter<ShareItem>(
                getActivity(), net.duohuo.magapp.R.layout.item_dynamic_popup, shareConfig.getPlatItems()) {
            @Override
            protected void convert(RecyclerViewHolder holder, ShareItem shareItem, int position) {
                holder.setText(net.duohuo.magapp.R.id.des, MAG_SHARE.getNameFromType(shareItem));
                holder.setImageResource(net.duohuo.core.R.id.icon, MAG_SHARE.getResIdFromType(shareItem));
                holder.itemView.setTag(shareItem);
                IUtil.touchAlpha(holder.itemView);
            }
        };
        shareplatRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, RecyclerView.ViewHolder holder, int position) {
                ShareItem shareItem = (ShareItem) holder.itemView.getTag();
                Share share = new Share();
                // The card is captured at tap time, so the bitmap holds whatever the card shows at
                // that moment.
                share.mBitmap = getScreen();
                share.type = 1;
                new ShareHelper(getActivity(), share).sharePlat(shareItem);
            }

            @Override
            public boolean onItemLongClick(View itemView, RecyclerView.ViewHolder holder,
                    int position) {
                return false;
            }
        });

    }

    /**
     * If the stored height is still zero, the current height is read again. The container is then
     * drawn over a white fill, so transparent areas come out white rather than black in the shared
     * image.
     */
    public Bitmap getScreen() {
        if(imageHeight == 0)  imageHeight = shareCardBoxV.getHeight();
        if(imageHeight == 0 || imageWidth == 0){
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        shareCardBoxV.draw(canvas);
        if (bitmap != null && bitmap.getWidth() > maxHeight) {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            // The scale is maxHeight divided by the bitmap's height and is applied equally to both
            // axes, which keeps the aspect ratio. The source bitmap is recycled because only the
            // scaled copy is returned.
            float scale = maxHeight / (float) h;
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            Bitmap zoomedImage =
                    Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
            bitmap.recycle();
            return zoomedImage;
        }
        return bitmap;
    }

    /**
     * Pixel limit that getScreen checks against the captured bitmap.
     */
    private int maxHeight = 4000;

    /**
     * Closes the share screen without sharing.
     */
    @OnClick(net.duohuo.magapp.R.id.cancel)
    public void cancelClick() {
        finish();
    }

}
