/*
 * Keeps a registry of asset files, each queued under an integer id equal to its position in the
 * parallel files and kinds lists, plus a cache of loaded objects by id. Queuing the same kind and
 * file again returns the same id. get loads by kind on first use and wraps any failure in
 * IllegalStateException. unload drops only the cached object and leaves the id valid for a later
 * reload.
 */
package northern.captain.seabattle.engine.assets.core;

import android.content.res.AssetManager;

import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import northern.captain.seabattle.androlib.base.app.AppState;

/**
 * Loads the app's asset files (read through Android's AssetManager): load* queues a file and
 * hands out its id, get(id) gives the loaded object, loading it on first use, unload(id) drops it.
 */
public class ResourceManager {
	protected static final int ATLAS = 0, DOCUMENT = 1, FONT = 2;

	/**
	 * files and kinds are indexed by id and only grow. ids maps "kind:file" to its id.
	 */
	protected final List files = new ArrayList();
	protected final List kinds = new ArrayList();
	protected final Map ids = new HashMap();
	/**
	 * Loaded objects by id. An id has no entry until get loads it.
	 */
	protected final Map loaded = new HashMap();

	public int loadAtlas(String name) {
		return queue(ATLAS, name);
	}

	/** An XML document, e.g. "skin/text.xml". */
	public int loadDocument(String name) {
		return queue(DOCUMENT, name);
	}

	/** A font generator over the font file "fonts/NAME.ttf". */
	public int loadFontGenerator(String name) {
		return queue(FONT, "fonts/" + name + ".ttf");
	}

	protected int queue(int kind, String file) {
		// The kind is part of the key, so one file queued as two kinds gets two ids, e.g.
		// "1:skin/text.xml" for a document.
		String key = kind + ":" + file;
		Integer id = (Integer) ids.get(key);
		if (id == null) {
			// The new id is the next list index: the first file queued gets 0, the next gets 1.
			id = Integer.valueOf(files.size());
			files.add(file);
			kinds.add(Integer.valueOf(kind));
			ids.put(key, id);
		}
		return id.intValue();
	}

	public Object get(int id) {
		Object res = loaded.get(Integer.valueOf(id));
		if (res == null) {
			// An id that was never queued throws IndexOutOfBoundsException here, outside the try.
			String file = (String) files.get(id);
			try {
				switch (((Integer) kinds.get(id)).intValue()) {
				case ATLAS:
					res = new TextureAtlas(assets(), file);
					break;
				case DOCUMENT:
					try (InputStream in = assets().open(file)) {
						res = Document.read(in);
					}
					break;
				default:
					res = new FreeTypeFontGenerator(file);
				}
			} catch (Exception e) {
				throw new IllegalStateException("Cannot load " + file, e);
			}
			// Only successful loads are cached, so a failed load is tried again on the next get.
			loaded.put(Integer.valueOf(id), res);
		}
		return res;
	}

	public void unload(int id) {
		// Only the cache entry goes. The id stays queued, so a later get reads the file again.
		loaded.remove(Integer.valueOf(id));
	}

	public boolean exists(String file) {
		// Opening the file is the test. Try-with-resources closes the stream at once.
		try (InputStream in = assets().open(file)) {
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	protected AssetManager assets() {
		return AppState.application.getAssets();
	}
}
