package com.qualalix.pms;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

/**
 * Product search box: its list shows with no text typed. setFilterText("") makes it show the
 * list the activity set unfiltered (that list is already the search result); "NB" filters the
 * list by the typed text as usual.
 */
public class InstantAutoComplete extends AutoCompleteTextView 
{
	/**
	 * Any value other than "" keeps normal filtering by the typed text.
	 */
	String filterText = "NB";
	
	public InstantAutoComplete(Context context) {
		super(context);
	}
	public InstantAutoComplete(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public InstantAutoComplete(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public void setFilterText(String filterText) {
		this.filterText = filterText;
	}
	
	@Override
	public boolean enoughToFilter() {
		return true;
	}
	
	@Override
	protected void performFiltering(CharSequence text, int keyCode) {
		// filterText must not be null, because equals is called on it.
		if (filterText.equals(""))
		{
			// Filtering on empty text keeps every entry of the list.
			super.performFiltering("", keyCode);
		}
		else
		{
			super.performFiltering(text, keyCode);
		}
	}
}
