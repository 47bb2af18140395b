/*
 * Draws a second, smaller label above a player's name tag on the client, using the title that
 * ClientPlayer_title holds for that player's UUID. The injection runs just before the renderer's
 * second label call, draws the title under a temporary transform, and leaves a small change for
 * the label that follows.
 */
package ixterex.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1007;
import net.minecraft.class_2561;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_591;
import net.minecraft.class_742;
import net.minecraft.class_922;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import ixterex.ClientPlayer_title;

@Environment(EnvType.CLIENT)
@Mixin(class_1007.class)
public abstract class PlayerEntityRendererMixin extends class_922<class_742, class_591<class_742>> {

    public PlayerEntityRendererMixin(class_5617.class_5618 context, class_591<class_742> model, float shadowRadius) {
        super(context, model, shadowRadius);
    }

    // Renders the custom title as an extra, smaller label above the player's name tag
    @Inject(
            method = "method_4213",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/class_922;method_3926(Lnet/minecraft/class_1297;Lnet/minecraft/class_2561;Lnet/minecraft/class_4587;Lnet/minecraft/class_4597;IF)V",
                    ordinal = 1
            )
    )
    private void injectCustomTitle(class_742 player, class_2561 text,
                                   class_4587 matrices, class_4597 vertices,
                                   int light, float tickDelta, CallbackInfo ci) {
        // The title is looked up each time this renders, from the map the network handler fills,
        // so a changed title shows on the next render.
        String title = ClientPlayer_title.getTitleFor(player.method_5667());

        if (title == null || title.isEmpty()) {
            return;
        }

        // The push and pop around the 0.75 scale and the 0.6 offset keep those changes from
        // reaching the label drawn after this.
        matrices.method_22903();
        matrices.method_22905(0.75F, 0.75F, 0.75F);
        matrices.method_46416(0.0f, 0.6f, 0.0f);
        super.method_3926(player, class_2561.method_43470(title), matrices, vertices, light, tickDelta);
        matrices.method_22909();
        // Unlike the changes above, this one with 0.1225 is made after the pop, so it stays in
        // effect for the label call this injection precedes.
        matrices.method_22904(0.0, 0.1225, 0.0);
    }
}
