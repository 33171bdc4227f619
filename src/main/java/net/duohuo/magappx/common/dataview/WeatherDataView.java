/*
 * Displays today's and tomorrow's weather for a list entry whose WeatherItem enables it. bindView
 * first sets visibility and the top spacer from the item. It then sends a GET request for the
 * weather feed. When the feed answers, it fills the icon, temperatures, city and descriptions and
 * makes the whole box open the feed's link. A new request is sent on every bind of a visible item.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.WeatherItem;

public class WeatherDataView extends DataView<Object> {

    @BindView(R.id.weathericon)
    FrescoImageView weathericonV;

    @BindView(R.id.todaytemperture)
    TextView todaytempertureV;


    @BindView(R.id.city)
    TextView cityV;

    @BindView(R.id.todaydes)
    TextView todaydesV;

    @BindView(R.id.tomorrowtemperture)
    TextView tomorrowtempertureV;
    @BindView(R.id.tomorrowdes)
    TextView tomorrowdesV;

    @BindView(R.id.weatherlayout)
    View weatherlayoutV;

    @BindView(R.id.blank)
    View blankV;

    @BindView(R.id.list_line)
    View listLineV;

    LayoutInflater inflater;

    public WeatherDataView(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
        setView(inflater.inflate(R.layout.common_weather_layout,null));
    }

    @Override
    public void bindView(Object dataItem) {
        WeatherItem item = null;
        // Anything other than a WeatherItem, null included, counts as no item and hides the box.
        if(dataItem != null && dataItem instanceof WeatherItem){
            item = (WeatherItem) dataItem;
        }
        if(item ==null){
            weatherlayoutV.setVisibility(View.GONE);
            return;
        }
        // When the item's show flag is false, the box is hidden and no request is made.
        if(!item.show){
            weatherlayoutV.setVisibility(View.GONE);
            return;
        }
        weatherlayoutV.setVisibility(View.VISIBLE);


        // Uses the same top spacer codes as TopBlankDataView: "1" shows the blank, "2" shows the
        // divider, anything else shows neither.
        if ("1".equals(item.topBlank)) {//显示空白
            blankV.setVisibility(View.VISIBLE);
            listLineV.setVisibility(View.GONE);
        } else if ("2".equals(item.topBlank)) {//显示分割线
            blankV.setVisibility(View.GONE);
            listLineV.setVisibility(View.VISIBLE);
        } else {
            blankV.setVisibility(View.GONE);
            listLineV.setVisibility(View.GONE);
        }


        Net netRequest = Net.url("http://app.example/mag/index/v1/Index/getIndexWeather");
        // The request runs without a progress indicator.
        netRequest.showProgress(false);
        netRequest.cache();
        netRequest.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // A failed result leaves the earlier icon and text in place, and no click handler
                // is set.
                if(result.success()){
                    final JSONObject data = result.getData();
                    JSONObject today = data.getJSONObject("today");
                    JSONObject tommorow = data.getJSONObject("tomorrow");
                    // Each day is filled only when its object exists in the response data.
                    if(today!=null){
                        weathericonV.loadView(today.getString("icon"),R.drawable.weather_icon_default);
                        todaytempertureV.setText(today.getString("temperature"));
                        cityV.setText(today.getString("currentCity"));
                        todaydesV.setText(today.getString("weather"));
                    }
                    if(tommorow!=null){
                        tomorrowtempertureV.setText(tommorow.getString("temperature"));
                        tomorrowdesV.setText(tommorow.getString("weather"));
                    }
                    // The click handler captures this response's data, so the link it opens is the
                    // one from the latest successful load.
                    weatherlayoutV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UrlScheme.toUrl(context,data.getString("link"));
                        }
                    });
                }
            }
        });

    }
}
