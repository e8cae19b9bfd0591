// Stand-in for a libGDX scene2d Table whose background is named by setBackground(String), e.g. "gframe"; the name is kept for the host to show. It holds what is added to it one under another.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class FramedTable extends Table {
	public String backgroundName;

	public void setBackground(String name) {
		backgroundName = name;
	}

	/** Each actor takes a row of its own. */
	@Override
	public Cell add(Actor actor) {
		// Unlike libGDX's Table, whose add fills the current row.
		row();
		return super.add(actor);
	}
}
