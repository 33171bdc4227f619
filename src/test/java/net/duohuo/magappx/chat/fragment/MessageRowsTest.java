package net.duohuo.magappx.chat.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.chat.bean.CommunityDbBean;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageRowsTest {

    private LocalServer server;
    private MagBaseActivity host;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        UserPreference preference = Ioc.get(UserPreference.class);
        preference.userId = 7;
        preference.token = "token-7";
        host = Robolectric.buildActivity(MagBaseActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private ListView messagesTab() throws Exception {
        MessageFragment fragment = new MessageFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        final ListView list = (ListView) fragment.getView().findViewById(R.id.listview);
        LocalServer.await(() -> server.request("messageIndex") != null && list.getAdapter().getCount() > 0);
        return list;
    }

    @Test
    public void anAssistantRowCarriesTheDateOfItsLatestMessage() throws Exception {
        server.answer("pullAssistantMsg", "{\"success\":true,\"list\":[{\"id\":\"m1\",\"content\":\"Welcome\","
                + "\"create_time\":1700000000,\"assistant_id\":3}]}");
        server.answer("messageIndex", "{\"success\":true,\"data\":{\"notify\":[],\"assistantList\":[{\"id\":\"3\",\"name\":\"Helper\"}]}}");
        new UserApi(host).obtainAssistantMsg();
        LocalServer.await(() -> Ioc.get(DhDB.class).queryFrist(CommunityDbBean.class, "item_id = ?", "m1") != null);

        ListView list = messagesTab();
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Helper", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(1700000000000L)),
                ((TextView) row.findViewById(R.id.time)).getText().toString());
    }
}
