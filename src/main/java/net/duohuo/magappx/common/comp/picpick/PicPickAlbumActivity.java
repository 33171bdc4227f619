/*
 * Albums are built on a background thread. MediaStore is queried for images, and for videos when
 * asked, and the results are grouped by parent folder. They come back on the UI thread, filling
 * the album list and showing the first album, the all-media one, in the grid. The album-name label
 * toggles the album list, and choosing an album swaps the grid's data. Grid taps either start the
 * camera or toggle a pick and update the count on the action button. The action button, or a
 * successful camera shot, finishes the screen with the paths.
 */
package net.duohuo.magappx.common.comp.picpick;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.dataview.model.AlbumnInfo;
import net.duohuo.magappx.common.dataview.model.PhotoInfo;

/**
 * Picks pictures (and, with "loaderVideo" = "1", one video) from the phone's albums. Extras:
 * "single" allows one pick, "iscamera" = 1 puts a camera cell first, "limit" caps the count.
 * The result carries "result", a JSON array of the picked paths, and "mediatype" 2 for a video.
 */
public class PicPickAlbumActivity extends MagBaseActivity {
    /**
     * Request code that matches the camera's result in onActivityResult.
     */
    static final int code_camera = 4097;
    GridView gridV;
    ListView albumsV;
    TextView albumNameV;
    PhotoAdapter photoAdapter;
    AlbumAdapter albumAdapter;
    int iscamera;
    /**
     * Absolute path the camera is told to write to, kept so the result handler can return it.
     */
    String cameraPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_pick_album);
        gridV = (GridView) findViewById(R.id.grid);
        albumsV = (ListView) findViewById(R.id.albums);
        albumNameV = (TextView) findViewById(R.id.album_name);
        iscamera = getIntent().getIntExtra("iscamera", 0);
        photoAdapter = new PhotoAdapter(getActivity(), iscamera);
        if (getIntent().getBooleanExtra("single", false)) {
            photoAdapter.setSingleChecked();
        }
        // Nine picks are allowed when no limit is passed.
        photoAdapter.setLimitNum(getIntent().getIntExtra("limit", 9));
        gridV.setAdapter(photoAdapter);
        gridV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With the camera cell on, grid position 0 is the camera and never a picture.
                if (iscamera == 1 && position == 0) {
                    takePhoto();
                } else {
                    // The adapter toggles the pick first, so PickClick reads the updated checked
                    // list.
                    photoAdapter.changeChecked(view, position);
                    PickClick();
                }
            }
        });
        albumAdapter = new AlbumAdapter(getActivity());
        albumsV.setAdapter(albumAdapter);
        albumsV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AlbumnInfo album = albumAdapter.getTItem(position);
                albumNameV.setText(album.getName());
                // Choosing an album replaces the grid's data with that album's list and hides the
                // album list again.
                photoAdapter.setData(album.getPics());
                albumsV.setVisibility(View.GONE);
            }
        });
        albumNameV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                albumsV.setVisibility(albumsV.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        setTitle("相册");
        getNavigator().setActionText("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult();
            }
        });
        // Only the exact string "1" enables videos; any other value, or an int extra, leaves them
        // out.
        final boolean withVideo = "1".equals(getIntent().getStringExtra("loaderVideo"));
        // The MediaStore queries and File.exists checks run off the UI thread; only the adapter
        // updates are posted back through runOnUiThread.
        new Thread() {
            @Override
            public void run() {
                final List<AlbumnInfo> albums = loadAlbums(withVideo);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        albumAdapter.setData(albums);
                        // With no media at all, the album list is empty and the label and grid
                        // keep their initial state.
                        if (!albums.isEmpty()) {
                            albumNameV.setText(albums.get(0).getName());
                            photoAdapter.setData(albums.get(0).getPics());
                        }
                    }
                });
            }
        }.start();
    }

    /**
     * All media first as "全部", then one album per folder, newest first within each.
     */
    List<AlbumnInfo> loadAlbums(boolean withVideo) {
        // The all-media album has an empty path and collects every item from both queries.
        AlbumnInfo all = new AlbumnInfo("全部", "");
        // LinkedHashMap keeps folders in the order their first item arrived. Since images are
        // queried first, folders with images come before folders that hold only videos.
        Map<String, AlbumnInfo> folders = new LinkedHashMap<String, AlbumnInfo>();
        query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1, all, folders);
        if (withVideo) {
            query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 2, all, folders);
        }
        List<AlbumnInfo> albums = new ArrayList<AlbumnInfo>();
        all.sortPhoto();
        albums.add(all);
        for (AlbumnInfo album : folders.values()) {
            album.sortPhoto();
            albums.add(album);
        }
        return albums;
    }

    void query(Uri uri, int type, AlbumnInfo all, Map<String, AlbumnInfo> folders) {
        // Only videos also read DURATION, so column index 2 exists only for type 2.
        String[] columns = type == 2
                ? new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DATE_MODIFIED, MediaStore.Video.VideoColumns.DURATION}
                : new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DATE_MODIFIED};
        Cursor cursor = getContentResolver().query(uri, columns, null, null, null);
        // The resolver may return a null cursor; in that case this media kind adds nothing.
        if (cursor == null) return;
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows whose file no longer exists on disk are skipped, so stale MediaStore
                // entries never reach the grid.
                if (path == null || !new File(path).exists()) continue;
                PhotoInfo info = new PhotoInfo(path);
                info.type = type;
                // MediaStore stores DATE_MODIFIED in seconds since the epoch.
                info.lastmodifytime = cursor.getLong(1);
                // DURATION is in milliseconds, and integer division drops the fraction: 95400 ms
                // becomes 95 s.
                if (type == 2) info.duration = (int) (cursor.getLong(2) / 1000);
                all.addPic(info);
                // The same PhotoInfo object goes into both the all-media album and its folder
                // album. Folders are keyed by full path, so two folders with the same name stay
                // apart.
                File folder = new File(path).getParentFile();
                AlbumnInfo album = folders.get(folder.getPath());
                if (album == null) {
                    album = new AlbumnInfo(folder.getName(), folder.getPath());
                    folders.put(folder.getPath(), album);
                }
                album.addPic(info);
            }
        } finally {
            cursor.close();
        }
    }

    void takePhoto() {
        // The name carries the current time in milliseconds, so each shot gets its own file in the
        // app's external cache.
        File file = new File(getExternalCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        cameraPath = file.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        startActivityForResult(intent, code_camera);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled shot leaves the picker open. A successful one finishes at once with that
        // single path as a picture (mediatype 1), whatever else was picked in the grid.
        if (requestCode == code_camera && resultCode == RESULT_OK && cameraPath != null) {
            setResult(Collections.singletonList(cameraPath), 1);
        }
    }

    /**
     * Told by the photo grid when a pick changes; shows how many are picked.
     */
    public void PickClick() {
        int count = photoAdapter.getChecked().size();
        // The action text shows the count; for example, 3 picks give 完成(3), and zero returns to
        // plain 完成.
        getNavigator().setActionText(count > 0 ? "完成(" + count + ")" : "完成");
    }

    void finishWithResult() {
        List<String> paths = new ArrayList<String>();
        for (PhotoInfo info : photoAdapter.getChecked()) {
            paths.add(info.getName());
        }
        // With nothing picked, the screen closes without setting a result, so the caller receives
        // RESULT_CANCELED.
        if (paths.isEmpty()) {
            finish();
            return;
        }
        // Mediatype is 2 when the adapter reports a video pick, otherwise 1.
        setResult(paths, photoAdapter.isSelectVideo() ? 2 : 1);
    }

    void setResult(List<String> paths, int mediatype) {
        Intent intent = new Intent();
        // The paths are copied into an Object list for the JSONArray and sent as one JSON string,
        // such as ["/a.jpg","/b.jpg"].
        intent.putExtra("result", new JSONArray(new ArrayList<Object>(paths)).toJSONString());
        intent.putExtra("mediatype", mediatype);
        setResult(RESULT_OK, intent);
        finish();
    }
}
