package com.qualalix.pms;

import android.graphics.Bitmap;

/**
 * One tile of the home grid: its icon and its title. The title is also what the grid's click
 * handler dispatches on (upper-cased).
 */
public class Item 
{
	Bitmap image;
	String title;
	
	/**
	 * A title change changes which screen the tile opens, since the handler matches the
	 * upper-cased title.
	 */
	public Item(Bitmap image, String title) {
		this.image = image;
		this.title = title;
	}
	public Bitmap getImage() {
		return image;
	}
	public String getTitle() {
		return title;
	}
}
