/*
 * Lets the user share a group poster to two WeChat targets shown in a horizontal strip. Depending
 * on posterIsDefault, onCreate either builds a card from the group info request plus a locally
 * drawn QR code, or hides that card and loads qrcodeUrl as an image. Either way, initAdapter
 * receives the view to capture: it records that view's size after layout and fills the strip. A
 * tap renders the view through getScreen and shares it, finishing with RESULT_OK on success.
 */
package net.duohuo.magappx.chat.activity.group;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zxing.encoding.EncodingHandler;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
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

/**
 * 群聊二维码分享
 */
@SchemeName("groupShareQRcode")
public class GroupShareQRActivity extends MagBaseActivity {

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
    @BindView(R.id.shareplat_recyclerview)
    RecyclerView shareplatRecyclerView;
    @BindView(R.id.customPic)
    FrescoImageView customPicV;

    @Extra(name = "qrcode_url")
    String qrcodeUrl;
    @Extra
    String posterIsDefault;
    @Extra
    String fromAddApply;
    @Extra(name = "groupid")
    String group_id;

    /**
     * Size of the captured view, recorded by the layout listener in initAdapter; both stay zero
     * until that listener runs.
     */
    private int imageWidth;
    private int imageHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_share_qr);
        setTitle("群聊分享");

        // Default case: initAdapter runs only after a successful response, so the share strip
        // stays empty if the request fails.
        if (SafeJsonUtil.getBoolean(posterIsDefault)) {
            Net request = Net.url("http://server.example/mag/easemob/ChatGroups/getChatGroupInfo");
            request.param("groupid", group_id);
            request.get(new Task<Result>() {
                @Override
                public void onResult(Result result) {
                    if (result.success()) {
                        headV.loadView(result.getData().getString("group_pic_url"), R.color.image_def);
                        groupName.setText(result.getData().getString("groupname"));
                        des.setText(result.getData().getString("groupdes"));
                        initAdapter(layout);
                    }
                }
            });
            // Drawn at once from qrcodeUrl, at the display width minus IUtil.dip2px(this, 35),
            // without waiting for the request.
            Bitmap qrImage = EncodingHandler.createQRImage(qrcodeUrl, IUtil.getDisplayWidth() - IUtil.dip2px(this, 35), null);
            pic.setImageBitmap(qrImage);
        }else{
            // Custom poster: here qrcodeUrl is used as an image address, the card is hidden with
            // GONE, and the poster view itself becomes the capture target.
            customPicV.setVisibility(View.VISIBLE);
            layout.setVisibility(View.GONE);
            customPicV.loadView(qrcodeUrl,R.color.white);
            initAdapter(customPicV);
        }
    }

    public void initAdapter(final View layout) {
        // The parameter shadows the layout field, so the captured view is whichever view the
        // caller passed in.
        ViewTreeObserver vto2 = layout.getViewTreeObserver();
        vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself, so the size is read once, on the first layout pass
                // after it is registered.
                layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                imageWidth = layout.getWidth();
                imageHeight = layout.getHeight();
            }
        });

        // WEIXIN_CIRCLE is added before WEIXIN, so the strip shows the two targets in that order.
        ShareConfig config = ShareConfig.newBuilder(getActivity())
                .appendPlatItem(MAG_SHARE.WEIXIN_CIRCLE)
                .appendPlatItem(MAG_SHARE.WEIXIN).build();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        shareplatRecyclerView.setLayoutManager(layoutManager);
        final RecyclerCommonAdapter<ShareItem> adapter
                = new RecyclerCommonAdapter<ShareItem>(getActivity(), R.layout.item_dynamic_popup,
                config.getPlatItems()) {
            @Override
            protected void convert(RecyclerViewHolder holder, ShareItem shareItem, int position) {
                holder.setText(R.id.des, MAG_SHARE.getNameFromType(shareItem));
                holder.setImageResource(net.duohuo.core.R.id.icon, MAG_SHARE.getResIdFromType(shareItem));
                // The tag carries the ShareItem so the click listener can read it back without
                // indexing the list.
                holder.itemView.setTag(shareItem);
                IUtil.touchAlpha(holder.itemView);
            }
        };

        shareplatRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                ShareItem shareItem = (ShareItem) holder.itemView.getTag();
                Share share = new Share();
                // getScreen returns null while no size is known, and the share is then built
                // without a bitmap.
                share.mBitmap = getScreen(layout);
                share.type = 1;
                ShareHelper helper = new ShareHelper(getActivity(), share);
                helper.sharePlat(shareItem);
                helper.setShareCallBack(new ShareHelper.ShareCallBack() {
                    @Override
                    public void onSucess() {
                        // On success the caller receives RESULT_OK and the screen closes.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * 将视图绘制到白底位图上，尺寸未知时返回 null
     */
    public Bitmap getScreen(View v) {
        // Only the height is refreshed from the view here; the width comes only from the layout
        // listener. For example, width 720 with height 0 picks up the view's current height, but
        // width 0 always returns null.
        if (this.imageHeight == 0) {
            this.imageHeight = v.getHeight();
        }
        if (this.imageHeight == 0 || this.imageWidth == 0) {
            return null;
        }

        Bitmap b = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        // White is painted first, so transparent parts of the view come out white.
        c.drawColor(Color.WHITE);
        v.draw(c);
        return b;
    }
}
