/*
 * Runs the fleet-setup board. The largest ship size still to place is offered as a preview, and
 * the player drags it from the ship band onto the grid, drags placed ships to move them, and taps
 * them briefly to rotate them. BoardInputListener feeds touches into onTouchDown, onTouchDragged
 * and onTouchUp, which share mode, drag, touchTime and the touch-down point. Every board edit is
 * followed by loadFleet, which rebuilds the per-size counts in shipHealth that drawing, selection
 * and the end check read. finishPlacement locks a complete fleet and hands it to the TurnHandler.
 */
package northern.captain.seabattle;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import java.util.List;

import northern.captain.seabattle.game.GameEngine;
import northern.captain.seabattle.path.PathAction;
import northern.captain.seabattle.path.WaypointPath;
import northern.captain.seabattle.engine.screens.SetupScreen;
import northern.captain.seabattle.engine.skin.SkinCache;
import northern.captain.seabattle.engine.ui.Overlay;
import northern.captain.seabattle.engine.ui.SpriteStyle;
import northern.captain.seabattle.engine.ui.widgets.Hud;
import northern.captain.seabattle.field.ConflictListener;
import northern.captain.seabattle.field.FieldListener;
import northern.captain.seabattle.field.PlacementListener;
import northern.captain.seabattle.field.PlayField;
import northern.captain.seabattle.field.ShipBoard;
import northern.captain.seabattle.field.TurnHandler;
import northern.captain.seabattle.field.model.BoardModel;
import northern.captain.seabattle.field.model.CarrierShip;
import northern.captain.seabattle.field.model.CellResult;
import northern.captain.seabattle.field.model.Entity;
import northern.captain.seabattle.field.model.ShipFactory;
import northern.captain.seabattle.geometry.BoardLayout;
import northern.captain.seabattle.geometry.Grid;
import northern.captain.seabattle.render.DefaultDrawableFactory;
import northern.captain.seabattle.render.Drawable;
import northern.captain.update.Resources;
import northern.captain.update.ShipSprite;
import northern.captain.update.ShipStyle;
import northern.captain.update.Toast;
import java.util.ArrayList;

public class FleetPlacementScreen extends BaseScreen {
    /**
     * Values of mode: MODE_IDLE while nothing is carried and MODE_DRAG while a ship follows the
     * finger; onTouchUp sets it back to MODE_IDLE in every case.
     */
    private static int MODE_IDLE = 1;
    private static int MODE_DRAG = 2;
    protected Sprite background;
    protected Sprite backgroundAlias;
    protected TextureAtlas atlas;
    protected Hud hud;
    private Resources resources = new Resources();
    private TurnHandler turnHandler;
    /**
     * Per ship size, how many ships of that size are still to be placed; loadFleet sets each entry
     * to the full count minus those on the board, and a size is done when its entry reaches 0.
     */
    private int[] shipHealth;
    /**
     * Indexed by entity type: layoutFleet fills one renderer per size, and initialize fills slots
     * 6 and 7.
     */
    private Drawable[] drawables;
    /**
     * Preview sprites indexed by ship size; layoutFleet fills sizes 1 to 4 or 2 to 5, depending on
     * Entity.sizeLimit.
     */
    private ShipSprite[] shipSprites;
    /**
     * The preview on offer, or null when no size is left or the favourites window is out;
     * drawContent draws the name label only while it is set.
     */
    private ShipSprite selectedSprite;
    BoardLayout layout;
    private String[] shipNames;
    private int centerX;
    private int centerY;
    private PathAction effects;
    NinePatch cursor;
    private NinePatch cursorNormal;
    private NinePatch cursorWarn;
    private PlacementListener placementListener;
    private ConflictListener conflictListener;
    private Game game;
    private ShipBoard fleet;
    private int baseX;
    private int shipOffsetY;
    private int labelY;
    private int labelX;
    private String emptyCellsText;
    private Label shipNameLabel;
    private Label cellsLabel;
    /**
     * Time of the last grid touch-down, from GameEngine.now(). It is 0 after a touch in the ship
     * band, which stops onTouchDragged from treating that touch as a tap or a pick-up.
     */
    private long touchTime;
    /**
     * Where the current grid touch went down, in screen coordinates with gridOffsetY not yet taken
     * off.
     */
    private int touchDownX;
    private int touchDownY;
    /**
     * A drag state handed in from outside; the next touch in the ship band takes it over, once,
     * when no size is left to place.
     */
    private ShipDragState pendingDrag;
    public Overlay overlay = null;
    public Runnable onFinished = null;
    private int mode = MODE_IDLE;
    /**
     * State of the carried ship; onTouchUp swaps it for a fresh one after each drop onto the grid.
     */
    ShipDragState drag = new ShipDragState(this);
    /**
     * Set false by confirmPlacement and lock; while it is false, all three touch handlers return
     * at once.
     */
    boolean enabled = true;
    private int emptyCellCount = 0;
    private String cellsInfoText = "";
    protected InputListener inputListener = new BoardInputListener(this);
    /**
     * Chooses the background alpha in drawBoard: 0.3 once ready, 0.9 before.
     */
    private boolean ready = false;
    protected Sprite[] armIcons = new Sprite[3];
    private boolean carrierPlaced = false;

    public FleetPlacementScreen(GameEngine e) {
        super(e);
    }

    /**
     * Builds the grid and layout and sizes the per-type and per-size arrays from Entity's limits,
     * then makes the renderers for types 6 and 7. layoutFleet and the drawing code index these
     * arrays, so this must run before them. The cursor starts as the normal patch.
     */
    @Override
    protected final void initialize() {
        this.game = Game.getInstance();
        this.emptyCellsText = SkinCache.instance.localize("emptyCells");
        this.drawables = new Drawable[Entity.kindCount];
        this.shipHealth = new int[Entity.sizeLimit];
        this.shipSprites = new ShipSprite[Entity.sizeLimit];
        this.shipNames = new String[Entity.sizeLimit];
        this.grid = new Grid(this.assets);
        this.layout = new BoardLayout(this.assets);
        this.drawables[6] = createShipSprite(ShipFactory.getInstance().create(6, 2));
        this.drawables[7] = createShipSprite(ShipFactory.getInstance().create(7, 1));
        this.boardOffsetY = this.layout.gridOffsetY;
        this.cursorNormal = SkinCache.instance.getSprite("cursor_normal");
        this.cursorWarn = SkinCache.instance.getSprite("cursor_warn");
        this.cursor = this.cursorNormal;
    }

    /**
     * Sprite.rotate90 turns only the texture coordinates, so width and height are swapped to keep
     * the image undistorted, and the origin is moved to the centre of the new size.
     */
    private ShipSprite loadShipSprite(String name, ShipStyle style) {
        Sprite image = this.assets.findRegion(SkinCache.instance.getAtlas(), name);
        image.rotate90(true);
        image.setSize(image.getHeight(), image.getWidth());
        image.setOrigin(image.getWidth() / 2.0f, image.getHeight() / 2.0f);
        return new ShipSprite(image, style);
    }

    /**
     * Loads the per-size names and preview sprites, works out the label and preview positions from
     * the layout, and makes one horizontal renderer for each size. The hud must be set, because
     * both labels come from it. shipOffsetY reads shipSprites[2], which both branches fill. Ends
     * with selectTargetShip, so the first preview appears.
     */
    public final void layoutFleet() {
        SpriteStyle spriteStyle = new SpriteStyle();
        // With at most five sizes the four ship kinds sit at indices 1 to 4, otherwise at 2 to 5,
        // so each name and sprite is stored at its ship's size.
        if (Entity.sizeLimit <= 5) {
            this.shipNames[1] = SkinCache.instance.localize("shpFrigate");
            this.shipNames[2] = SkinCache.instance.localize("shpDestroyer");
            this.shipNames[3] = SkinCache.instance.localize("shpCruiser");
            this.shipNames[4] = SkinCache.instance.localize("shpAircarrier");
            this.shipSprites[4] = loadShipSprite("v3_ship_four", spriteStyle);
            this.shipSprites[3] = loadShipSprite("v3_ship_three", spriteStyle);
            this.shipSprites[2] = loadShipSprite("v3_ship_two", spriteStyle);
            this.shipSprites[1] = loadShipSprite("v3_ship_one", spriteStyle);
        } else {
            this.shipNames[2] = SkinCache.instance.localize("shpFrigate");
            this.shipNames[3] = SkinCache.instance.localize("shpDestroyer");
            this.shipNames[4] = SkinCache.instance.localize("shpCruiser");
            this.shipNames[5] = SkinCache.instance.localize("shpAircarrier");
            this.shipSprites[5] = loadShipSprite("v3_ship_four", spriteStyle);
            this.shipSprites[4] = loadShipSprite("v3_ship_three", spriteStyle);
            this.shipSprites[3] = loadShipSprite("v3_ship_two", spriteStyle);
            this.shipSprites[2] = loadShipSprite("v3_ship_one", spriteStyle);
        }
        this.baseX = this.layout.columnX(0);
        this.shipOffsetY = this.layout.rowY(0) - ((int) this.shipSprites[2].getHeight());
        this.labelY = this.layout.rowY(1) + (this.layout.cellHeight / 2);
        this.labelX = this.baseX;
        this.centerX = this.layout.columnX(2);
        this.centerY = this.layout.rowY(2) + (this.layout.cellHeight / 2);
        // Each preview is centred on the point (centerX, centerY). Example: a 120 by 40 sprite
        // with centerX 200 and centerY 300 goes to (140, 280).
        for (int i = Entity.minSize; i < Entity.sizeLimit; i++) {
            Entity ship = ShipFactory.getInstance().create(i, 1);
            this.drawables[i] = createShipSprite(ship);
            this.shipSprites[i].setPosition(this.centerX - (((int) this.shipSprites[i].getWidth()) / 2), this.centerY - (((int) this.shipSprites[i].getHeight()) / 2));
        }
        this.enabled = true;
        this.shipNameLabel = this.hud.createLabel("ship_name");
        this.shipNameLabel.setWidth(this.layout.cellWidth * 4);
        // Alignment 1 is libGDX Align.center, so the ship name is centred in its four-cell width.
        this.shipNameLabel.setAlignment(1);
        this.shipNameLabel.setOriginX(this.layout.cellWidth * 2);
        this.cellsLabel = this.hud.createLabel("cells_num");
        this.cellsLabel.setWidth(this.layout.cellWidth * 4);
        // Alignment 16 is Align.right, so the empty-cell count sits against the right end of its
        // four-cell width.
        this.cellsLabel.setAlignment(16);
        this.cellsLabel.setOriginX(this.layout.cellWidth * 2);
        // On the grid's top edge, its text clear of the weapon counts above: below the grid lies the favourites drawer.
        this.cellsLabel.setPosition(this.grid.columnX(6), this.grid.rowY(-1) - 2);
        if (this.game == null) {
            initialize();
        }
        selectTargetShip();
    }

    public final void setPlacementListener(PlacementListener listener) {
        this.placementListener = listener;
    }

    public final void setConflictListener(ConflictListener listener) {
        this.conflictListener = listener;
    }

    /**
     * Rebuilds everything that depends on the board: it registers the ships, refreshes the carrier
     * flag and recomputes shipHealth. The map must be a ShipBoard, as the cast requires. The touch
     * handlers, finishPlacement, undoLastShip and setField all call this after changing the board,
     * so the counts, preview and empty-cell label stay in step with it.
     */
    @Override
    public final void loadFleet(PlayField map) {
        super.loadFleet(map);
        this.fleet = (ShipBoard) map;
        List<Entity> ships = map.getShips();
        this.game.getShipRegistry().register(ships);
        checkCarrierPlaced();
        int[] ccn = this.fleet.getPlacedCounts();
        // ships still to place per size: full counts minus the ones already on the board
        Entity.fillShipCounts(this.shipHealth);
        // Example: three size-2 ships in all with one already on the board leaves shipHealth[2] at
        // 2.
        for (int i = Entity.minSize; i < Entity.sizeLimit; i++) {
            int[] iArr = this.shipHealth;
            iArr[i] = iArr[i] - ccn[i];
        }
        selectTargetShip();
        selectTargetShip();
    }

    /**
     * Looks in the base class's playField for a CarrierShip of kind 5 and stores the result
     * through setCarrierPlaced, which also requests a redraw. With no field yet it returns false
     * and leaves the flag as it was.
     */
    public final boolean checkCarrierPlaced() {
        if (this.playField == null) {
            return false;
        }
        List<Entity> ships = this.playField.getShips();
        this.carrierPlaced = false;
        for (Entity ship : ships) {
            if ((ship instanceof CarrierShip) && ((CarrierShip) ship).getKind() == 5) {
                this.carrierPlaced = true;
                break;
            }
        }
        setCarrierPlaced(this.carrierPlaced);
        return this.carrierPlaced;
    }

    public final BoardModel getBoard() {
        return this.fleet;
    }

    @Override
    protected final Drawable createShipSprite(Entity ship) {
        return DefaultDrawableFactory.getInstance().createRenderer(ship, this.grid, 8);
    }

    public final void setTurnHandler(TurnHandler turnHandler) {
        this.turnHandler = turnHandler;
    }

    /**
     * Accepts when the fleet is complete and has no marked ships, or when no conflict listener is
     * set; accepting turns touch input off. Otherwise it alerts the conflict listener and shows a
     * toast. A complete fleet can only fail through marked ships, so the toast names a conflict;
     * an incomplete fleet gets the missing-ships message.
     */
    public final boolean confirmPlacement() {
        if ((this.fleet.isComplete() && !this.fleet.hasMarked()) || this.conflictListener == null) {
            this.enabled = false;
            return true;
        }
        this.conflictListener.onConflict();
        Toast.show(1, this.fleet.isComplete() ? "errShipConflict" : "errNotAllShips", true);
        return false;
    }

    /**
     * Locks and normalizes the fleet only if it is complete, then hands it to the turn handler and
     * starts it, so turnHandler must already be set. After that the counts are reloaded, the board
     * goes to mode 2 and is redrawn, the preview is cleared and onFinished runs.
     */
    public final void finishPlacement() {
        if (this.fleet.isComplete()) {
            this.fleet.lock();
            this.fleet.normalize();
        }
        this.turnHandler.setBoard(this.fleet);
        this.turnHandler.start();
        loadFleet(this.fleet);
        this.fleet.setMode(2);
        if (!this.ready) {
            this.ready = true;
        }
        invalidateBoard();
        this.selectedSprite = null;
        refreshStatus();
        if (this.onFinished != null) {
            this.onFinished.run();
        }
    }

    /**
     * Reloads the board's counts, puts the board back in mode 1 and redraws it; no ship is taken
     * off the board here. When every size is done the preview is cleared before refreshStatus
     * updates the label.
     */
    public final void undoLastShip() {
        loadFleet(this.fleet);
        this.fleet.setMode(1);
        if (!this.ready) {
            this.ready = true;
        }
        invalidateBoard();
        // Same search as in drawContent: find the largest size with ships left, ending at minSize
        // - 1 when there is none.
        int i = Entity.sizeLimit - 1;
        while (true) {
            if (i < Entity.minSize) {
                break;
            }
            if (this.shipHealth[i] > 0) {
                break;
            } else {
                i--;
            }
        }
        if (i == Entity.minSize - 1) {
            this.selectedSprite = null;
        }
        refreshStatus();
    }

    /**
     * Validates a complete fleet and marks the board ready as soon as any ship is on it; an empty
     * board leaves ready unchanged.
     */
    public final void resetFleet() {
        if (this.fleet.isComplete()) {
            this.fleet.validate();
        }
        if (this.fleet.getShips().size() > 0 && !this.ready) {
            this.ready = true;
        }
    }

    /**
     * Draws the empty-cell label. While a size is left it also draws the dock ship of the largest
     * such size, its preview and its name, then the carried ship. With nothing left, only a
     * running drag is drawn.
     */
    @Override
    public final void drawContent(Batch batch, float parentAlpha) {
        super.drawContent(batch, parentAlpha);
        // largest ship size that still has ships left to place
        int i = Entity.sizeLimit - 1;
        while (true) {
            if (i < Entity.minSize) {
                break;
            }
            if (this.shipHealth[i] > 0) {
                break;
            } else {
                i--;
            }
        }
        this.cellsLabel.draw(batch, parentAlpha);
        if (i == Entity.minSize - 1) {
            if (this.mode == MODE_DRAG) {
                this.drag.draw(batch, parentAlpha);
                return;
            }
            return;
        }
        Drawable ship = this.drawables[i];
        // Only while idle, the dock ship is turned horizontal and centred on (centerX, centerY);
        // setCell takes coordinates relative to the layout origin. Example: cellWidth 40, size 4
        // and centerX 300 give x = 300 - 80 - originX.
        if (this.mode == MODE_IDLE) {
            ship.getShip().setOrientation(1);
            ship.setCell((this.centerX - ((this.layout.cellWidth * i) / 2)) - this.layout.originX, (this.centerY - (this.layout.cellHeight / 2)) - this.layout.originY);
            ship.draw(batch, 1, parentAlpha);
        }
        if (this.selectedSprite != null) {
            if (!GameEngine.instance.hideShipPreview) {
                this.selectedSprite.draw(batch, parentAlpha);
            }
            // Moved only when out of place, so the position is not set again every frame.
            if (this.shipNameLabel.getX() != this.labelX) {
                this.shipNameLabel.setPosition(this.labelX, this.labelY);
            }
            this.shipNameLabel.setText(this.shipNames[i]);
            this.shipNameLabel.draw(batch, parentAlpha);
        }
        if (this.mode != MODE_IDLE) {
            this.drag.draw(batch, parentAlpha);
        }
    }

    public final InputListener getInputListener() {
        return this.inputListener;
    }

    /**
     * Decides by the touch height whether the touch is on the board or in the ship band, which
     * runs from layout.minY up to layout.maxY. It returns false, so scene2d skips the drag and up
     * events, when input is off, when a board touch misses the grid, or when the band is touched
     * with nothing left and no pending drag.
     */
    public final boolean onTouchDown(float x, float y) {
        if (!this.enabled) {
            return false;
        }
        this.hoverCol = -1;
        this.hoverRow = -1;
        int pointerX = (int) x;
        int pointerY = (int) y;
        // A board touch only records its time and point; onTouchDragged and onTouchUp later decide
        // whether it is a tap, a pick-up or a hover.
        if (pointerY < this.layout.minY || pointerY >= this.layout.maxY) {
            this.touchTime = GameEngine.now();
            // gridOffsetY is taken off because the grid works in its own coordinates.
            if (!this.grid.contains(pointerX, pointerY - this.layout.gridOffsetY)) {
                return false;
            }
            this.touchDownX = pointerX;
            this.touchDownY = pointerY;
            this.cursor = this.cursorNormal;
            return true;
        }
        // A zero time marks a band touch, so onTouchDragged skips its tap and pick-up checks.
        this.touchTime = 0L;
        int sprite = Entity.sizeLimit - 1;
        while (true) {
            if (sprite < Entity.minSize) {
                break;
            }
            if (this.shipHealth[sprite] > 0) {
                break;
            } else {
                sprite--;
            }
        }
        // No size is left to place: only a pending drag state can be picked up, and it is cleared
        // once it has been taken.
        if (sprite < Entity.minSize) {
            this.selectedSprite = null;
            if (this.pendingDrag == null) {
                return false;
            }
            this.drag = this.pendingDrag;
            this.pendingDrag = null;
            Entity ship = this.drag.ship.getShip();
            this.mode = MODE_DRAG;
            startDrag(pointerX, pointerY, ship);
            if (this.placementListener != null) {
                this.placementListener.onDragStarted();
            }
            return true;
        }
        // This counts as placing for the ready flag. updateReadyState changes that flag only while
        // the remaining total equals Entity.SHIP_COUNT.
        updateReadyState(true);
        this.drag.ship = this.drawables[sprite];
        Entity template = this.drag.ship.getShip();
        // A fresh entity of the dock ship's type and orientation replaces the renderer's current
        // one, so every pick-up starts from a new entity.
        Entity copy = ShipFactory.getInstance().create(template.getType(), template.getOrientation());
        this.drag.ship.setShip(copy);
        startDrag(pointerX, pointerY, copy);
        this.mode = MODE_DRAG;
        this.statusText = this.shipNames[copy.size];
        if (this.placementListener != null) {
            this.placementListener.onDragStarted();
            return true;
        }
        return true;
    }

    /**
     * Ends a touch. A short tap on the grid rotates the ship under it. A drop over a grid cell
     * tries to place the carried ship. A drop anywhere else re-selects the preview and clears the
     * ready flag as far as updateReadyState allows.
     */
    public final void onTouchUp(float x, float y) {
        if (!this.enabled) {
            return;
        }
        int pointerX = (int) x;
        // Here y is made grid-relative; onTouchDragged keeps screen coordinates instead.
        int pointerY = ((int) y) - this.layout.gridOffsetY;
        long touchDuration = GameEngine.now() - this.touchTime;
        // The 300 is in GameEngine.now() units; a slower release is not treated as a tap.
        if (this.mode != MODE_DRAG && touchDuration < 300 && this.grid.contains(pointerX, pointerY)) {
            // a short tap on a placed ship rotates it
            int cellX = this.grid.columnAt(pointerX);
            int cellY = this.grid.rowAt(pointerY);
            CellResult loc = this.fleet.cellAt(cellX, cellY);
            if (loc.isOccupied()) {
                Entity ship = loc.getEntity();
                int originX = ship.getCellX();
                int originY = ship.getCellY();
                this.fleet.removeShip(ship);
                ship.setOrientation(ship.getOrientation() == 1 ? 2 : 1);
                // The rotated ship is placed from the tapped cell, not from its old origin: a
                // horizontal ship at (2,5) tapped at (3,5) becomes vertical from (3,5). If that
                // placement fails, the old orientation and origin are restored and the conflict
                // listener is told.
                if (!ship.place(this.fleet, cellX, cellY)) {
                    ship.setOrientation(ship.getOrientation() == 1 ? 2 : 1);
                    ship.place(this.fleet, originX, originY);
                    if (this.conflictListener != null) {
                        this.conflictListener.onConflict();
                    }
                }
                loadFleet(this.fleet);
                invalidateBoard();
                this.fleet.setMode(1);
                this.hoverCol = -1;
                this.hoverRow = -1;
                showHitFlash(ship);
            }
            refreshStatus();
        } else if (this.mode == MODE_DRAG) {
            // A drop needs the finger over the grid and a cell from moveDrag; a cell of -1 means
            // the last move was off the grid.
            if (this.grid.contains(pointerX, pointerY) && this.drag.cellX >= 0 && this.drag.cellY >= 0) {
                int pointerCellX = this.drag.cellX;
                int pointerCellY = this.drag.cellY;
                try {
                    Entity placed = this.drag.ship.getShip().copy();
                    // A vertical ship is anchored length minus 1 rows up, the same rule moveDrag
                    // uses for the cursor: a length-3 ship dropped over row 4 is placed from row
                    // 2, and from row 0 whenever the result would be negative.
                    if (placed.getOrientation() == 2) {
                        pointerCellY -= placed.getLength() - 1;
                        if (pointerCellY < 0) {
                            pointerCellY = 0;
                        }
                    }
                    // If placement fails, the board stays as it was and only a sound plays.
                    if (placed.place(this.fleet, pointerCellX, pointerCellY)) {
                        if (this.placementListener != null) {
                            this.placementListener.onShipPlaced();
                        }
                        loadFleet(this.fleet);
                        invalidateBoard();
                        this.hoverCol = -1;
                        this.hoverRow = -1;
                        this.fleet.setMode(1);
                        showHitFlash(placed);
                    } else {
                        Game.getInstance().getAudio().play(6, false);
                    }
                } catch (CloneNotSupportedException e) {
                }
                selectTargetShip();
                // A new state drops the carried renderer and any pending drag that was taken over,
                // so the next touch starts with no cell.
                this.drag = new ShipDragState(this);
                this.drag.reset();
                refreshStatus();
            } else {
                // Off-grid drop: nothing is placed. A ship picked up from the board was already
                // removed from it, and its raised count offers it again.
                selectTargetShip();
                updateReadyState(false);
            }
        }
        this.mode = MODE_IDLE;
    }

    /**
     * Handles movement: while a ship is carried the drag follows the finger, otherwise the hover
     * follows it. For a board touch that is still within 300 time units, moving beyond the scaled
     * 5-unit slop picks up the ship under the touch-down point.
     */
    public final void onTouchDragged(float x, float y) {
        if (!this.enabled) {
            return;
        }
        int pointerX = (int) x;
        int pointerY = (int) y;
        long touchDuration = GameEngine.now() - this.touchTime;
        // A touchTime above 0 means the touch began on the grid, not in the ship band.
        if (this.mode != MODE_DRAG && this.touchTime > 0) {
            // A touch that has been held too long is neither a tap nor a pick-up, and it gets no
            // hover either.
            if (touchDuration >= 300) {
                return;
            }
            int fatFinger = GameEngine.instance.scale(5);
            if (Math.abs(this.touchDownX - pointerX) <= fatFinger && Math.abs(this.touchDownY - pointerY) <= fatFinger) {
                updateHover(pointerX, pointerY);
                return;
            }
            // the finger moved away quickly: pick up the ship under the touch-down point
            int downX = this.touchDownX;
            int downY = this.touchDownY;
            int cellX = this.grid.columnAt(downX);
            int cellY = this.grid.rowAt(downY - this.layout.gridOffsetY);
            CellResult loc = this.fleet.cellAt(cellX, cellY);
            if (loc.isOccupied()) {
                // The board's own entity is carried, not a copy. It is taken off the board, so
                // loadFleet counts it as unplaced again.
                this.drag.ship = this.drawables[loc.getEntity().getType()];
                this.drag.ship.setShip(loc.getEntity());
                startDrag(downX, downY, this.drag.ship.getShip());
                this.fleet.removeShip(this.drag.ship.getShip());
                loadFleet(this.fleet);
                invalidateBoard();
                this.mode = MODE_DRAG;
                if (this.placementListener != null) {
                    this.placementListener.onDragStarted();
                }
                // Finds the first cell from the touch-down point; the move to the current point
                // happens just below.
                moveDrag(downX, downY);
                this.selectedSprite = null;
            }
        }
        if (this.mode != MODE_DRAG) {
            updateHover(pointerX, pointerY);
        } else {
            moveDrag(pointerX, pointerY);
        }
    }

    /**
     * Refreshes the game and rewrites the empty-cell label as the count followed by the localized
     * text, for example 37 and then that text. Runs onFinished once no size is left. Does nothing
     * until a fleet is loaded.
     */
    private void refreshStatus() {
        if (this.fleet != null) {
            this.game.refresh();
            this.emptyCellCount = this.fleet.countEmptyCells();
            this.cellsInfoText = this.emptyCellCount + " " + this.emptyCellsText;
            this.cellsLabel.setText(this.cellsInfoText);
            int sprite = Entity.sizeLimit - 1;
            while (true) {
                if (sprite < Entity.minSize) {
                    break;
                }
                if (this.shipHealth[sprite] > 0) {
                    break;
                } else {
                    sprite--;
                }
            }
            if (sprite == Entity.minSize - 1 && this.onFinished != null) {
                this.onFinished.run();
            }
        }
    }

    /**
     * The current screen must be a SetupScreen, as the cast requires.
     */
    public final void refreshOverlay() {
        ((SetupScreen) this.game.getScreenManager().getCurrent()).showShipPanel();
    }

    /**
     * Read only by the next touch in the ship band, and only when no size is left to place.
     */
    public final void setPendingDrag(ShipDragState drag) {
        this.pendingDrag = drag;
    }

    /**
     * Sets the carried ship's box and the grab offset from its drawing origin to the finger, and
     * clears its cell until moveDrag finds one. Horizontal: offsetX is (length + 1) / 2 cell
     * widths in integer division, e.g. 80 for length 3 and width 40, and offsetY is half a cell.
     * Vertical: offsetX is half a cell and offsetY is ((length + 1) / 2 - 1) cells, e.g. 40 for
     * length 3 and height 40. onEnd is a hook that subclasses of ShipDragState can override.
     */
    private void startDrag(int pointerX, int pointerY, Entity ship) {
        this.drag.touchX = pointerX;
        this.drag.touchY = pointerY;
        this.drag.reset();
        if (ship.getOrientation() == 1) {
            this.drag.dragWidth = this.grid.cellWidth * ship.getLength();
            this.drag.dragHeight = this.grid.cellHeight;
            this.drag.offsetX = ((((ship.getLength() + 1) / 2) * this.grid.cellWidth) + (this.grid.cellWidth / 2)) - (this.grid.cellWidth / 2);
            this.drag.offsetY = this.grid.cellHeight / 2;
        } else {
            this.drag.dragWidth = this.grid.cellWidth;
            this.drag.dragHeight = this.grid.cellHeight * ship.getLength();
            this.drag.offsetX = this.drag.dragWidth / 2;
            this.drag.offsetY = (((ship.getLength() + 1) / 2) - 1) * this.grid.cellHeight;
        }
        this.drag.onEnd();
    }

    /**
     * Finds the cell under the ship, not under the finger, by taking the grab offset off along the
     * ship's length. A one-cell ship has equal width and height, so it takes the vertical path.
     * The cursor is chosen again only when the cell changes. Leaving the grid clears the cell,
     * which hides the strips and makes a drop miss.
     */
    private void moveDrag(int x, int y) {
        this.drag.touchX = x;
        this.drag.touchY = y;
        if (this.grid.contains(x, y - this.layout.gridOffsetY)) {
            int cellX;
            int cellY;
            if (this.drag.dragWidth > this.drag.dragHeight) {
                cellX = this.grid.columnAt(x - this.drag.offsetX);
                cellY = this.grid.rowAt(y - this.layout.gridOffsetY);
            } else {
                cellX = this.grid.columnAt(x);
                cellY = this.grid.rowAt((y - this.drag.offsetY) - this.layout.gridOffsetY);
            }
            if (cellX != this.drag.cellX || cellY != this.drag.cellY) {
                this.drag.cellX = cellX;
                this.drag.cellY = cellY;
                Entity ship = this.drag.ship.getShip();
                // A ship along y is placed from length minus 1 rows up, as the drop does.
                this.cursor = ship.canPlace(this.fleet, cellX, ship.getOrientation() == 2 ? Math.max(0, cellY - ship.getLength() + 1) : cellY) ? this.cursorNormal : this.cursorWarn;
            }
        } else {
            this.drag.reset();
        }
    }

    public final void setEffects(PathAction fx) {
        this.effects = fx;
    }

    /**
     * Runs an outline around the placed ship's cells, unless effects are unset, turned off in
     * settings, or the ship's kind is 5.
     */
    private void showHitFlash(Entity ship) {
        if (this.effects != null) {
            Game engine = Game.getInstance();
            if (engine.getSettings().isEffect() && ship.getKind() != 5) {
                // outline around the placed ship
                WaypointPath path = new WaypointPath(1.2f - ((5 - ship.size) * 0.14f));
                int x1 = this.grid.columnX(ship.posX);
                int y1 = this.grid.rowY(ship.posY);
                int x2;
                int y2;
                // Horizontal: columns posX to posX + size, rows posY to posY - 1. Vertical: a
                // single column wide, rows posY - 1 to posY + size - 1.
                if (ship.getOrientation() == 1) {
                    x2 = this.grid.columnX(ship.posX + ship.size);
                    y2 = this.grid.rowY(ship.posY - 1);
                } else {
                    x2 = this.grid.columnX(ship.posX + 1);
                    y2 = this.grid.rowY((ship.posY + ship.size) - 1);
                    y1 = this.grid.rowY(ship.posY - 1);
                }
                // Five points, the last equal to the first, close the rectangle.
                path.addPoint(x1, y2);
                path.addPoint(x2, y2);
                path.addPoint(x2, y1);
                path.addPoint(x1, y1);
                path.addPoint(x1, y2);
                this.effects.setPath(path);
                this.effects.start();
            }
        }
    }

    /**
     * Adds up the ships still to place and acts only when that total equals Entity.SHIP_COUNT. It
     * then sets or clears ready to match shipsPlaced and redraws the board only when the flag
     * actually changes.
     */
    private void updateReadyState(boolean shipsPlaced) {
        int shipsDamaged = 0;
        for (int i = Entity.minSize; i < Entity.sizeLimit; i++) {
            shipsDamaged += this.shipHealth[i];
        }
        if (shipsDamaged == Entity.SHIP_COUNT) {
            if (shipsPlaced && !this.ready) {
                this.ready = true;
                invalidateBoard();
            } else if (!shipsPlaced && this.ready) {
                this.ready = false;
                invalidateBoard();
            }
        }
    }

    /**
     * Offers the largest size with ships left, because the ascending loop keeps the last match,
     * and shows the ship panel for it. With nothing left it hides the panel, provided a current
     * screen exists. Ends with refreshStatus, which may run onFinished.
     */
    public final void selectTargetShip() {
        this.selectedSprite = null;
        for (int i = Entity.minSize; i < Entity.sizeLimit; i++) {
            if (this.shipHealth[i] > 0) {
                this.selectedSprite = this.shipSprites[i];
            }
        }
        if (this.selectedSprite != null) {
            refreshOverlay();
        } else {
            SetupScreen screen = (SetupScreen) this.game.getScreenManager().getCurrent();
            if (screen != null) {
                screen.hideShipPanel();
            }
        }
        refreshStatus();
    }

    /**
     * Releases the resources and drops the sprite and label references before the base class
     * disposes. drawContent needs shipNameLabel, so nothing may draw after this.
     */
    @Override
    public final void dispose() {
        this.resources.release();
        this.resources = null;
        for (int i = Entity.minSize; i < Entity.sizeLimit; i++) {
            this.shipSprites[i] = null;
        }
        this.background = null;
        this.backgroundAlias = null;
        this.armIcons = null;
        this.shipNameLabel = null;
        super.dispose();
    }

    public final void setAtlas(TextureAtlas atlas) {
        this.atlas = atlas;
    }

    public final void setHud(Hud hud) {
        this.hud = hud;
    }

    public final boolean isCarrierPlaced() {
        return this.carrierPlaced;
    }

    /**
     * Needs atlas, set through setAtlas or setTheme. The background is centred on the grid,
     * measured from column 0 and row 9. The three icons use one region name, are drawn at 40
     * percent alpha and are centred on grid points (3,2), (7,2) and (5,6), all sized from the
     * first icon. Finally it refreshes the carrier flag, which decides what drawBoard shows.
     */
    protected void loadBoardAssets() {
        this.backgroundAlias = this.assets.findRegion(this.atlas, "v3_ship_bg");
        this.background = this.backgroundAlias;
        this.background.setPosition(this.grid.columnX(0) + this.grid.width / 2 - this.background.getWidth() / 2.0f, this.grid.rowY(9) + this.grid.height / 2 - this.background.getHeight() / 2.0f);
        this.armIcons[0] = this.assets.findRegion(this.atlas, "v3_arm_icon_classic");
        this.armIcons[0].getColor().a = 0.4f;
        this.armIcons[1] = this.assets.findRegion(this.atlas, "v3_arm_icon_classic");
        this.armIcons[1].getColor().a = 0.4f;
        this.armIcons[2] = this.assets.findRegion(this.atlas, "v3_arm_icon_classic");
        this.armIcons[2].getColor().a = 0.4f;
        this.armIcons[0].setPosition(this.grid.columnX(3) - (this.armIcons[0].getWidth() / 2.0f), this.grid.rowY(2) - (this.armIcons[0].getHeight() / 2.0f));
        this.armIcons[1].setPosition(this.grid.columnX(7) - (this.armIcons[0].getWidth() / 2.0f), this.grid.rowY(2) - (this.armIcons[0].getHeight() / 2.0f));
        this.armIcons[2].setPosition(this.grid.columnX(5) - (this.armIcons[0].getWidth() / 2.0f), this.grid.rowY(6) - (this.armIcons[0].getHeight() / 2.0f));
        checkCarrierPlaced();
    }

    /**
     * Loads the board assets only when boardView is null.
     */
    @Override
    protected final void onShow() {
        if (this.boardView == null) {
            super.onShow();
            loadBoardAssets();
        }
    }

    /**
     * Requests a redraw, because this flag decides what drawBoard shows.
     */
    public final void setCarrierPlaced(boolean carrierPlaced) {
        this.carrierPlaced = carrierPlaced;
        GameEngine.instance.requestRender();
    }

    /**
     * With a carrier placed, only the three icons are drawn and the background is skipped.
     * Otherwise the background is drawn faint once the board is ready and nearly opaque before
     * that.
     */
    protected void drawBoard(Batch batch, float parentAlpha) {
        if (this.carrierPlaced) {
            for (int i = 0; i < this.armIcons.length; i++) {
                this.armIcons[i].setColor(1.0f, 1.0f, 1.0f, 0.4f);
                this.armIcons[i].draw(batch, parentAlpha);
            }
            return;
        }
        if (this.ready) {
            this.background.setColor(1.0f, 1.0f, 1.0f, 0.3f);
        } else {
            this.background.setColor(1.0f, 1.0f, 1.0f, 0.9f);
        }
        this.background.draw(batch, parentAlpha);
    }

    /**
     * drawBoard runs after the base render, so the background and icons are drawn on top of it.
     */
    @Override
    protected final void render(Batch batch, float parentAlpha) {
        super.render(batch, parentAlpha);
        drawBoard(batch, parentAlpha);
    }

    public final void setOnFinished(Runnable onFinished) {
        this.onFinished = onFinished;
    }

    /**
     * While the favourites window is out no next ship is offered and the ship panel is hidden;
     * selectTargetShip brings them back.
     */
    public final void enterFavoritesMode() {
        this.selectedSprite = null;
        SetupScreen screen = (SetupScreen) this.game.getScreenManager().getCurrent();
        if (screen != null) {
            screen.hideShipPanel();
        }
    }

    private Runnable onRestart;
    private final List<FieldListener> fieldListeners = new ArrayList<>();

    public final void setTheme(TextureAtlas theme) {
        setAtlas(theme);
    }

    /** Makes the ship labels and previews; the hud must be set. */
    public final void init() {
        layoutFleet();
        setWidth(this.grid.maxX);
    }

    public final void setOnRestart(Runnable onRestart) {
        this.onRestart = onRestart;
    }

    /** The setup starts again through the restart hook. */
    public final void restart() {
        if (this.onRestart != null) {
            this.onRestart.run();
        }
    }

    public final BoardLayout getMetrics() {
        return this.layout;
    }

    public final InputListener getTouchListener() {
        return this.inputListener;
    }

    /**
     * Goes through loadFleet, so the counts and preview are rebuilt as well.
     */
    public final void setField(ShipBoard field) {
        loadFleet(field);
    }

    public final void setController(TurnHandler controller) {
        setTurnHandler(controller);
    }

    /**
     * Only redraws the board; no ship is moved.
     */
    public final void layoutShips() {
        invalidateBoard();
    }

    /**
     * Keeps just one listener: each call replaces the one set before.
     */
    public final void addPlacementListener(PlacementListener listener) {
        setPlacementListener(listener);
    }

    public final void addFieldListener(FieldListener listener) {
        this.fieldListeners.add(listener);
    }

    /** Tells the field listeners the board shows its field anew. */
    public final void refresh() {
        for (FieldListener listener : this.fieldListeners) {
            listener.onFieldChanged(this.fleet);
        }
    }

    /** Touches are ignored from now on. */
    public final void lock() {
        this.enabled = false;
    }

    public final void setHitEffect(PathAction effect) {
        setEffects(effect);
    }
}
