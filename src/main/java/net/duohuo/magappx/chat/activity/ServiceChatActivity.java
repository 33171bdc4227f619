/*
 * Chat screen. onCreate wires the input row in initView, then initAdapter loads the message page
 * with this class as both data builder and load callback, so each page is sorted oldest first and
 * the list scrolls to its end. Typed text goes out through sendMessage. A picked image is first
 * uploaded with fileUploader, and its returned aid is then sent as a picture message. After any
 * send, the reply triggers an adapter refresh 500 ms later.
 */
package net.duohuo.magappx.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.PhotoUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.ServiceChatBean;
import net.duohuo.magappx.chat.dataview.ServiceChatDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.picpick.PicPickAlbumActivity;
import net.duohuo.magappx.common.service.file.FileUploader;
import net.duohuo.magappx.common.view.FaceLayout;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.common.view.RichContent;

@SchemeName("serviceChat")
public class ServiceChatActivity extends MagBaseActivity implements DataPage.DataBuilder, DataPage.OnLoadSuccessCallBack {


    @BindView(R.id.mail_chat_lv)
    MagListView mailChatLv;
    @BindView(R.id.mail_chat_et)
    EditText mailChatEt;
    @BindView(R.id.chat_ll_bottom)
    LinearLayout chatLlBottom;
    @BindView(R.id.chat_face)
    ImageView chatFace;
    @BindView(R.id.chat_bottom_send)
    TextView chatBottomSend;
    @BindView(R.id.chat_more)
    ImageView chatMoreV;
    @BindView(R.id.facelayout)
    FaceLayout facelayout;


    private DataPageAdapter adapter;
    /**
     * True when the next tap on the face icon should open the face panel; only onFaceClick flips
     * it.
     */
    boolean isShowFace = true;

    @Extra(name = "name")
    String name;


    @Inject
    FileUploader fileUploader;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_chat);
        initView();
        initAdapter();
    }

    @OnClick(R.id.chat_face)
    void onFaceClick() {
        // Panel and soft keyboard are swapped: opening the panel hides the keyboard, and closing
        // it brings the keyboard back.
        if (isShowFace) {
            facelayout.show();
            isShowFace = false;
            IUtil.hideSoftInput(mailChatEt);
        } else {
            facelayout.hide();
            isShowFace = true;
            IUtil.showSoftInput(mailChatEt);
        }
    }

    @OnClick(R.id.chat_bottom_send)
    void onSendClick() {
        facelayout.hide();
        IUtil.hideSoftInput(mailChatEt);
        String msg = mailChatEt.getText().toString();
        // Only a zero-length message is skipped, so whitespace-only text is still sent; the panel
        // and keyboard are already hidden either way.
        if (TextUtils.isEmpty(msg)) return;
        sendMessage(msg, false);
        // The box is cleared as soon as the request is issued, before any reply arrives.
        mailChatEt.setText("");
    }

    @OnClick(R.id.chat_more)
    public void onChatMoreClick() {
        Intent intent = new Intent(this, PicPickAlbumActivity.class);
        intent.putExtra("single", true);
        intent.putExtra("iscamera", 1);
        // 0x1002 is the request code that onActivityResult matches before it reads the picked
        // path.
        startActivityForResult(intent, 0x1002);
        facelayout.hide();
        IUtil.hideSoftInput(mailChatEt);
    }


    private void initView() {
        facelayout.bindContentView(mailChatEt);
        mailChatEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Exactly one of the send button and the image button is visible: send while the
                // box holds text, image while it is empty.
                boolean isHasContent = charSequence.length() > 0;
                chatBottomSend.setVisibility(isHasContent ? View.VISIBLE : View.GONE);
                chatMoreV.setVisibility(isHasContent ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void initAdapter() {
        getNavigator().setTitle(name);
        adapter = new DataPageAdapter(this, "http://app.magsite.example/mag/user/v1/UserNotify/cmsServiceChatPage", ServiceChatBean.class, ServiceChatDataView.class);
        // Builder and callback are registered before next() starts the first load, so that page is
        // parsed by buildList and reported to onLoadSuccess.
        adapter.setDataBuilder(this);
        adapter.addOnLoadSuccessCallBack(this);
        adapter.cache();
        adapter.param("step", 100);
        adapter.next();
        mailChatLv.setAdapter(adapter);
    }

    @Override
    public List buildList(Result result, int i) {
        // The page's list is reparsed into beans and sorted by create_time ascending, so the
        // newest message ends up last, where moveToLast scrolls.
        List<ServiceChatBean> serviceChatBeans = JSON.parseArray(result.getList().toJSONString(), ServiceChatBean.class);
        Collections.sort(serviceChatBeans, new Comparator<ServiceChatBean>() {
            @Override
            public int compare(ServiceChatBean o1, ServiceChatBean o2) {
                if (o2.getCreate_time() == o1.getCreate_time()) {
                    return 0;
                }
                // Example: times 30, 10, 20 become 10, 20, 30, since comparing 30 with 10 returns
                // 1 and puts 30 after 10. Equal times return 0 and keep their order, because
                // Collections.sort is stable.
                return o2.getCreate_time() < o1.getCreate_time() ? 1 : -1;
            }
        });
        return serviceChatBeans;
    }

    @Override
    public void onLoadSuccess(Task task, int i) {
        // The list jumps to the bottom only when the load result reports success.
        if (task.getResult().success()) {
            moveToLast();
        }
    }

    private void moveToLast() {
        // After the ascending sort, the last row is the newest message.
        mailChatLv.setSelection(adapter.getCount() - 1);
    }


    private void sendMessage(String message, boolean isPic) {
        Net net = Net.url("http://app.magsite.example/mag/user/v1/UserNotify/cmsServiceChat");
        // is_pic is sent only for images, whose message is the upload aid rather than text.
        if (isPic)
            net.param("is_pic", true);
        net.param("message", message);
        net.post(new Task() {
            @Override
            public void onResult(Object o) {
                // The reply is logged but not checked: the list is reloaded 500 ms later whether
                // or not the send succeeded.
                Log.e("sendResult", o.toString());
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adapter.refresh();
                    }
                }, 500);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the picker request is handled, and a null data intent is
        // ignored.
        if (resultCode == RESULT_OK && requestCode == 0x1002) {
            if (data != null) {
                // The result extra is a JSON array of file paths; only its first entry is used.
                JSONArray result = JSONArray.parseArray(data.getStringExtra("result"));
                String url = result.getString(0);
                File file = new File(url);
                String saveFile;
                if (file.getAbsolutePath().toLowerCase().endsWith(".gif") || PhotoUtil.isGifFile(file)) {
                    saveFile = "pic/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/" + System.currentTimeMillis() + ((int) (Math.random() * 1000)) + "_" + ((int) (Math.random() * 1000)) + ".gif";
                } else {
                    saveFile = "pic/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/" + System.currentTimeMillis() + ((int) (Math.random() * 1000)) + "_" + ((int) (Math.random() * 1000)) + ".jpg";
                }

                final RichContent.Pic pic = new RichContent.Pic();
                pic.setMediaUploadCallback(new RichContent.Pic.MediaUploadCallback() {
                    @Override
                    public void sucess(RichContent.Pic pic) {
                        // The uploaded pic is serialized with fastjson and read back as a
                        // JSONObject, so aid is taken from its JSON form and sent as a picture
                        // message.
                        JSONObject resultVo = JSON.parseObject(JSON.toJSONString(pic));
                        String aid = resultVo.getString("aid");
                        sendMessage(aid, true);
                    }

                    @Override
                    public void failed(RichContent.Pic pic) {

                    }
                });
                // The callback is attached before uploadPic starts; the pic is marked as not yet
                // uploaded and points at the local path.
                pic.isUpload = false;
                pic.url = url;
                fileUploader.uploadPic(pic);

            }
        }
    }
}
