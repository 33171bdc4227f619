package net.duohuo.magappx.main.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.login.adapter.CityAdapter;
import net.duohuo.magappx.main.login.model.Country;

/**
 * Picks a country dialling code from the site's country list; the row tapped goes back as the
 * "country" and "region" result extras (CityAdapter sets the result).
 */
public class CountryChoiceActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.country_choice_activity);
        setTitle("选择国家和地区");
        ListView listView = (ListView) findViewById(R.id.listview);
        // countryCode in SiteConfig holds the JSON list of countries.
        listView.setAdapter(new CityAdapter(this, countries(Ioc.get(SiteConfig.class).countryCode)));
    }

    /**
     * Rows of the configured list, each {country, code} with an optional letter; rows without a
     * letter go under "常用" at the top, the rest in letter order.
     */
    static List<Country> countries(String json) {
        List<Country> list = new ArrayList<>();
        // An empty or absent string, or JSON that parses to null, gives an empty list instead of
        // an error.
        JSONArray array = TextUtils.isEmpty(json) ? null : JSON.parseArray(json);
        if (array == null) return list;
        for (int i = 0; i < array.size(); i++) {
            JSONObject jo = array.getJSONObject(i);
            Country c = new Country();
            c.setName(jo.getString("country"));
            c.setNumber(jo.getString("code"));
            String letter = jo.getString("letter");
            // A missing or empty letter puts the row in the "常用" group.
            c.setLetter(TextUtils.isEmpty(letter) ? "常用" : letter);
            list.add(c);
        }
        Collections.sort(list, new Comparator<Country>() {
            @Override
            public int compare(Country a, Country b) {
                boolean ca = "常用".equals(a.getLetter()), cb = "常用".equals(b.getLetter());
                // "常用" rows sort before all others and tie among themselves. Collections.sort is
                // stable, so they keep their JSON order.
                if (ca || cb) return ca == cb ? 0 : (ca ? -1 : 1);
                // The other rows sort by letter, ignoring case. "a" and "A" tie and keep their
                // list order.
                return a.getLetter().compareToIgnoreCase(b.getLetter());
            }
        });
        return list;
    }
}
