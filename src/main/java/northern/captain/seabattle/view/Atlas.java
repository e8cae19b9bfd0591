/*
 * Loads a board's pictures from a texture atlas once, in the constructor, and hands them to
 * renderers by index or by ship type. It also passes the field layout's coordinates through. Every
 * region name carries the prefix, so one class serves both the normal and the mini board. Skin
 * images are counted by probing "skin0", "skin1" and so on until one is missing, and a label array
 * of the same length follows.
 */
package northern.captain.seabattle.view;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import java.util.ArrayList;
import java.util.List;

import northern.captain.seabattle.field.FieldLayout;
import northern.captain.seabattle.field.model.Entity;

/**
 * A board as drawn: the field layout's cells on screen and the pictures the renderers put on them,
 * from an atlas. Sprites by index are regions "board0".."board24": 0-5 hit marks, three per side,
 * 6 a closed cell, 9 a hit, from 10 the pictures of getImageId, 24 a placement hover. Ship images
 * and labels are "ship" and "label" plus the entity type, skin images "skin0", "skin1"... with
 * labels "skinlabel0"..., each name after the atlas's prefix (e.g. "mini_" for the battle's mini
 * board, whose images fit its cells).
 */
public class Atlas extends FieldLayout {

	/** Pixels of one cell. */
	public int cellSize;

	/**
	 * The pixel gap that getGap returns. It is 3 unless a subclass changes it.
	 */
	protected int gap = 3;

	protected final Sprite[] sprites = new Sprite[25];

	protected final TextureRegion[] shipImages = new TextureRegion[12];

	protected final Sprite[] labels = new Sprite[12];

	protected final TextureRegion[] images;

	protected final Sprite[] skinLabels;

	public Atlas(ScreenEngine engine, TextureAtlas atlas){
		this(engine, atlas, "");
	}

	public Atlas(ScreenEngine engine, TextureAtlas atlas, String prefix){
		super(engine);
		// The layout's cellWidth is divided over gridCols. For example, 300 over 10 gives 30, and
		// integer division drops any remainder.
		cellSize = cellWidth / gridCols;
		for (int i = 0; i < sprites.length; i++){
			sprites[i] = atlas.createSprite(prefix + "board" + i);
		}
		for (int i = 0; i < shipImages.length; i++){
			shipImages[i] = atlas.findRegion(prefix + "ship" + i);
			// Each ship type gets both an image region and a label sprite. createSprite gives null
			// where the atlas has no such region.
			labels[i] = atlas.createSprite(prefix + "label" + i);
		}
		List<TextureRegion> found = new ArrayList<TextureRegion>();
		// Probing stops at the first missing index, so skins after a gap in the numbering are
		// never loaded. With skin0 to skin2 present, images has length 3.
		for (TextureRegion image; (image = atlas.findRegion(prefix + "skin" + found.size())) != null; ){
			found.add(image);
		}
		images = found.toArray(new TextureRegion[0]);
		skinLabels = new Sprite[images.length];
		for (int i = 0; i < images.length; i++){
			skinLabels[i] = atlas.createSprite(prefix + "skinlabel" + i);
		}
	}

	public final int toScreenX(int col){
		return toPixelX(col);
	}

	/** Row 0 is the top row, so a ship along y is drawn up from the screen y of its last row. */
	public final int toScreenY(int row){
		return toPixelY(row);
	}

	public final int getGap(){
		return gap;
	}

	/** The shared sprite of the index, or null when the atlas has none. */
	public final Sprite getSprite(int index){
		return sprites[index];
	}

	public final TextureRegion getShipImage(Entity ship){
		// The ship type indexes arrays of 12, so a type outside 0-11 throws
		// ArrayIndexOutOfBoundsException.
		return shipImages[ship.getType()];
	}

	/** The ship's label, or null when its type has none. */
	public final Sprite getLabel(Entity ship){
		return labels[ship.getType()];
	}

	public final TextureRegion[] getImages(){
		return images;
	}

	public final Sprite getSkinLabel(int index){
		return skinLabels[index];
	}
}
