package net.duohuo.magappx.circle.forum.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;

import org.junit.Test;

public class ThreadCircleTest {

    /**
     * The circle head of a forum list reads the server's snake_case keys into its filter menus.
     */
    @Test
    public void parsesCircleHeadWithItsFilters() {
        String json = "{\"id\":12,\"fid\":\"3\",\"name\":\"Cars\",\"simple_des\":\"all about cars\",\"joined\":true,"
                + "\"types\":{\"types\":[{\"id\":5,\"name\":\"Help\"}]},"
                + "\"sorts\":{\"types\":[{\"id\":7,\"name\":\"Used\"}]},"
                + "\"orders\":[{\"name\":\"Newest\",\"value\":\"dateline\"}],"
                + "\"member\":[{\"moderators\":[{\"name\":\"Ann\",\"head\":\"h\"}]}]}";
        ThreadCircle circle = JSON.parseObject(json, ThreadCircle.class);
        assertEquals(12, circle.getId());
        assertEquals("all about cars", circle.getSimpleDes());
        assertTrue(circle.isJoined());
        assertEquals("Help", circle.getTypes().getTypes().get(0).getName());
        assertEquals(7, circle.getSorts().getTypes().get(0).getId());
        assertEquals("dateline", circle.getOrders().get(0).getValue());
        assertEquals("Ann", circle.getMember().get(0).getModerators().get(0).getName());
    }
}
