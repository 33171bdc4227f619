/*
 * Shows a paged list of video albums, opened through the videoAlbumList scheme. onCreate sets the
 * layout, inflates the empty-box stub as the list's empty view, then calls init. init builds a
 * DataPageAdapter over API.Video.albumList with AllVideoAlbumDataView rows and requests the first
 * page.
 */
package net.duohuo.magappx.video;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.video.dataview.AllVideoAlbumDataView;
import net.duohuo.magappx.video.model.AllVideoAlbumItem;

@SchemeName("videoAlbumList")
public class AllVideoAlbumActivity extends MagBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_video_album_activity);
        setTitle("所有专辑");

        // inflate replaces the stub in the layout, so it can run only once per stub, and listView
        // and stub must already be bound at this point.
        viewStub = stub.inflate();
        imageView = (ImageView) viewStub.findViewById(R.id.list_empty_image);
        textView = (TextView) viewStub.findViewById(R.id.list_empty_text);

        imageView.setImageResource(R.drawable.exception_empty);
        textView.setText("暂无专辑");
        listView.setEmptyView(viewStub);

        init();
    }
    @BindView(R.id.listview)
    MagListView listView;

    View viewStub;
    ImageView imageView;
    TextView textView;
    @BindView(R.id.empty_box)
    ViewStub stub;


    DataPageAdapter adapter;

    public void init(){
        adapter = new DataPageAdapter(this, API.Video.albumList, AllVideoAlbumItem.class, AllVideoAlbumDataView.class);

        // step=20 is sent with every page request this adapter makes.
        adapter.param("step", 20);
        adapter.cache();
        listView.setAdapter(adapter);

        adapter.next();
    }




}
