/*
 * Binds one album row of the picture picker: the album name, its photo count in parentheses such
 * as (12), and a cover image.
 */
package net.duohuo.magappx.common.comp.picpick;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.dataview.model.AlbumnInfo;

public class AlbumAdapter extends PickPicAdapter<AlbumnInfo>{

	public AlbumAdapter(Context context) {
		super(context, R.layout.picpick_album_item);
	}

	@Override
	public void bindView(View v, int pos, AlbumnInfo data) {		
		((TextView)v.findViewById(net.duohuo.core.R.id.title)).setText(data.getName());
		((TextView)v.findViewById(R.id.count)).setText("("+data.getPics().size()+")");

		ImageView pic=(ImageView) v.findViewById(R.id.pic);
		// Clears any bitmap left in the view before data.getBitmap supplies this album's cover.
		pic.setImageBitmap(null);
		data.getBitmap(pic);
	}

}
