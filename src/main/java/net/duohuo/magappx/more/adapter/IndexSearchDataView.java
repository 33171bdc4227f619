/*
 * Shows up to four linked items, each a picture and a title in one of four fixed boxes, plus a
 * more button that opens the tool list. bindView sets all four boxes to invisible and then fills
 * the first few from the list. Tapping a box records the item in BrowseRecords before navigating
 * to its link. A null or empty list hides the whole section instead.
 */
package net.duohuo.magappx.more.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindViews;
import butterknife.OnClick;

import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.BrowseRecords;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.more.bean.IndexSearchBean;

public class IndexSearchDataView extends DataView<List<IndexSearchBean>>{

    @BindViews({ R.id.pic_box1,R.id.pic_box2, R.id.pic_box3, R.id.pic_box4})
    View[] picBoxV;

    @BindViews({ R.id.pic1,R.id.pic2, R.id.pic3, R.id.pic4})
    FrescoImageView[] imageView;

    @BindViews({ R.id.name1,R.id.name2, R.id.name3, R.id.name4})
    TextView[] textView;

    public IndexSearchDataView(Context ctx) {
        super(ctx);
        setView(LayoutInflater.from(ctx).inflate(R.layout.index_search_data_view, null));
    }

    @Override
    public void bindView(final List<IndexSearchBean> list) {
        if( list != null && list.size() > 0){

            // Example: six items fill boxes 0 to 3, while two items fill boxes 0 and 1 and leave
            // boxes 2 and 3 invisible.
            int size = list.size() > 4?4:list.size();

            // All boxes are reset first so a shorter list after a longer one leaves no old items
            // showing; INVISIBLE, unlike GONE, keeps each box's space in the row.
            for(int i = 0 ; i<4 ;i++){
                picBoxV[i].setVisibility(View.INVISIBLE);
            }

            for(int i = 0 ; i<size ;i++){
                picBoxV[i].setVisibility(View.VISIBLE);
                imageView[i].loadView(list.get(i).getPic(), R.color.image_def);
                textView[i].setText(list.get(i).getTitle());
                final int finalI = i;
                picBoxV[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The visit is recorded before the link opens, using the same title and
                        // link that the box shows.
                        BrowseRecords.browseRecords(list.get(finalI).getTitle(), list.get(finalI).getLink());
                        UrlScheme.toUrl(getContext(), list.get(finalI).getLink());
                    }
                });
            }

        }else {
            getRootView().findViewById(R.id.layout).setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.more_view_box)
    public void moreViewClick(){
        UrlSchemeProxy.toollist(getContext()).go();
    }
}
