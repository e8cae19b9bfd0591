package northern.captain.seabattle;

import com.badlogic.gdx.g.a.b_2;
import com.badlogic.gdx.g.a.e;
import com.badlogic.gdx.g.a.l;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.x;
import com.badlogic.gdx.graphics.g2d.y;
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
public abstract class BaseScreen extends b_2 {
    protected final GameEngine assets;
    protected Grid grid;
    protected int boardOffsetY;
    protected PlayField playField;
    protected x boardView;
    protected int hoverCol = -1;
    protected int hoverRow = -1;
    /** The name of the ship being dragged. */
    protected String statusText;
    private final List<Drawable> shipViews = new ArrayList<>();
    private b_2 dragActor;

    protected BaseScreen(GameEngine engine) {
        this.assets = engine;
        initialize();
    }

    /** Makes the grid and whatever else the screen draws; runs once, from the constructor. */
    protected abstract void initialize();

    public void loadFleet(PlayField map) {
        this.playField = map;
        invalidateBoard();
    }

    protected Drawable createShipSprite(Entity ship) {
        return DefaultDrawableFactory.getInstance().createRenderer(ship, this.grid, 1);
    }

    /** Makes the drawings of the board's ships again. */
    public void invalidateBoard() {
        this.shipViews.clear();
        if (this.playField != null) {
            for (Entity ship : this.playField.getShips()) {
                this.shipViews.add(createShipSprite(ship));
            }
        }
    }

    /** The hovered cell becomes the one under (x, y), or none outside the grid. */
    protected void updateHover(int x, int y) {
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
        this.boardView.b(this.grid.minX, this.grid.minY + this.boardOffsetY);
        this.boardView.a(this.grid.width, this.grid.height);
    }

    /** Draws the grid picture and the ships on it. */
    protected void render(y batch, float parentAlpha) {
        this.boardView.a(batch, parentAlpha);
        for (Drawable ship : this.shipViews) {
            ship.draw(batch, 1, parentAlpha);
        }
    }

    /** Draws the board (render), then the hovered cell. */
    public void draw(y batch, float parentAlpha) {
        render(batch, parentAlpha);
        if (this.hoverCol >= 0 && this.hoverRow >= 0) {
            x hover = this.grid.getSprite(24);
            hover.b(this.grid.columnX(this.hoverCol), this.grid.rowY(this.hoverRow) + this.boardOffsetY);
            hover.a(batch, parentAlpha);
        }
    }

    /** Draws in its own coordinates: the batch's transform carries the screen's place while it draws. */
    @Override
    public void a(y batch, float parentAlpha) {
        SpriteBatch sprites = (SpriteBatch) batch;
        Matrix4 stage = sprites.f();
        sprites.b(new Matrix4(stage).b(j(), k()));
        draw(batch, parentAlpha);
        sprites.b(stage);
    }

    /** The screen shows each time it is put in a group. */
    @Override
    public void a(e parent) {
        super.a(parent);
        if (parent != null) {
            onShow();
        }
    }

    /** Takes the screen out of its group and lets its drawings go. */
    public void dispose() {
        a();
        this.shipViews.clear();
        this.boardView = null;
    }

    public Grid getResources() {
        return this.grid;
    }

    public ShipBoard getFleet() {
        return (ShipBoard) this.playField;
    }

    /**
     * An untouchable actor over this screen in its group, replacing the one made before: a touch
     * taken into its coordinates is a touch on the board.
     */
    public b_2 createDragActor() {
        if (this.dragActor != null) {
            this.dragActor.a();
        }
        this.dragActor = new b_2();
        this.dragActor.a(l.disabled);
        this.dragActor.a(j(), k());
        if (this.parent != null) {
            this.parent.addActor(this.dragActor);
        }
        return this.dragActor;
    }
}
