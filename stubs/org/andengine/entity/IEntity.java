/* Stand-in for AndEngine's IEntity, written from this project's calls alone: what modifiers change. */
package org.andengine.entity;

public interface IEntity {
	void setX(float x);

	void setScale(float scaleX, float scaleY);

	void setRotation(float rotation);
}
