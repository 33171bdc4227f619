/*
 * Static status-bar helpers. On API 19 and above, showStatueBlankBar makes the bar transparent and
 * reveals the layout's blank_for_statue spacer if one exists. lightMode delegates to
 * StatusBarUtil, and darkMode has an empty body.
 */
package net.duohuo.magappx.common.comp.navibar;

import android.app.Activity;
import android.os.Build;
import android.view.View;

import net.duohuo.core.util.StatusBarUtil;
import net.duohuo.magapp.R;

public class StatueBlankBar {
	
	public static void showStatueBlankBar(Activity context){
		if(Build.VERSION.SDK_INT>=19){
			StatusBarUtil.transparencyBar(context);
			View blankView=context.findViewById(R.id.blank_for_statue);
			if(blankView!=null){
				blankView.setVisibility(View.VISIBLE);
			}
		}
		
	}
	
	public static void lightMode(Activity context){
	   StatusBarUtil.StatusBarDarkMode(context,3);
	}

	public static void darkMode(Activity context){
		
	}
	

}
