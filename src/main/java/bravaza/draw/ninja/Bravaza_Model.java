/*
 * Holds the fixed catalog as a static list that LoadModel fills and GetbyId searches linearly.
 * LoadModel must run before any lookup, because Items stays null until then, and calling it again
 * replaces the list.
 */
package bravaza.draw.ninja;

import java.util.ArrayList;

public class Bravaza_Model {
	public static ArrayList<BravazaItem> Items;

	public static void LoadModel() {
		Items = new ArrayList<BravazaItem>();
		Items.add(new BravazaItem(6, "img1.png", "Draw Ninjas 6", "e.png","Draw1"));
		Items.add(new BravazaItem(7, "img2.png", "Draw Ninjas 7", "e.png","Draw2"));
		Items.add(new BravazaItem(8, "img3.png", "Draw Ninjas 8", "e.png","Draw3"));
		Items.add(new BravazaItem(9, "img4.png", "Draw Ninjas 9", "e.png","Draw4"));
		Items.add(new BravazaItem(5, "img5.png", "Draw Ninjas 5", "e.png","Draw5"));
		Items.add(new BravazaItem(1, "img6.png", "Draw Ninjas 1", "e.png","Draw6"));
		Items.add(new BravazaItem(2, "img7.png", "Draw Ninjas 2", "e.png","Draw7"));
		Items.add(new BravazaItem(3, "img8.png", "Draw Ninjas 3", "e.png","Draw8"));
		Items.add(new BravazaItem(4, "img9.png", "Draw Ninjas 4", "e.png","Draw9"));
	}

	/**
	 * Returns the first item whose Id matches, or null when none does; list order differs from Id
	 * order, so Id 1 is found at index 5.
	 */
	public static BravazaItem GetbyId(int Id) {
		BravazaItem found = null;
		for (BravazaItem item : Items) {
			if (item.Id == Id) {
				found = item;
				break;
			}
		}
		return found;
	}
}
