/*
 * Keeps the five fleet layouts as JSON strings in memory and in shared preferences, under keys
 * made of the panel name and slot index, e.g. "home0" to "home4" for a panel named home. prepare
 * reads them from storage, and save, with the public edit methods built on it, writes both copies.
 * applyTo restores a layout onto a board. attach or bind supplies the atlas for the slot mark, and
 * release removes it.
 */
package northern.captain.seabattle.favorites.view;

import android.content.SharedPreferences;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import org.json.JSONException;
import org.json.JSONObject;

import northern.captain.seabattle.androlib.base.app.AppState;
import northern.captain.seabattle.field.model.BoardModel;
import northern.captain.seabattle.field.model.FieldBase;
import northern.captain.seabattle.hud.WindowContext;
import northern.captain.seabattle.panel.PanelContext;
import java.util.Arrays;

/**
 * Five slots of saved fleet layouts (FieldBase.toJson), kept in the app's "favorites" preferences
 * under the panel's name and the slot index. While attached to a context the slots holding a
 * layout are marked with the atlas region "fav_win_fleet".
 */
public class FavoritesPanel {
    protected final String name;
    /**
     * Slot indices run from 0 to 4. Any other index throws ArrayIndexOutOfBoundsException in every
     * method here.
     */
    protected final String[] layouts = new String[5];
    protected TextureAtlas atlas;

    public FavoritesPanel(String name) {
        this.name = name;
    }

    private SharedPreferences store() {
        return AppState.application.getSharedPreferences("favorites", 0);
    }

    /** Reads the saved layouts. */
    public void prepare() {
        for (int i = 0; i < this.layouts.length; i++) {
            // A slot with no saved key reads as null, which marks an empty slot everywhere in this
            // class.
            this.layouts[i] = store().getString(this.name + i, null);
        }
    }

    public void clear() {
        // Only rereads the stored layouts; it empties no slot.
        prepare();
    }

    public void attach(WindowContext context) {
        this.atlas = context.skin;
    }

    public void bind(PanelContext context) {
        this.atlas = context.theme;
    }

    /** The slots are no longer marked. */
    public void release() {
        this.atlas = null;
    }

    /** Lets the layouts read go; prepare reads them again. */
    public void dispose() {
        // The stored values stay; only the in-memory copies are dropped.
        Arrays.fill(this.layouts, null);
    }

    private void save(int index, String layout) {
        this.layouts[index] = layout;
        // apply writes the preferences in the background. Putting null removes the key, so a
        // cleared slot reads back as empty.
        store().edit().putString(this.name + index, layout).apply();
    }

    /** Saves the layout of the fleet into the slot. */
    public void store(int index, BoardModel fleet) {
        // The cast requires the board to be a FieldBase.
        save(index, ((FieldBase) fleet).toJson().toString());
    }

    public void swap(int first, int second) {
        // The first layout is kept before its slot is overwritten. Swapping with an empty slot
        // moves the layout across and leaves the other slot empty.
        String layout = this.layouts[first];
        save(first, this.layouts[second]);
        save(second, layout);
    }

    public void clearSlot(int index) {
        save(index, null);
    }

    /**
     * Puts the slot's layout on the fleet in place of its ships.
     *
     * @return false, leaving the fleet as it is, when the slot is empty
     */
    public boolean applyTo(BoardModel fleet, int index) {
        if (this.layouts[index] == null) {
            return false;
        }
        try {
            ((FieldBase) fleet).restore(new JSONObject(this.layouts[index]));
        } catch (JSONException e) {
            return false;
        }
        return true;
    }

    void drawMark(Batch batch, int index, float x, float y, float width, float height) {
        // No mark is drawn while no atlas is set or when the slot is empty.
        if (this.atlas != null && this.layouts[index] != null) {
            // The region is looked up again on every draw.
            TextureRegion mark = this.atlas.findRegion("fav_win_fleet");
            batch.draw(mark, x, y, width, height);
        }
    }
}
