/*
 * Stand-in for AndEngine's RenderSurfaceView, written from this project's calls alone: a plain
 * View that draws nothing and hands its touches to the engine.
 */
package org.andengine.opengl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;

public class RenderSurfaceView extends View {
	private Engine engine;

	public RenderSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setRenderer(Engine engine, Context activity) {
		this.engine = engine;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (engine == null) {
			return false;
		}
		engine.onTouch(event, getWidth(), getHeight());
		return true;
	}
}
