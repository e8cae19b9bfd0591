// Stand-in for libGDX scene2d Actions: factories for delays, runnables, fades, moves, sequences and parallels that really run on act(delta).
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

public final class Actions {
	/**
	 * Each factory builds a new action here; libGDX takes its actions from pools.
	 */
	public static Action delay(float duration) {
		return new Timed(duration);
	}

	/** Runs the runnable once. */
	public static Action run(final Runnable runnable) {
		return new Action() {
			public boolean act(float delta) {
				runnable.run();
				return true;
			}
		};
	}

	/** Fades the actor's colour alpha to the value over the duration. */
	public static Action alpha(final float alpha, float duration) {
		return new Timed(duration) {
			float start;

			void begin() {
				start = actor.getColor().a;
			}

			void update(float done) {
				actor.getColor().a = start + (alpha - start) * done;
			}
		};
	}

	/**
	 * Takes exactly two actions; libGDX's parallel accepts any number.
	 */
	public static Action parallel(Action first, Action second) {
		return new Many(true, first, second);
	}

	public static Action sequence(Action... actions) {
		return new Many(false, actions);
	}

	public static Action moveBy(final float x, final float y, float duration) {
		return new Timed(duration) {
			float moved;

			void update(float done) {
				actor.setPosition(actor.getX() + x * (done - moved), actor.getY() + y * (done - moved));
				moved = done;
			}
		};
	}

	/** Runs for a duration; subclasses change the actor by the share done. */
	static class Timed extends Action {
		final float duration;
		float time;
		boolean began;

		Timed(float duration) {
			this.duration = duration;
		}

		public boolean act(float delta) {
			if (!began) {
				began = true;
				begin();
			}
			time += delta;
			// Progress is always linear here; these actions take no Interpolation, unlike libGDX's
			// temporal actions.
			float done = time >= duration ? 1f : time / duration;
			update(done);
			return done >= 1f;
		}

		void begin() {
		}

		void update(float done) {
		}
	}

	/** A sequence runs its actions one after another, a parallel all at once. */
	static final class Many extends Action {
		final Action[] actions;
		final boolean[] finished;
		final boolean parallel;
		int index;

		Many(boolean parallel, Action... actions) {
			this.parallel = parallel;
			this.actions = actions;
			finished = new boolean[actions.length];
		}

		public void setActor(Actor actor) {
			super.setActor(actor);
			for (Action action : actions) action.setActor(actor);
		}

		public boolean act(float delta) {
			if (!parallel) {
				if (index < actions.length && actions[index].act(delta)) index++;
				return index >= actions.length;
			}
			boolean all = true;
			for (int i = 0; i < actions.length; i++) {
				if (!finished[i]) finished[i] = actions[i].act(delta);
				all &= finished[i];
			}
			return all;
		}
	}
}
