package bravaza.draw.ninja;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Row adapter over string ids; each row's name, icon and level image are looked up in Bravaza_Model
 * by the parsed id.
 */
public class BravazaAdapter extends ArrayAdapter<String> {
	private final Context context;
	private final String[] Ids;
	private final int rowResourceId;

	public BravazaAdapter(Context context, int textViewResourceId, String[] ids) {
		super(context, textViewResourceId, ids);
		this.context = context;
		this.Ids = ids;
		this.rowResourceId = textViewResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call; convertView is not reused.
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowView = inflater.inflate(rowResourceId, parent, false);

		ImageView imgIcon = (ImageView) rowView.findViewById(R.id.item_image);
		ImageView imgArrow = (ImageView) rowView.findViewById(R.id.imgArrow);
		TextView txtName = (TextView) rowView.findViewById(R.id.item_title);
		// Every entry must parse as an int and match a model Id, and Bravaza_Model.LoadModel must
		// have run first.
		int Id = Integer.parseInt(Ids[position]);

		String icon_path = Bravaza_Model.GetbyId(Id).IconFile;
		String icon_step = Bravaza_Model.GetbyId(Id).IconStep;

		txtName.setText(Bravaza_Model.GetbyId(Id).Name);
		InputStream ims = null;
		try {
			// Icons are read from the "Icon/" asset folder and level images from "Level/".
			ims = context.getAssets().open("Icon/" + icon_path);
		} catch (IOException e) {
			e.printStackTrace();
		}

		// load image as Drawable
		Drawable d = Drawable.createFromStream(ims, null);
		try {
			if (ims != null)
				ims.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// set image to ImageView
		imgIcon.setImageDrawable(d);

		InputStream ims2 = null;
		try {
			ims2 = context.getAssets().open("Level/" + icon_step);
		} catch (IOException e) {
			e.printStackTrace();
		}

		// load image as Drawable
		Drawable d2 = Drawable.createFromStream(ims2, null);
		try {
			if (ims2 != null)
				ims2.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// set image to ImageView
		imgArrow.setImageDrawable(d2);

		return rowView;
	}
}
