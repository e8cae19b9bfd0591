/*
 * Base actor for the board screens: a subclass builds grid in initialize, loadFleet gives it the
 * ships, and adding it to a group runs onShow, which loads the grid picture. draw shifts the batch
 * to the actor's place and calls drawContent, which renders the grid picture and the cached ship
 * drawings and then the hovered cell. Ship drawings are rebuilt only by invalidateBoard, so a
 * change to playField's ships shows only after that call. Touch positions reach the board through
 * updateHover and through the helper actor of createDragActor.
 */
package northern.captain.seabattle;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Matrix4;

import java.util.ArrayList;
import java.util.List;

import northern.captain.seabattle.engine.skin.SkinCache;
import northern.captain.seabattle.field.PlayField;
import northern.captain.seabattle.field.ShipBoard;
import northern.captain.seabattle.field.model.Entity;
import northern.captain.seabattle.game.GameEngine;
import northern.captain.seabattle.geometry.Grid;
import northern.captain.seabattle.render.DefaultDrawableFactory;
import northern.captain.seabattle.render.Drawable;

/**
 * A screen showing a board, as an actor: the grid picture (boardView, loaded when shown), the
 * ships of playField and the hovered cell, in the screen's own coordinates. The grid is drawn
 * boardOffsetY above its layout.
 */
public abstract class BaseScreen extends Actor {
    /**
     * Also the source of the grid picture: onShow looks its region up through it.
     */
    protected final GameEngine assets;
    protected Grid grid;
    protected int boardOffsetY;
    protected PlayField playField;
    protected Sprite boardView;
    /**
     * -1 in either hoverCol or hoverRow means no hovered cell; drawContent draws the hover only
     * when both are 0 or more.
     */
    protected int hoverCol = -1;
    protected int hoverRow = -1;
    /** The name of the ship being dragged. */
    protected String statusText;
    private final List<Drawable> shipViews = new ArrayList<>();
    private Actor dragActor;

    protected BaseScreen(GameEngine engine) {
        this.assets = engine;
        // initialize runs inside the base constructor, before a subclass's field initializers and
        // constructor body, so it cannot rely on values they set.
        initialize();
    }

    /** Makes the grid and whatever else the screen draws; runs once, from the constructor. */
    protected abstract void initialize();

    public void loadFleet(PlayField map) {
        this.playField = map;
        // The ship drawings are rebuilt at once for the new field; passing null leaves none.
        invalidateBoard();
    }

    protected Drawable createShipSprite(Entity ship) {
        return DefaultDrawableFactory.getInstance().createRenderer(ship, this.grid, 1);
    }

    /** Makes the drawings of the board's ships again. */
    public void invalidateBoard() {
        // Cleared first so that a ship gone from playField leaves no drawing behind; each
        // remaining ship gets one Drawable, in getShips order.
        this.shipViews.clear();
        if (this.playField != null) {
            for (Entity ship : this.playField.getShips()) {
                this.shipViews.add(createShipSprite(ship));
            }
        }
    }

    /** The hovered cell becomes the one under (x, y), or none outside the grid. */
    protected void updateHover(int x, int y) {
        // Only y is shifted by boardOffsetY, because only the grid picture is drawn that much
        // higher; with boardOffsetY 40, a touch at y 100 is looked up at grid y 60.
        if (this.grid.contains(x, y - this.boardOffsetY)) {
            this.hoverCol = this.grid.columnAt(x);
            this.hoverRow = this.grid.rowAt(y - this.boardOffsetY);
        } else {
            this.hoverCol = -1;
            this.hoverRow = -1;
        }
    }

    /** Loads the grid picture. */
    protected void onShow() {
        this.boardView = this.assets.findRegion(SkinCache.instance.getAtlas(), "v3_grid");
        // Placed at the grid's corner lifted by boardOffsetY, the same shift that updateHover
        // takes off.
        this.boardView.setPosition(this.grid.minX, this.grid.minY + this.boardOffsetY);
        this.boardView.setSize(this.grid.width, this.grid.height);
    }

    /** Draws the grid picture and the ships on it. */
    protected void render(Batch batch, float parentAlpha) {
        // boardView is set only by onShow and cleared by dispose, so rendering needs the screen to
        // be in a group and not yet disposed.
        this.boardView.draw(batch, parentAlpha);
        for (Drawable ship : this.shipViews) {
            ship.draw(batch, 1, parentAlpha);
        }
    }

    /** Draws the board (render), then the hovered cell. */
    public void drawContent(Batch batch, float parentAlpha) {
        render(batch, parentAlpha);
        if (this.hoverCol >= 0 && this.hoverRow >= 0) {
            // The hover picture is the grid's sprite 24, placed on the hovered cell with the same
            // boardOffsetY lift as the grid picture.
            Sprite hover = this.grid.getSprite(24);
            hover.setPosition(this.grid.columnX(this.hoverCol), this.grid.rowY(this.hoverRow) + this.boardOffsetY);
            hover.draw(batch, parentAlpha);
        }
    }

    /** Draws in its own coordinates: the batch's transform carries the screen's place while it draws. */
    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The batch must be a SpriteBatch, or the cast throws ClassCastException.
        SpriteBatch sprites = (SpriteBatch) batch;
        Matrix4 stage = sprites.getTransformMatrix();
        // The translation is applied to a new copy, so translate never changes the matrix object
        // the batch returned.
        sprites.setTransformMatrix(new Matrix4(stage).translate(getX(), getY()));
        drawContent(batch, parentAlpha);
        sprites.setTransformMatrix(stage);
    }

    /** The screen shows each time it is put in a group. */
    @Override
    public void setParent(Group parent) {
        super.setParent(parent);
        // Removal also calls setParent, with null, so onShow runs only when the screen is added,
        // and again on every re-adding.
        if (parent != null) {
            onShow();
        }
    }

    /** Takes the screen out of its group and lets its drawings go. */
    public void dispose() {
        remove();
        this.shipViews.clear();
        this.boardView = null;
    }

    public Grid getResources() {
        return this.grid;
    }

    public ShipBoard getFleet() {
        // The cast needs the loaded field to be a ShipBoard; with no field loaded this returns
        // null.
        return (ShipBoard) this.playField;
    }

    /**
     * An untouchable actor over this screen in its group, replacing the one made before: a touch
     * taken into its coordinates is a touch on the board.
     */
    public Actor createDragActor() {
        // The previous helper leaves its group, so only one helper stays over the screen.
        if (this.dragActor != null) {
            this.dragActor.remove();
        }
        this.dragActor = new Actor();
        this.dragActor.setTouchable(Touchable.disabled);
        // The position is copied once here and does not follow later moves of the screen.
        this.dragActor.setPosition(getX(), getY());
        // With no group yet, the helper is returned unattached.
        if (this.parent != null) {
            this.parent.addActor(this.dragActor);
        }
        return this.dragActor;
    }
}
