/*
 * Stand-in for AndEngine's Entity, written from this project's calls alone. Nothing is drawn; an
 * entity keeps where it stands: its position is relative to its parent's top-left, and its scale
 * and rotation act about its centre. Modifiers and children advance with the engine's time.
 */
package org.andengine.entity;

import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.input.touch.TouchEvent;

import java.util.ArrayList;
import java.util.List;

public class Entity implements IEntity {
	protected float x;
	protected float y;
	protected float width;
	protected float height;
	private float scaleX = 1;
	private float scaleY = 1;
	private float rotation;
	private boolean visible = true;
	private Entity parent;
	private final List<Entity> children = new ArrayList<Entity>();
	private final List<IEntityModifier> entityModifiers = new ArrayList<IEntityModifier>();

	public Entity() {
	}

	public Entity(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public void onUpdate(float secondsElapsed) {
		for (IEntityModifier modifier : new ArrayList<IEntityModifier>(entityModifiers)) {
			modifier.onUpdate(secondsElapsed, this);
			if (modifier.isFinished()) {
				entityModifiers.remove(modifier);
			}
		}
		for (Entity child : new ArrayList<Entity>(children)) {
			child.onUpdate(secondsElapsed);
		}
	}

	/** Called with a touch that lies on this entity; true consumes it. */
	public boolean onAreaTouched(TouchEvent event, float localX, float localY) {
		return false;
	}

	public void reset() {
		scaleX = scaleY = 1;
		rotation = 0;
		visible = true;
	}

	public void attachChild(Entity child) {
		child.parent = this;
		children.add(child);
	}

	public void detachChildren() {
		for (Entity child : children) {
			child.parent = null;
		}
		children.clear();
	}

	public boolean hasParent() {
		return parent != null;
	}

	public void registerEntityModifier(IEntityModifier modifier) {
		entityModifiers.add(modifier);
	}

	public void clearEntityModifiers() {
		entityModifiers.clear();
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	@Override
	public void setX(float x) {
		this.x = x;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public void setScale(float scale) {
		setScale(scale, scale);
	}

	@Override
	public void setScale(float scaleX, float scaleY) {
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}

	@Override
	public void setRotation(float rotation) {
		this.rotation = rotation;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	/** A point of the scene in this entity's own space, or null where a scale of 0 hides it. */
	public float[] convertSceneToLocalCoordinates(float sceneX, float sceneY) {
		float[] point = parent == null ? new float[] { sceneX, sceneY }
				: parent.convertSceneToLocalCoordinates(sceneX, sceneY);
		if (point == null || scaleX == 0 || scaleY == 0) {
			return null;
		}
		double turn = Math.toRadians(-rotation);
		float dx = point[0] - x - width / 2;
		float dy = point[1] - y - height / 2;
		float rx = (float) (dx * Math.cos(turn) - dy * Math.sin(turn));
		float ry = (float) (dx * Math.sin(turn) + dy * Math.cos(turn));
		return new float[] { rx / scaleX + width / 2, ry / scaleY + height / 2 };
	}

	/** A point of this entity's own space in the scene. */
	public float[] convertLocalToSceneCoordinates(float localX, float localY) {
		double turn = Math.toRadians(rotation);
		float dx = (localX - width / 2) * scaleX;
		float dy = (localY - height / 2) * scaleY;
		float px = (float) (dx * Math.cos(turn) - dy * Math.sin(turn)) + x + width / 2;
		float py = (float) (dx * Math.sin(turn) + dy * Math.cos(turn)) + y + height / 2;
		return parent == null ? new float[] { px, py } : parent.convertLocalToSceneCoordinates(px, py);
	}

	/** The local point of a scene point that lies on this entity, else null; a hidden entity still counts. */
	public float[] hit(float sceneX, float sceneY) {
		float[] local = convertSceneToLocalCoordinates(sceneX, sceneY);
		return local != null && local[0] >= 0 && local[0] <= width && local[1] >= 0 && local[1] <= height
				? local : null;
	}

	/** Whether the two rectangles, as they stand in the scene, overlap; visibility does not count. */
	public boolean collidesWith(Entity other) {
		float[] a = getSceneBounds();
		float[] b = other.getSceneBounds();
		return a[0] <= b[2] && b[0] <= a[2] && a[1] <= b[3] && b[1] <= a[3];
	}

	private float[] getSceneBounds() {
		float[] bounds = { Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE };
		for (float[] corner : new float[][] { { 0, 0 }, { width, 0 }, { 0, height }, { width, height } }) {
			float[] point = convertLocalToSceneCoordinates(corner[0], corner[1]);
			bounds[0] = Math.min(bounds[0], point[0]);
			bounds[1] = Math.min(bounds[1], point[1]);
			bounds[2] = Math.max(bounds[2], point[0]);
			bounds[3] = Math.max(bounds[3], point[1]);
		}
		return bounds;
	}
}
