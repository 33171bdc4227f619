/*
 * Shows a user's profile header. The constructor inflates the layout, hides the navigator bar and
 * sets the tag and certification rows from SiteConfig. bindView copies a UserInfo into the bound
 * views, and the setters edit the held model and call notifyChange. Row visibility is fixed once
 * at construction, while the text changes on each bind.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.main.user.model.UserInfo;

public class UserInfoHeadDataView extends DataView<UserInfo> {

	@Inject
	SiteConfig config;

	@ClickAlpha
    @BindView(R.id.head)
    FrescoImageView headV;
    @ClickAlpha
    @BindView(R.id.birth_date)
    TextView birthDateV;
    @BindView(R.id.name)
    TextView nameV;
    @BindView(R.id.signature)
    TextView signatureV;
    @BindView(R.id.sex)
    TextView sexV;
    @BindView(R.id.label)
    TextView labelV;
    @BindView(R.id.other_info)
    TextView otherInfoV;

    @BindView(R.id.label_layout)
    View labelLayoutV;
    @BindView(R.id.padding)
    View paddingV;
    @BindView(R.id.authentication_layout)
    View authenticationLayoutV;
    @BindView(R.id.padding_view)
    View paddingViewV;

    @BindView(R.id.navigator_bar)
    LinearLayout navigatorBar;

    @BindColor(R.color.white)
    int white;

    public UserInfoHeadDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.activity_user_detail,null);
        setView(view);

        // config and the bound views must already be set when setView returns, because they are
        // used right after it.
        navigatorBar.setVisibility(View.GONE);
        // If both flags are false, the whole extra-info block is hidden. Otherwise each flag
        // controls its own row and spacer: with tags on and certification off, otherInfoV,
        // labelLayoutV and paddingV are visible, and authenticationLayoutV and paddingViewV are
        // gone.
        if(!config.isOpenMyTag&&!config.isOpenCert){
            otherInfoV.setVisibility(View.GONE);
            labelLayoutV.setVisibility(View.GONE);
            paddingV.setVisibility(View.GONE);
            authenticationLayoutV.setVisibility(View.GONE);
            paddingViewV.setVisibility(View.GONE);
        }else {
            otherInfoV.setVisibility(View.VISIBLE);
            labelLayoutV.setVisibility(config.isOpenMyTag?View.VISIBLE:View.GONE);
            paddingV.setVisibility(config.isOpenMyTag?View.VISIBLE:View.GONE);
            authenticationLayoutV.setVisibility(config.isOpenCert?View.VISIBLE:View.GONE);
            paddingViewV.setVisibility(config.isOpenCert?View.VISIBLE:View.GONE);
        }
    }

    @Override
    public void bindView(UserInfo data) {

        headV.loadCircleView(data.getHead(), R.drawable.default_avatar,true);

        birthDateV.setText(data.getBirth());

        nameV.setText(data.getName());
        String sign = data.getSign();
        // An empty or null signature shows a fixed placeholder text. The model's sign is also set
        // to "", so later reads get an empty string.
        if(TextUtils.isEmpty(sign)){
            sign = "暂无签名";
            data.setSign("");
        }
        signatureV.setText(sign);

        // "0" shows a fixed text and "1" the boy string. Any other value, null included, shows the
        // girl string, so "2" gives girl.
        if("0".equals(data.getSex())){
            sexV.setText("保密");
        }else {
            sexV.setText("1".equals(data.getSex())?R.string.user_sex_boy:R.string.user_sex_girl);
        }

        // A count of 0 shows a fixed text. Any other count is placed into the text, so 3 yields a
        // text containing "3".
        if(data.getSelectedTagCount() == 0){
            labelV.setText("未设置");
        }else {
            labelV.setText("已选" + data.getSelectedTagCount() + "个");
        }
    }

    /**
     * Each setter changes only the held model and calls notifyChange. None touches a view
     * directly, and getData() must be non-null, so data must be set first.
     */
    public void setSex(String sex){
        getData().setSex(sex);
        getData().notifyChange();
    }

    public void setBirth(String birth){
        getData().setBirth(birth);
        getData().notifyChange();
    }

    public void setSign(String sign){
        getData().setSign(sign);
        getData().notifyChange();
    }

}
