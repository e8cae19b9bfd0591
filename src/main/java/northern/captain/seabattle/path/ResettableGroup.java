package northern.captain.seabattle.path;

import com.badlogic.gdx.graphics.g2d.h;
import com.badlogic.gdx.graphics.g2d.i;
import com.badlogic.gdx.graphics.g2d.x;

/**
 * Clears the sprite of every child in c().
 * 
 */

public final class ResettableGroup extends h {
	@Override
	public final void c() {
		com.badlogic.gdx.utils.a_2 children = d();
		for (int i = 0, n = children.b; i < n; i++)
			((i)children.a(i)).a((x)null);
	}
}
