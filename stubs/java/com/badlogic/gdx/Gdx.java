// Stand-in for libGDX's Gdx: the statics app, audio, files, input and GL.
package com.badlogic.gdx;

import android.app.Activity;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

public final class Gdx {
	public static final App app = new App();
	public static final Audio audio = new Audio();
	public static final Files files = new Files();
	public static final GL gl = new GL();
	public static final Input input = new Input();

	public static final class App {
		public Activity activity;
		public boolean exited;

		/** Runs the task on the engine loop (the main looper). */
		public void postRunnable(Runnable task) {
			// Posts to the main looper; the libGDX Android backend instead queues the task for its
			// render thread before the next frame.
			new Handler(Looper.getMainLooper()).post(task);
		}

		/** Exits: marks the app exited and finishes its activity. */
		public void exit() {
			exited = true;
			if (activity != null)
				activity.finish();
		}
	}

	public static final class Audio {
		public boolean music = true;

		public void setMusic(boolean on) {
			music = on;
		}

		/** Sound effects played (Sound.play or, looping, Sound.loop), by name. */
		public final List<String> played = new ArrayList<>();

		public void play(String sound, boolean loop) {
			played.add(sound);
		}

		/** Sounds stopped (Sound.stop), by name. */
		public final List<String> stopped = new ArrayList<>();

		public void stop(String sound) {
			stopped.add(sound);
		}
	}

	public static final class Files {
		/** External storage available. */
		public boolean isExternalStorageAvailable() {
			return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
		}

		/** External storage path. */
		public String getExternalStoragePath() {
			return Environment.getExternalStorageDirectory().getAbsolutePath();
		}
	}

	public static final class Input {
		/** Takes the keys the activity gets (setInputProcessor). */
		public InputProcessor processor;

		public void setInputProcessor(InputProcessor processor) {
			this.processor = processor;
		}
	}

	public static final class GL {
		public void glGetIntegerv(int name, IntBuffer out) {
			// Fixed answers in this stub: 2048 for the maximum texture size and 0 for any other
			// name, where real GL reports the driver's values.
			out.put(0, name == 3379 ? 2048 : 0); // GL_MAX_TEXTURE_SIZE
		}
	}
}
