/*
 * Mutable cell of a board: fixed coordinates, a bit set of flags and the entity standing there.
 */
package northern.captain.seabattle.field.model;

/**
 * One cell of a board. Flags: 1 shown, 2 a ship stands there, 4 marked free or missed, 8 shot
 * at, 16 conflict mark, 64 start cell of a grid entity.
 */
public class CellResult {

	public final int x;

	public final int y;

	protected int flags;

	protected Entity entity;

	public CellResult(int x, int y){
		this.x = x;
		this.y = y;
	}

	/**
	 * True when any bit of the mask is set: hasFlag(4 | 8) is true for a cell carrying either
	 * flag.
	 */
	public final boolean hasFlag(int flag){
		return (flags & flag) != 0;
	}

	public final void addFlag(int flag){
		flags |= flag;
	}

	public final void removeFlag(int flag){
		flags &= ~flag;
	}

	public final Entity getEntity(){
		return entity;
	}

	/**
	 * Sets the entity and flag 2 with it: flag 2 stays while an entity stands here.
	 */
	public final void setEntity(Entity entity){
		replaceEntity(entity);
		if (entity != null){
			addFlag(2);
		} else {
			removeFlag(2);
		}
	}

	/**
	 * Sets the entity and leaves the flags as they are.
	 */
	public final void replaceEntity(Entity entity){
		// Without touching flag 2, entity and flag 2 can disagree; isOccupied goes by the entity
		// alone.
		this.entity = entity;
	}

	public final boolean isOccupied(){
		return entity != null;
	}
}
