/*
 * Loads the model, lists every item's Id as a text row in ascending order, and on a tap turns the
 * row's text back into an Id to fetch that item's FolderName for Bravaza_Detail's "Folder" extra.
 */
package bravaza.draw.ninja;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import java.util.Arrays;

/**
 * The app's start: the catalog in Id order; a tap opens that item's folder in Bravaza_Detail.
 */
public class Bravaza_Main extends ListActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bravaza_Model.LoadModel();
		int[] ids = new int[Bravaza_Model.Items.size()];
		for (int i = 0; i < ids.length; i++)
			ids[i] = Bravaza_Model.Items.get(i).Id;
		Arrays.sort(ids);
		String[] rows = new String[ids.length];
		for (int i = 0; i < ids.length; i++)
			rows[i] = String.valueOf(ids[i]);
		setListAdapter(new BravazaAdapter(this, R.layout.list_row, rows));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// The row's own text gives the Id, not its position, because sorting makes row order
		// differ from Items order.
		int Id = Integer.parseInt((String) l.getItemAtPosition(position));
		startActivity(new Intent(this, Bravaza_Detail.class)
				.putExtra("Folder", Bravaza_Model.GetbyId(Id).FolderName));
	}
}
