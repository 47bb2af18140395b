// Stand-in for Minecraft's LivingEntityRenderer (a renderer is not rebuilt: empty bodies).
package net.minecraft;

public abstract class class_922<T, M> {
    protected class_922(class_5617.class_5618 context, M model, float shadowRadius) {
    }

    protected void method_3926(T entity, class_2561 text, class_4587 matrices, class_4597 vertices, int light, float tickDelta) {
    }
}
