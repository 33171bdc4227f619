/*
 * A tool entry whose equality, when marking is set, depends only on marking, so list lookups match
 * entries by that key; EditState is a separate observable edit-mode flag.
 */
package net.duohuo.magappx.find.model;

import net.duohuo.core.dataview.DataObservable;

public class ToolItem extends DataObservable {

	public String title;
	public String link;
	public String picId;
	public String pic;
	public String marking;
	
	public Boolean isAdd = false;

	/**
	 * If marking is null, or the argument is not a ToolItem, equality falls back to
	 * DataObservable's own equals.
	 */
	@Override
	public boolean equals(Object paramObject) {
		if(paramObject instanceof ToolItem){
			if(null != marking)
		        return marking.equals(((ToolItem) paramObject).marking);
		}
		return super.equals(paramObject);
	}
	public static class EditState extends DataObservable{
		public boolean isEdit = false;
	}
}
