// Stand-in for GeckoLib 4 (Minecraft 1.20.1), written for abadimod.
package software.bernie.geckolib.core.object;

public enum PlayState { CONTINUE, STOP }
