// Stand-in for libGDX scene2d Image (obfuscated name e): an actor drawing its drawable over its bounds.
package com.badlogic.gdx.g.a.b;

import com.badlogic.gdx.g.a.b_2;
import com.badlogic.gdx.g.a.c.d;
import com.badlogic.gdx.graphics.g2d.y;
import com.badlogic.gdx.utils.Scaling;

public class e extends b_2 {
	d drawable;
	Scaling scaling = Scaling.stretch;

	public e(d drawable) {
		this.drawable = drawable;
	}

	/** setScaling; drawing stretches over the bounds. */
	public void a(Scaling scaling) {
		this.scaling = scaling;
	}

	@Override
	public void a(y batch, float parentAlpha) {
		if (drawable != null) drawable.draw(batch, j(), k(), l(), m());
	}
}
