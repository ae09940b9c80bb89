// Minecraft stand-in written for abadimod.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    protected EntityRenderer(EntityRendererProvider.Context context) {
    }

    /** Draws one frame of the entity; the stand-in draws nothing but what the renderer works out. */
    public void render(T entity) {
    }
}
