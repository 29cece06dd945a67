/*
 * Adds only the constructor that layout inflation needs; paging and asking children
 * canScrollHorizontally are ViewPager's own.
 */
package bravaza.draw.ninja;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The lesson pager of activity_detail. Before it takes a drag it asks the page under the finger
 * canScrollHorizontally, so a zoomed Bravaza_Touch pans before the page turns.
 */
public class Bravaza_View extends ViewPager {
	public Bravaza_View(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
