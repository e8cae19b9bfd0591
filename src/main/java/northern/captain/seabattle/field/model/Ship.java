package northern.captain.seabattle.field.model;

/**
 * A ship or weapon made by ShipFactory.
 */
public class Ship extends Entity {

	public Ship(int type){
		super(type);
	}

	/**
	 * Every place the ship fits on the board it is bound to, coded as orientation * 10000 + x * 100
	 * + y; none when it is bound to none.
	 */
	public final int[] getPlacements(){
		java.util.List<Integer> found = new java.util.ArrayList<Integer>();
		if (board instanceof FieldBase){
			FieldBase field = (FieldBase)board;
			for (int o = 1; o <= 2; o++){
				for (int i = 0; i < field.getWidth(); i++){
					for (int j = 0; j < field.getHeight(); j++){
						if (field.canPlace(i, j, o, size)){
							found.add(o * 10000 + i * 100 + j);
						}
					}
				}
			}
		}
		int[] cells = new int[found.size()];
		for (int i = 0; i < cells.length; i++){
			cells[i] = found.get(i);
		}
		return cells;
	}

	public static int placementOrientation(int cell){
		return cell / 10000;
	}

	public static int placementX(int cell){
		return cell / 100 % 100;
	}

	public static int placementY(int cell){
		return cell % 100;
	}
}
