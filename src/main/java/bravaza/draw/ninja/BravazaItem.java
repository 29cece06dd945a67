package bravaza.draw.ninja;

/**
 * One catalog entry; Id is the key that Bravaza_Model.GetbyId matches.
 */
public class BravazaItem {
	public int Id;
	public String IconFile;
	public String Name;
	public String IconStep;
	public String FolderName;

	public BravazaItem(int ID, String iconFile, String name, String iconStep,String foldername) {
		this.Id = ID;
		this.IconFile = iconFile;
		this.Name = name;
		this.IconStep = iconStep;
		this.FolderName = foldername;
	}
}
