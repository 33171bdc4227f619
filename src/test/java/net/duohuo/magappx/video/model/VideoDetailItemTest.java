package net.duohuo.magappx.video.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;

import org.junit.Test;

public class VideoDetailItemTest {

    @Test
    public void paidVideoStaysLockedUnlessServerSaysBought() {
        VideoDetailItem item = JSON.parseObject("{\"info\":{\"video_content_id\":\"9\",\"is_free\":false,\"order_str\":\"3元\"},"
                + "\"album_name\":\"a\",\"list\":[{\"video_content_id\":\"10\",\"duration\":65}]}", VideoDetailItem.class);
        assertEquals("9", item.getInfo().getVideoContentId());
        assertFalse(item.getInfo().isCan_view());
        assertFalse(item.getInfo().isHas_order());
        assertFalse(item.getInfo().isIs_join());
        assertEquals("3元", item.getInfo().getOrder_str());
        assertEquals(65, item.getList().get(0).getDuration());

        VideoDetailItem bought = JSON.parseObject("{\"info\":{\"can_view\":true,\"has_order\":true}}", VideoDetailItem.class);
        assertTrue(bought.getInfo().isCan_view());
        assertTrue(bought.getInfo().isHas_order());
    }

    @Test
    public void listVideoPraiseFollowsServerFlag() {
        VideoListBean bean = JSON.parseObject("{\"is_praise\":\"1\",\"praise_num\":4,\"duration\":65}", VideoListBean.class);
        assertTrue(bean.getIs_praise());
        bean.setIs_praise("-1");
        assertFalse(bean.getIs_praise());
        assertEquals(65, bean.duration);
    }
}
