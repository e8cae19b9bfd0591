// Stand-in for libGDX's AndroidApplication: an Activity whose plain View runs the listener on the main looper.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;

public class AndroidApplication extends Activity {
	static final long FRAME_MS = 16;
	final Handler loop = new Handler(Looper.getMainLooper());
	public ApplicationListener listener;
	public AndroidApplicationConfiguration config;

	final Runnable frame = new Runnable() {
		@Override
		public void run() {
			if (Gdx.app.exited || isFinishing())
				return;
			listener.render();
			// Frames here are paced by a fixed delay on the main thread, where libGDX renders
			// continuously on its own GL thread.
			loop.postDelayed(this, FRAME_MS);
		}
	};

	/** Calls the listener's create and resize now, then its render every frame. */
	public View initializeForView(ApplicationListener listener, AndroidApplicationConfiguration config) {
		this.listener = listener;
		this.config = config;
		Gdx.app.activity = this;
		Gdx.app.exited = false;
		View view = new View(this);
		// Create and resize run at once on the calling thread; libGDX calls them later on its
		// render thread, once the surface exists.
		listener.create();
		DisplayMetrics dm = getResources().getDisplayMetrics();
		listener.resize(dm.widthPixels, dm.heightPixels);
		loop.post(frame);
		return view;
	}

	/** Keys go to the input processor (Gdx.input) first. */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return Gdx.input.processor != null && Gdx.input.processor.keyDown(keyCode) || super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return Gdx.input.processor != null && Gdx.input.processor.keyUp(keyCode) || super.onKeyUp(keyCode, event);
	}

	@Override
	protected void onPause() {
		if (listener != null)
			listener.pause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (listener != null)
			listener.resume();
	}

	@Override
	protected void onDestroy() {
		loop.removeCallbacks(frame);
		super.onDestroy();
	}
}
