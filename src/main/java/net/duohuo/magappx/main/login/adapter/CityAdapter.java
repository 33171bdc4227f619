/*
 * Backs a country list where each row shows the country name and its dialing number prefixed with
 * "+", and shows a letter header only on the first row of each run of equal letters, so the list
 * is expected to arrive grouped by letter. Tapping a row sends that country's name and number back
 * to the hosting activity as a RESULT_OK intent and finishes it, so the Context passed in must be
 * an Activity. getPositionForSection(String) lets a letter index jump to the first row of a
 * letter.
 */
package net.duohuo.magappx.main.login.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import java.util.List;

import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.IocContainer;
import net.duohuo.magapp.R;
import net.duohuo.magappx.main.login.model.Country;

public class CityAdapter extends BaseAdapter implements SectionIndexer{
	static Integer type;
	private Context mContext;
	private List<Country> list = null;
	private SectionIndexer mIndexer;

	public CityAdapter(Context mContext, List<Country> list) {
		this.mContext = mContext;
		this.list = list;
		 dialoger = IocContainer.getShare().get(IDialog.class);
	}


	@Override
	public int getCount() {
		return this.list.size();
	}

	@Override
	public Country getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup arg2) {
		View view;
		view = LayoutInflater.from(mContext).inflate(R.layout.item_change_city, null);
		final Country mContent = getItem(position);
		TextView tvName = (TextView) view.findViewById(R.id.cityname);
		TextView tvCatalog = (TextView) view.findViewById(R.id.catalog);
		TextView tvNumber = (TextView) view.findViewById(R.id.citynumber);

		// A header shows when a row's letter differs from the row above; for letters a, a, b the
		// headers appear at rows 0 and 2, shown upper-cased.
		if (position == 0) {
			tvCatalog.setVisibility(View.VISIBLE);
			tvCatalog.setText(mContent.getLetter().toUpperCase());
		} else {
			String lastCatalog = list.get(position -1).getLetter();
			if (mContent.getLetter().equals(lastCatalog)) {
				tvCatalog.setVisibility(View.GONE);
			} else {
				tvCatalog.setVisibility(View.VISIBLE);
				tvCatalog.setText(mContent.getLetter().toUpperCase());
			}
		}

		tvName.setText(mContent.getName());
		tvNumber.setText("+"+mContent.getNumber());
		view.setOnClickListener(onClick);
		// The row's position is stored in the tag so the one shared listener can find which
		// Country was tapped.
		view.setTag(position);
		return view;
	}

	public IDialog dialoger;

	View.OnClickListener onClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Reads back the position that getView put in the tag.
			int pos = (Integer) v.getTag();
			Country c = getItem(pos);
			// The caller reads the name under "country" and the number under "region"; the cast
			// below throws ClassCastException if the adapter was built with a non-Activity
			// context.
			Intent data = new Intent();
			data.putExtra("country", c.name);
			data.putExtra("region", c.number);
			((Activity) mContext).setResult(Activity.RESULT_OK, data);
			((Activity) mContext).finish();
		}
	};

	@Override
	public Object[] getSections() {
		return null;
	}

	@Override
	public int getPositionForSection(int sectionIndex) {
		return 0;
	}

	/**
	 * Returns 0 for the fixed label "常用", otherwise the first row whose letter's upper-cased first
	 * character equals the given string, or -1 if none does; for "B" over letters a, a, b it
	 * returns 2.
	 */
	public int getPositionForSection(String letter) {
		if("常用".equals(letter)) {
			return 0;
		}
		for (int i = 0; i < this.getCount(); i++) {
			String str = list.get(i).getLetter();
			// The argument is compared as given, so it must already be one upper-case character;
			// an empty letter in the list makes charAt throw.
			if (((str.toUpperCase().charAt(0)) + "").equals(letter)) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public int getSectionForPosition(int position) {
		return 0;
	}
}
