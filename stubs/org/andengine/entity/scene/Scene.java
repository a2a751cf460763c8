/*
 * Stand-in for AndEngine's Scene, written from this project's calls alone: it runs its update
 * handlers and hands each touch to the first registered area that lies under it.
 */
package org.andengine.entity.scene;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Scene extends Entity {
	private final List<IUpdateHandler> updateHandlers = new ArrayList<IUpdateHandler>();
	private final List<Entity> touchAreas = new ArrayList<Entity>();
	private boolean frontToBack;
	private boolean bindingOnActionDown;
	private Entity boundArea;
	private boolean cullingEnabled;

	@Override
	public void onUpdate(float secondsElapsed) {
		for (IUpdateHandler handler : new ArrayList<IUpdateHandler>(updateHandlers)) {
			handler.onUpdate(secondsElapsed);
		}
		super.onUpdate(secondsElapsed);
	}

	/** The area that takes the touch consumes it; with binding on, its moves and up follow it. */
	public boolean onSceneTouchEvent(TouchEvent event) {
		if (boundArea != null && !event.isActionDown()) {
			Entity area = boundArea;
			if (event.isActionUp()) {
				boundArea = null;
			}
			float[] local = area.convertSceneToLocalCoordinates(event.getX(), event.getY());
			return local == null ? area.onAreaTouched(event, 0, 0) : area.onAreaTouched(event, local[0], local[1]);
		}
		List<Entity> areas = new ArrayList<Entity>(touchAreas);
		if (frontToBack) {
			Collections.reverse(areas);
		}
		for (Entity area : areas) {
			float[] local = area.hit(event.getX(), event.getY());
			if (local != null && area.onAreaTouched(event, local[0], local[1])) {
				if (bindingOnActionDown && event.isActionDown()) {
					boundArea = area;
				}
				return true;
			}
		}
		return false;
	}

	public void registerUpdateHandler(IUpdateHandler handler) {
		updateHandlers.add(handler);
	}

	public void unregisterUpdateHandler(IUpdateHandler handler) {
		updateHandlers.remove(handler);
	}

	public void registerTouchArea(Entity area) {
		touchAreas.add(area);
	}

	public void unregisterTouchArea(Entity area) {
		touchAreas.remove(area);
	}

	public void clearTouchAreas() {
		touchAreas.clear();
	}

	/** The last registered area is tried first. */
	public void setOnAreaTouchTraversalFrontToBack() {
		frontToBack = true;
	}

	public void setTouchAreaBindingOnActionDownEnabled(boolean enabled) {
		bindingOnActionDown = enabled;
	}

	/** Kept for the scenes' calls: binding on action down already covers their drags. */
	public void setTouchAreaBindingOnActionMoveEnabled(boolean enabled) {
	}

	/** Kept for the scenes' calls: no scene sets a scene touch listener. */
	public void setOnSceneTouchListenerBindingOnActionDownEnabled(boolean enabled) {
	}

	/** Nothing is drawn, so nothing is culled. */
	public void setCullingEnabled(boolean enabled) {
		cullingEnabled = enabled;
	}
}
