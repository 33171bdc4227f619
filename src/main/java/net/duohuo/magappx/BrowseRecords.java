package net.duohuo.magappx;

import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.model.BrowseRecordsDbBean;
import net.duohuo.magappx.video.model.WatchVideoRecordBean;

/**
 * Keeps the user's browsing history (shown by BrowseRecordsActivity): one record per link, the
 * latest visit last, under the app's code and the signed-in user.
 */
public class BrowseRecords {

    /**
     * Null urls are never recorded. A null title is saved as it stands.
     */
    public static void browseRecords(String title, String url) {
        if (url == null) {
            return;
        }
        DhDB db = Ioc.get(DhDB.class);
        // Deleting the link's earlier row first keeps one record per link, whatever user saved it,
        // so the save below always becomes the latest visit.
        db.delete(BrowseRecordsDbBean.class, "url = ? and code = ?", url, UrlScheme.appcode);
        BrowseRecordsDbBean bean = new BrowseRecordsDbBean();
        bean.url = url;
        bean.title = title;
        bean.code = UrlScheme.appcode;
        bean.userid = String.valueOf(Ioc.get(UserPreference.class).userId);
        bean.timestamp = System.currentTimeMillis();
        db.save(bean);
    }

    /**
     * A watched video: its title is recorded (with the description when the title is empty), and
     * it goes to the watch history once, as the latest.
     */
    public static void videoBrowseRecords(String pic, String title, String des, String link, int duration) {
        // Only the browse history gets the description fallback. The watch history below keeps the
        // title as given.
        browseRecords(title == null || title.length() == 0 ? des : title, link);
        if (link == null) {
            return;
        }
        DhDB db = Ioc.get(DhDB.class);
        // Matched on the link alone, so a video has one watch record across all app codes and
        // users.
        db.delete(WatchVideoRecordBean.class, "link = ?", link);
        WatchVideoRecordBean bean = new WatchVideoRecordBean();
        bean.picUrl = pic;
        bean.title = title;
        bean.desc = des;
        bean.link = link;
        bean.videoTime = duration;
        db.save(bean);
    }
}
