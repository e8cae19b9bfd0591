/*
 * Mutable model of one ship or weapon on a board. Its type fixes size and weapon kind at
 * construction; position and orientation give the cells it covers, and the hits bit mask decides
 * when it is sunk. Flags choose whether a board keeps it in the counted list, the grid, or both.
 * Static settings shared by all entities give the fleet's size range and counts, which
 * fillShipCounts and FieldBase read.
 */
package northern.captain.seabattle.field.model;

import northern.captain.seabattle.field.Unit;

/**
 * Something standing on a board from (posX, posY): size cells along x (orientation 1) or y
 * (orientation 2). Types below sizeLimit are ships of that many cells; higher types are one-cell
 * weapons, whose kind is the weapon index (type 7 gives 1, 10 the carrier 5, 11 gives 4).
 */
public class Entity implements Cloneable, Unit {

	/** The entity is kept in the board's counted ship list. */
	public static final int LIST_FLAG = 1;

	/** The entity is kept in the board's grid, with flag 64 on its start cell. */
	public static final int GRID_FLAG = 2;

	/** 2 lets ships touch: only cells they share conflict. Any other value keeps a free ring. */
	public static int NEIGHBOUR_MODE = 1;

	/**
	 * Types below this are ships whose size equals their type, and FieldBase sizes its per-size
	 * counts by it, so sizes run 0 to 4 at the default.
	 */
	public static int sizeLimit = 5;

	/** The rules this build plays, sent with online messages so rivals play the same. */
	public static final int VARIANT = 1;

	/** Ships of a full fleet: 4 of one cell, 3 of two, 2 of three, 1 of four. */
	public static int SHIP_COUNT = 10;

	/** The smallest ship size: 1 while sizeLimit is 5 or less, else 2. */
	public static int minSize = 1;

	/** Entity types there are, the length of arrays indexed by type. */
	public static final int kindCount = 12;

	public int size;

	/**
	 * posX and posY stay -1 until setPosition or a board places the entity.
	 */
	public int posX = -1;

	public int posY = -1;

	public int turnMark;

	protected int type;

	protected int kind;

	protected int orientation = 1;

	protected int flags = LIST_FLAG;

	/** Bit i is set once cell i of the entity is hit. */
	protected int hits;

	/** Cleared while the entity moves unseen; its cells are then not shown. */
	protected boolean locked = true;

	protected Board board;

	/** 1 draws the entity along x whatever its orientation; 0 leaves its own. */
	public int forcedOrientation;

	/** 1 while the entity's picture is shown on the board. */
	public int displayMode = 1;

	/** The side the entity is drawn for, which picks its set of hit marks. */
	protected int side;

	/** The skin image drawn for the entity. */
	protected int skinIndex;

	public Entity(int type){
		this.type = type;
		// Example: type 3 gives size 3 and kind 0; type 10 gives size 1, kind 5 and flags 3, both
		// listed and in the grid.
		size = type < sizeLimit ? type : 1;
		kind = type == 7 ? 1 : type == 10 ? 5 : type == 11 ? 4 : 0;
		if (type == 10){
			flags |= GRID_FLAG;
		}
	}

	public final int getOrientation(){
		return orientation;
	}

	public final int getLength(){
		return size;
	}

	public final void setPosition(int x, int y){
		posX = x;
		posY = y;
	}

	public final int getFlags(){
		return flags;
	}

	public final int getShipId(){
		return type;
	}

	public final int getCategory(){
		return type;
	}

	public final int getKind(){
		return kind;
	}

	public final boolean isPlaced(){
		return locked;
	}

	public final boolean isSunk(){
		// Every cell's bit must be set: a size 3 entity is sunk when hits is 7 (binary 111), and
		// repeated hits on one cell set the same bit.
		return hits == (1 << size) - 1;
	}

	/**
	 * Binds the entity to the board it was last taken from.
	 */
	public final void attachTo(Board board){
		this.board = board;
	}

	public final int getType(){
		return type;
	}

	/**
	 * The weapon index (kind); 4, the stealth, is drawn under water.
	 */
	public final int getStatus(){
		return kind;
	}

	public final int getSkinIndex(){
		return skinIndex;
	}

	public final int getSide(){
		return side;
	}

	public final int getCellX(){
		return posX;
	}

	public final int getCellY(){
		return posY;
	}

	public final boolean isDestroyed(){
		return isSunk();
	}

	public final boolean isHit(int cell){
		// Shift binds tighter than &, so this tests bit number cell of hits; cell 2 tests the
		// value 4.
		return (hits & 1 << cell) != 0;
	}

	/**
	 * The board sprite index of a frame of the entity's picture: pictures start at 10, by type.
	 */
	public final int getImageId(int frame){
		// Example: type 3, frame 1 gives 10 + 3 + 1 = 14.
		return 10 + type + frame;
	}

	public final void setOrientation(int orientation){
		this.orientation = orientation;
	}

	/**
	 * Puts the entity on the board from (x, y), as the board's placeShip allows.
	 */
	public final boolean place(BoardModel board, int x, int y){
		return board.placeShip(this, x, y);
	}

	public final boolean canPlace(BoardModel board, int x, int y){
		return board.canPlace(x, y, orientation, size);
	}

	public final Entity copy() throws CloneNotSupportedException{
		// Object.clone copies fields shallowly, so the copy shares board with the original.
		return (Entity)clone();
	}

	/**
	 * Fills counts, by size, with the ships of a full fleet: one of the largest size, one more of
	 * each smaller size (4, 3, 2, 1 for sizes 1 to 4).
	 */
	public static void fillShipCounts(int[] counts){
		// counts needs at least sizeLimit slots, and slots below minSize are left as they were. At
		// the defaults the counts add up to 10, the SHIP_COUNT that isComplete expects.
		for (int i = minSize; i < sizeLimit; i++){
			counts[i] = sizeLimit - i;
		}
	}
}
