/*
 * Loads and holds the game's skin: the main texture atlas, FreeType-generated bitmap fonts,
 * localized text documents and named colors, all obtained through the asset manager. Loading runs
 * in two phases. First, loadAtlas and loadSkin queue assets and record their handles in the shared
 * SkinState. Once the manager has finished, loadMainAtlas and loadFonts fetch those assets, build
 * the fonts, merge the text documents and parse the colors. loadSkin opens an engine update with
 * beginUpdate that loadFonts closes with endUpdate, so the two are called as a pair. Lookups such
 * as localize, getColor, findFont and getRegion then read the filled maps and atlases.
 */
package northern.captain.seabattle.engine.skin;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.utils.BufferUtils;

import java.nio.IntBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import northern.captain.seabattle.Game;
import northern.captain.seabattle.game.GameEngine;
import northern.captain.seabattle.engine.assets.core.Assets;
import northern.captain.seabattle.engine.assets.core.Attribute;
import northern.captain.seabattle.engine.assets.core.Document;
import northern.captain.seabattle.engine.assets.core.Node;
import northern.captain.seabattle.engine.assets.core.ResourceManager;
import northern.captain.update.Updater;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

/** Управление шрифтами, текстурами и локализацией. */
public class SkinCache {
	/**
	 * Created during class initialization, and its construction runs the instance initializer that
	 * assigns current. Because current has no initializer of its own, that assignment survives, so
	 * both static fields refer to the same object.
	 */
	public static SkinCache instance = new SkinCache();

	/**
	 * Merged text document, filled by mergeStyles and read by localize, which returns the key
	 * itself until this is set.
	 */
	protected Document skinData;
	/**
	 * Цвета в файле скина
	 */
	protected Document colorData;
	/**
	 * Основная текстура изображений
	 */
	protected TextureAtlas atlas;
	/**
	 * Основной шрифт
	 */
	protected BitmapFont font;
	/**
	 * Atlas used by getRegion and getSprite; it stays null until setAtlas is called and is set
	 * back to null by clearAtlas.
	 */
	protected TextureAtlas fallbackAtlas;
	/**
	 * Holds the asset handles queued by loadAtlas and loadSkin, so the later phase fetches exactly
	 * those assets.
	 */
	protected SkinState stateLoader = new SkinState(this);

	/**
	 * Fonts keyed by the name passed to loadFont; a later font with the same name replaces the
	 * earlier entry.
	 */
	protected Map fonts = new HashMap();
	/**
	 * Largest texture side reported by GL; 0 means not yet queried, and the limit is applied only
	 * when it is positive.
	 */
	protected int maxTextureSize = 0;
	/**
	 * Set when any font had to be rebuilt with its shorter character set; mergeStyles then skips
	 * the overlay document. Nothing in this class sets it back to false.
	 */
	protected boolean fontOverflow = false;
	protected Color defaultColor = Color.valueOf("");
	/**
	 * Named colors parsed by loadColors and looked up by getColor; a repeated name keeps the last
	 * value read.
	 */
	protected Map colors;
	{
			colors = new HashMap();
	}

	/**
	 * Запрос файла текстуры для загрузки
	 */
	public final void loadAtlas() {
		ResourceManager assets = Assets.getManager();
		// Only queues the atlas; loadMainAtlas must run after the manager has finished loading it.
		stateLoader.atlasAsset = assets.loadAtlas("common-atlas/atlas");
	}

	/**
	 * Получение загруженной текстуры
	 */
	public final void loadMainAtlas() {
		atlas = (TextureAtlas)Assets.getManager().get(stateLoader.atlasAsset);
	}

	public void loadSkin() {
		ResourceManager assets = Assets.getManager();

		// Проверяем надобность цвета
		GameEngine.engine.beginUpdate();
		String skin = GameEngine.engine.getSkinName();
		// The overlay document is queued only when the current skin differs from the engine's skin
		// name; otherwise skinColor is not assigned here, and mergeStyles decides by comparing it
		// with -1.
		if (!GameEngine.getCurrentSkin().equals(skin)) {
			stateLoader.skinColor = assets.loadDocument(skin);
		}
		stateLoader.skinRef = assets.loadDocument(GameEngine
				.getCurrentSkin());

		// Шрифты
		stateLoader.mainFont = assets.loadFontGenerator("mainf");
		stateLoader.sansFont = assets.loadFontGenerator("sans");

		// Файл цветов
		stateLoader.accent = assets.loadDocument(GameEngine.engine
				.getColorName());

		// загружаем игровые ресурсы
		Game.getInstance().getAssetLoader().loadSkin();
	}

	/**
	 * Generates a font from the generator with the characters of standardString, using the value
	 * the engine derives from the key "font_" plus fontName, and registers it in fonts. If the
	 * resulting texture is wider than the GL limit and secondString is given, the font is
	 * disposed, generated again with secondString, and fontOverflow is set. With a null
	 * secondString the oversized font is kept.
	 */
	protected final BitmapFont loadFont(FreeTypeFontGenerator generator, String fontName, String standardString, String secondString) {

		// Если системные ограничения на размер - грузим меньше букв
		if (maxTextureSize == 0) {
			// The limit is read once and cached in maxTextureSize, so later fonts skip the GL
			// query.
			IntBuffer buffer = BufferUtils.newIntBuffer(16);
			Gdx.gl.glGetIntegerv(3379, buffer); // GL_MAX_TEXTURE_SIZE
			maxTextureSize = buffer.get(0);
		}
		
		BitmapFont result = generator.generateFont(GameEngine.engine.getFontFile(FreeTypeFontGenerator.fontSize(
						"font_" + fontName).intValue()), standardString);

		int size = result.getRegion().getTexture().getWidth();
		// For example, with a limit of 2048, a 4096-wide texture triggers the retry whenever
		// secondString is non-null.
		if (maxTextureSize > 0 && size > maxTextureSize) {
			if (secondString != null) {
				result.dispose();
				result = generator.generateFont(GameEngine.engine.getFontFile(FreeTypeFontGenerator.fontSize("font_" + fontName).intValue()), secondString);
				fontOverflow = true;
			} 
		}

		// Linear filtering is applied to whichever texture was finally kept, so it also covers a
		// retried font.
		result.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		fonts.put(fontName, result);

		return result;
	}
	
	public void loadFonts() {

		ResourceManager assets = Assets.getManager();
		// загрузка цветов шрифтов моды
		colorData = (Document)assets.get(stateLoader.accent);

		String fontPrefix;
		switch (GameEngine.engine.getScaleLevel()) {
		case 1:
			fontPrefix = "";
			break;
		case 2:
			fontPrefix = "";
			break;
		default:
			fontPrefix = "";
			break;
		}
		
		FreeTypeFontGenerator bigFont =
				(FreeTypeFontGenerator)assets
						.get(stateLoader.mainFont);

		loadFont(bigFont, "", fontPrefix,
				"");
		loadFont(bigFont, "", fontPrefix,
				"");
		// The previous main font is disposed before font is reassigned.
		if (font != null)
			font.dispose();
		font = loadFont(bigFont, "", fontPrefix,
		"");
		
		// The generator is unloaded only after all fonts built from it have been generated.
		assets.unload(stateLoader.mainFont);
		// sans
		FreeTypeFontGenerator smallFont =
				(FreeTypeFontGenerator)assets
						.get(stateLoader.sansFont);

		// The sans font has no fallback string, so it can never set fontOverflow.
		loadFont(smallFont, "", "0123456789+-.,", null);
		assets.unload(stateLoader.sansFont);
		
		// mergeStyles must come after every font is built because it checks fontOverflow, which
		// loadFont sets.
		mergeStyles(stateLoader);
		loadColors(colorData);

		Game.getInstance().getAssetLoader().loadFonts();
	
		// обновить данные обновления
		Updater.getInstance().load();

		// Closes the update opened by beginUpdate in loadSkin.
		GameEngine.engine.endUpdate();
	}

	protected final void mergeStyles(SkinState loader) {

		ResourceManager am = Assets.getManager();
		skinData = (Document)am.get(loader.skinRef);

		// Every node's text has each two-character backslash-n sequence replaced with a real line
		// break.
		for (Map.Entry kv : (Set<Map.Entry>)skinData.elements.entrySet()) {
			((Node)kv.getValue()).text = ((Node)kv.getValue()).text.replace("\\n", "\n");
		}

		int skinColor = loader.skinColor;
		if (skinColor != -1 && !fontOverflow) {
			Document cc =
					(Document)am.get(skinColor);

			// Overlay entries get the same conversion and replace entries with the same key in
			// skinData; the overlay document is unloaded once merged.
			for (Map.Entry kv : (Set<Map.Entry>)cc.elements.entrySet()) {
				((Node)kv.getValue()).text = ((Node)kv.getValue()).text.replace("\\n", "\n");
				skinData.elements.put(kv.getKey(), kv.getValue());
			}

			am.unload(skinColor);
		}
	}

	/**
	 * Получить текст локализации для тега key
	 */
	public final String localize(String key) {
		// Falls back to returning the key itself when no document is loaded or the key has no
		// text, so a missing "menu" yields "menu".
		if (key != null && skinData != null
				&& skinData.elements != null) {
			Node st =
					(Node)skinData.elements.get(key);
			if (st != null && st.text != null) {
				return st.text;
			}
		}

		return key;
	}

	/**
	 * Получение основного шрифта интерфейса
	 */
	public final BitmapFont getFont() {
		return font;
	}

	/**
	 * Получить основной цвет текста
	 */
	public final Color getDefaultColor() {
		return defaultColor;
	}

	/**
	 * Получить шрифт по имени
	 */
	public final BitmapFont findFont(String following) {
		return ((BitmapFont)fonts.get(following));
	}

	/**
	 * Получение цвета для тега
	 */
	public final Color getColor(String colors) {
		// Если значение определено как "#..." - использовать
		// аналогичный вариант RGB
		if (colors.startsWith("#"))
			return Color.valueOf(colors.substring(1));
		// или поиск в переданных описаниях
		else
			return (Color)this.colors.get(colors);
	}

	/**
	 * Walks the children of the "colors" node, which the document must contain. A child lacking
	 * either a name or a value attribute is skipped; otherwise its value is parsed with
	 * Color.valueOf.
	 */
	protected final void loadColors(Document c) {
		Node colors =
				(Node)c.elements.get("colors");
	
		for (Node child = colors.firstChild; child != null; child = child.nextSibling) {
			Attribute n =
					(Attribute)child.attributes.get("name");
			Attribute v =
					(Attribute)child.attributes.get("value");

			if (n == null || v == null)
				continue;

			this.colors.put(n.value,
					Color.valueOf(v.value));
		}
	}
	
	/**
	 * Получение всех определений цветов из файла цветов
	 */
	public final Document getColorData() {
		return colorData;
	}

	/**
	 * Определение загруженной текстуры для резервных изображений
	 */
	public final void setAtlas(TextureAtlas source) {
		fallbackAtlas = source;
	}
	
	/**
	 * Сбрасывание аналогично
	 */
	public final void clearAtlas() {
		fallbackAtlas = null;
	}
	
	/**
	 * Получение изображения из загруженной текстуры в настоящее время
	 */
	public final Sprite getRegion(String intellisense) {
		// Requires setAtlas to have been called first; only getAtlas and getStyle read the main
		// atlas.
		return fallbackAtlas.createSprite(intellisense);
	}	
	
	/**
	 * Получение изображения из загруженной текстуры в настоящее
	 * время
	 */
	public final NinePatch getSprite(String intellisense) {
		return fallbackAtlas.createPatch(intellisense);
	}	

	/**
	 * Доступ к основной текстуре
	 */
	public final TextureAtlas getAtlas() {
		return atlas;
	}

	/** The skin made last, as the screens' effects reach it. */
	public static SkinCache current;

	{
		current = this;
	}

	/** The pictures of the effects: the skin's atlas. */
	public final TextureAtlas getStyle() {
		// Returns the main atlas, not the fallbackAtlas set by setAtlas.
		return getAtlas();
	}
}
